/*
 * Unchecked exception carrying a public int code; the no-argument form has message "cancel" and
 * code -1.
 */
package huya.com.network.exception;

public class UdbException extends RuntimeException {

    public int code = -1;

    public UdbException() {
        super("cancel");
        code = -1;
    }

    public UdbException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

}
