/*
 * Unchecked exception whose message is a code string: the int constructor keeps 304 as "304" and
 * maps every other code to "59999".
 */
package huya.com.network.exception;

/**
 * token not exist
 * token不存在
 */

public class TokenNotExistException extends RuntimeException {

    public TokenNotExistException(int code) {
        this(getApiExceptionMessage(code));
    }

    public TokenNotExistException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For example, 304 gives "304", while 305 falls to the default and gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case 304:               // token不存在
                message = String.valueOf(code);
                break;
            default:
                message = "59999";
                break;
        }
        return message;
    }
}
