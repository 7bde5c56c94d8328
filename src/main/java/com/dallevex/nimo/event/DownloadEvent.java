package com.dallevex.nimo.event;

/**
 * A web page asks to download (save) the file at url.
 */
public class DownloadEvent {
    public String url;

    public DownloadEvent(String url) {
        this.url = url;
    }
}
