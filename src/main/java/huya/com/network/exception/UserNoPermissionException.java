/*
 * Unchecked exception whose message is a code string: the int constructor keeps 405 as "405" and
 * maps every other code to "59999".
 */
package huya.com.network.exception;

/**
 * 用户非法
 */
public class UserNoPermissionException extends RuntimeException {

    public UserNoPermissionException(int code) {
        this(getApiExceptionMessage(code));
    }

    public UserNoPermissionException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For example, 405 gives "405" and 401 gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case 405:
                message = String.valueOf(code);
                break;
            default:
                message = "59999";
                break;
        }
        return message;
    }
}
