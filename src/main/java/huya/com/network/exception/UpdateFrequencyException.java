/*
 * Unchecked exception whose message is a code string: the int constructor keeps 604 as "604" and
 * maps every other code to "59999".
 */
package huya.com.network.exception;

/**
 * 更新过于频繁
 */
public class UpdateFrequencyException extends RuntimeException {

    public UpdateFrequencyException(int code) {
        this(getApiExceptionMessage(code));
    }

    public UpdateFrequencyException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For example, 604 gives "604" and 409 gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case 604:
                message = String.valueOf(code);
                break;
            default:
                message = "59999";
                break;
        }
        return message;
    }
}
