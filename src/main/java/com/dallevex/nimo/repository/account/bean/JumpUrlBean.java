package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/** Json action of a shared message card; the reader takes "url" from it. */
public class JumpUrlBean implements Serializable {
    private String url;

    public JumpUrlBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
