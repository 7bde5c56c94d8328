package com.dallevex.nimo.repository.account.bean;

public class RecommendAnchorDataBean {
    private long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

}
