package com.dallevex.nimo.repository.search.bean;

public class BaseSearchBean {
    /**
     * The server's result code; 200 means the search succeeded.
     */
    public int code;
    public String message;
}
