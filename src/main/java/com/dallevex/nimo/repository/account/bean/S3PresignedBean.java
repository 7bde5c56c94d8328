package com.dallevex.nimo.repository.account.bean;

public class S3PresignedBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Where to upload: the presigned url, and the key the object gets in the bucket.
     */
    public static class DataBean {
        private String url;
        private String objectKet;
        /**
         * True when profile changes are blocked; blacklistInterceptFinishTime is when that ends.
         */
        public boolean result;
        public long blacklistInterceptFinishTime;

        public String getUrl() {
            return url;
        }

        public String getObjectKet() {
            return objectKet;
        }
    }

}
