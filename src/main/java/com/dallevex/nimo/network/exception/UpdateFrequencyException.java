/*
 * Runtime exception whose int constructor turns code 604 into the message "604" and any other code
 * into "59999". The String constructor keeps its message unchanged.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：UpdateFrequencyException<br>
 */

public class UpdateFrequencyException extends RuntimeException {

    public UpdateFrequencyException(int code) {
        this(getApiExceptionMessage(code));
    }

    public UpdateFrequencyException(String detailMessage) {
        super(detailMessage);
    }


    /**
     * 根据错误码转换为错误信息
     *
     * @param code 错误码
     * @return 错误信息
     */
    private static String getApiExceptionMessage(int code) {
        switch (code) {
            case 604:
                return "604";

        }
        return "59999";
    }
}
