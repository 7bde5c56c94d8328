package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

/**
 * The covers an anchor's room level offers: status tells whether the room's own cover is in review
 * (0), passed (1) or not allowed at this level; each screenshot view has its key (2 = the room
 * cover) and url.
 */
public class GetLevelCoverResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public int status;
        public List<ScreenshotView> screenshotsViewList;
    }

    public static class ScreenshotView {
        public int key;
        public String url;
    }
}
