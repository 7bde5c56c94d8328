package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/** Json action of a shared message card; the reader takes "vid" from it. */
public class JumpClipBean implements Serializable {
    private String vid;

    public JumpClipBean(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
