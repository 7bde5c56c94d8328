package huya.com.network.exception;

/**
 * The server refused a profile change because the account is barred from changing it; the
 * message holds when the bar ends.
 */
public class ProhibitionProfileException extends RuntimeException {

    private final int code;

    public ProhibitionProfileException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
