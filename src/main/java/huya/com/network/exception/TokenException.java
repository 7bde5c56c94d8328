/*
 * Unchecked exception whose message is a code string: the int constructor keeps 305 as "305" and
 * maps every other code to "59999".
 */
package huya.com.network.exception;

/**
 * token Error
 * Token错误
 */

public class TokenException extends RuntimeException {

    public TokenException(int code) {
        this(getApiExceptionMessage(code));
    }

    public TokenException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For example, 305 gives "305" and 304 gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case 305:               // Token错误
                message = String.valueOf(code);
                break;
            default:
                message = "59999";
                break;
        }
        return message;
    }
}
