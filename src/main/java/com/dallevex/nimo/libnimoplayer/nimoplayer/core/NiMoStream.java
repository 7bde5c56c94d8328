package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * A decoded media stream, known by its url; channels link it to a render agent.
 */
public class NiMoStream {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
