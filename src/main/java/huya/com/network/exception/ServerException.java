/*
 * Unchecked exception whose message is a numeric code in text form; the int constructor passes the
 * code through getApiExceptionMessage, which keeps a fixed set of codes and maps the rest to one
 * fallback string.
 */
package huya.com.network.exception;

/**
 * server error exception.
 * 服务器内部异常
 */

public class ServerException extends RuntimeException {

    public ServerException(int code) {
        this(getApiExceptionMessage(code));
    }

    public ServerException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps 301, 400, 404, 405, 408, 409, 500 and 50000 as their own decimal text; any other code
     * becomes "59999". For example, 404 gives "404" and 403 gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String msg;
        switch (code) {
            case 400:
                msg = String.valueOf(code);
                break;
            case 404:
                msg = String.valueOf(code);
                break;
            case 405:
                msg = String.valueOf(code);
                break;
            case 408:
                msg = String.valueOf(code);
                break;
            case 409:
                msg = String.valueOf(code);
                break;
            case 500:
                msg = String.valueOf(code);
                break;
            case 301:
                msg = String.valueOf(code);
                break;
            case 50000:
                msg = String.valueOf(code);
                break;
            default:
                msg = "59999";
        }

        return msg;
    }
}
