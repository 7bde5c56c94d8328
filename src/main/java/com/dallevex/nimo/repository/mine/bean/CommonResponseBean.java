package com.dallevex.nimo.repository.mine.bean;

public class CommonResponseBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * What a profile update answers: the stored avatar url, and for a blocked change result true
     * with the time the block ends.
     */
    public static class DataBean {
        public String avatarUrl;
        public boolean result;
        public long blacklistInterceptFinishTime;
    }
}
