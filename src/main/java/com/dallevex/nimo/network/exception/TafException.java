/*
 * Runtime exception whose message is built from a numeric code and, optionally, a method name. The
 * code-only constructor turns the code into text through getCodeString. The two-argument
 * constructor prefixes that text with the method name and an underscore, unless the name is empty.
 * Codes that getCodeString does not list become "8000".
 */
package com.dallevex.nimo.network.exception;

import com.dallevex.nimo.utils.CommonUtil;

/**
 * name：TafException<br>
 * describe：与后台通信异常错误处理
 */
public class TafException extends RuntimeException {

    public TafException(int code) {
        super(getApiExceptionMessage(code));
    }

    public TafException(String methodName, int code) {
        super(getApiExceptionMessage(methodName, code));
    }

    /**
     * 根据错误码转换为错误信息
     *
     * @param code 错误码
     * @return 错误信息
     */
    private static String getApiExceptionMessage(int code) {
        return getCodeString(code);
    }

    /**
     * name getApiExceptionMessage<br>
     * describe 根据名称和错误码转换为错误信息
     */
    private static String getApiExceptionMessage(String methodName, int code) {
        // When CommonUtil.isNullOrEmpty(methodName) is true, getCodeString is skipped: code 8000
        // gives "8000" and every other code, even a listed one such as 301, gives "59999". With a
        // name such as "getInfo", code 616 gives "getInfo_616" and an unlisted code like 999 gives
        // "getInfo_8000".
        String retCode = null;
        if (CommonUtil.isNullOrEmpty(methodName))
            retCode = code == 8000 ? "8000" : "59999";
        else retCode = methodName + "_" + getApiExceptionMessage(code);
        return retCode;
    }

    /**
     * name getCodeString<br>
     * describe 获取错误码
     */
    private static String getCodeString(int code) {
        String retCode;
        // Listed codes map to their own decimal text. Any other value, including 0 and 8000
        // itself, falls through to the default "8000".
        switch (code) {
            case 3:      retCode = "3"; break;
            case 1:      retCode = "1"; break;
            case 2:      retCode = "2"; break;
            case 4:      retCode = "4"; break;
            case 301:    retCode = "301"; break;
            case 9:      retCode = "9"; break;
            case 7:      retCode = "7"; break;
            case 6:      retCode = "6"; break;
            case 202:    retCode = "202"; break;
            case 512:    retCode = "512"; break;
            case  600:    retCode = "600"; break;
            case 515:    retCode = "515"; break;
            case 503:    retCode = "503";break;
            case 1200:   retCode = "1200"; break;
            case 303:    retCode = "303";break;
            case 616:    retCode = "616"; break;
            case 618:    retCode = "618"; break;
            case 619:    retCode = "619"; break;
            case 617:    retCode = "617"; break;
            case 701:    retCode = "701"; break;
            case 700:    retCode = "700"; break;
            case 101:    retCode = "101"; break;
            case 103:    retCode = "103"; break;
            case 104:    retCode = "104"; break;
            case 102:    retCode = "102"; break;
            case 524:    retCode = "524"; break;
            case 525:    retCode = "525"; break;
            case 801:    retCode = "801"; break;
            case 803:    retCode = "803"; break;
            case 802:    retCode = "802"; break;
            case 804:    retCode = "804"; break;
            default:     retCode = "8000"; break;
        }
        return retCode;
    }
}
