package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/** Json action of a shared message card; the reader takes "scheme_url" from it. */
public class JumpSchemeUrlBean implements Serializable {
    private String scheme_url;

    public JumpSchemeUrlBean(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    public String getScheme_url() {
        return scheme_url;
    }

    public void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }
}
