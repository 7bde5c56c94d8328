package com.dallevex.nimo.repository.search.bean;

public class SearchManagerUserBean {
    public int code;
    public String message;
    private boolean data;

    public boolean getData() {
        return data;
    }

}
