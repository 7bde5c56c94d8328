package com.dallevex.nimo.homepage.splash.model;

import java.io.Serializable;

/**
 * A splash ad image kept on the device: the ad's id, the image url and the file it was saved to.
 */
public class LocalAdConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String imageUrl;
    public String filePath;

    public LocalAdConfig() {
    }

    public LocalAdConfig(String id, String imageUrl, String filePath) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.filePath = filePath;
    }
}
