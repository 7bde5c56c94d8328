/*
 * Unchecked exception whose message is a code in text form: the int constructor keeps only 409 as
 * its own text and turns every other code into "59999".
 */
package huya.com.network.exception;

/**
 * 多次进行同一项操作
 */
public class CommentFrequencyException extends RuntimeException {
    public CommentFrequencyException(int code) {
        this(getApiExceptionMessage(code));
    }

    public CommentFrequencyException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For example, code 409 gives message "409", while code 429 gives "59999".
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case 409:
                message = String.valueOf(code);
                break;
            default:
                message = "59999";
                break;
        }
        return message;
    }
}
