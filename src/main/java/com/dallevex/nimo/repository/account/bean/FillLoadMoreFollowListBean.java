package com.dallevex.nimo.repository.account.bean;

public class FillLoadMoreFollowListBean {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
