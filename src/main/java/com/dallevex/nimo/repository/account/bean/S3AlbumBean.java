package com.dallevex.nimo.repository.account.bean;

public class S3AlbumBean {

    /**
     * The pre-sign answer for an album photo: same shape as S3PresignedBean (url to upload to and
     * the object key it gets).
     */
    private int code;
    private S3PresignedBean.DataBean data;

    public int getCode() {
        return code;
    }

    public S3PresignedBean.DataBean getData() {
        return data;
    }
}
