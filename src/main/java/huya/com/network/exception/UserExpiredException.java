/*
 * Unchecked exception whose message is a code string: the int constructor keeps 401 as "401" and
 * maps every other code to "59999".
 */
package huya.com.network.exception;

/**
 * 用户过期
 */
public class UserExpiredException extends RuntimeException {

    public UserExpiredException(int code) {
        this(getApiExceptionMessage(code));
    }

    public UserExpiredException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For example, 401 gives "401" and 403 gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case 401:
                message = String.valueOf(code);
                break;
            default:
                message = "59999";
                break;
        }
        return message;
    }
}
