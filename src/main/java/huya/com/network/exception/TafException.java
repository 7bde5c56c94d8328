/*
 * Unchecked exception whose message is built from an error code, optionally prefixed with a caller
 * message. The one-argument constructor maps the code through getCodeString, which keeps a fixed
 * list of codes and turns any other into "8000". The two-argument constructor joins the message
 * and that mapped code with an underscore. With no message it keeps only 8000 and turns other
 * codes into "59999".
 */
package huya.com.network.exception;

import com.dallevex.nimo.utils.CommonUtil;

public class TafException extends RuntimeException {

    public TafException(int code) {
        super(getApiExceptionMessage(code));
    }

    public TafException(String message, int code) {
        super(getApiExceptionMessage(message, code));
    }

    private static String getApiExceptionMessage(int code) {
        return getCodeString(code);
    }

    /**
     * Two cases. When CommonUtil.isNullOrEmpty(message) is true, only 8000 survives: code 8000
     * gives "8000", and code 101 gives "59999" even though getCodeString would keep 101.
     * Otherwise, message "timeout" with code 9 gives "timeout_9", and an unlisted code such as 42
     * gives "timeout_8000".
     */
    private static String getApiExceptionMessage(String message, int code) {
        String msg;
        if (CommonUtil.isNullOrEmpty(message)) {
            switch (code) {
                case 8000:
                    msg = String.valueOf(code);
                    break;
                default:
                    msg = "59999";
                    break;
            }
        } else {
            // Calls the int overload, so the suffix follows getCodeString rather than the
            // 8000/59999 rule of the branch above.
            msg = message + "_" + getApiExceptionMessage(code);
        }
        return msg;
    }

    /**
     * Returns the decimal text of the code when it is one of the listed values: 1–4, 6, 7, 9,
     * 101–104, 202, 301, 303, 503, 512, 515, 524, 525, 600, 616–619, 700, 701, 801–804 or 1200.
     * Anything else, including 0, 5, 8000 itself or a negative code, yields "8000".
     */
    private static String getCodeString(int code) {
        String codeString;
        switch (code) {
            case 202:
                codeString = "202";
                break;
            case 4:
                codeString = "4";
                break;
            case 9:
                codeString = "9";
                break;
            case 101:
                codeString = "101";
                break;
            case 102:
                codeString = "102";
                break;
            case 103:
                codeString = "103";
                break;
            case 104:
                codeString = "104";
                break;
            case 700:
                codeString = "700";
                break;
            case 701:
                codeString = "701";
                break;
            case 525:
                codeString = "525";
                break;
            case 1200:
                codeString = "1200";
                break;
            case 524:
                codeString = "524";
                break;
            case 617:
                codeString = "617";
                break;
            case 618:
                codeString = "618";
                break;
            case 616:
                codeString = "616";
                break;
            case 619:
                codeString = "619";
                break;
            case 503:
                codeString = "503";
                break;
            case 600:
                codeString = "600";
                break;
            case 512:
                codeString = "512";
                break;
            case 515:
                codeString = "515";
                break;
            case 301:
                codeString = "301";
                break;
            case 802:
                codeString = "802";
                break;
            case 801:
                codeString = "801";
                break;
            case 7:
                codeString = "7";
                break;
            case 804:
                codeString = "804";
                break;
            case 3:
                codeString = "3";
                break;
            case 803:
                codeString = "803";
                break;
            case 2:
                codeString = "2";
                break;
            case 6:
                codeString = "6";
                break;
            case 1:
                codeString = "1";
                break;
            case 303:
                codeString = "303";
                break;
            default:
                codeString = "8000";
                break;
        }

        return codeString;
    }
}
