/*
 * Runtime exception whose int constructor turns code 409 into the message "409" and any other code
 * into "59999". ServerException gives the same text for 409, so only the exception type tells the
 * two apart.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：CommentFrequencyException<br>
 */
public class CommentFrequencyException extends RuntimeException {

    public CommentFrequencyException(int code) {
        this(getApiExceptionMessage(code));
    }

    public CommentFrequencyException(String detailMessage) {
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
            case 409:
                return "409";

        }
        return "59999";
    }
}
