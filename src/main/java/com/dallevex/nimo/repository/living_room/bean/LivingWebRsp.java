package com.dallevex.nimo.repository.living_room.bean;

/**
 * The room's web entry config: code 200 with data when the server answered.
 */
public class LivingWebRsp {
    public int code;
    public Data data;

    public static class Data {
        /**
         * Whether the floating web icon is shown, with its image and the page it opens.
         */
        public boolean switchOn;
        public String appInnerImg;
        public String url;
        /**
         * Whether the schedule entry is shown, and the page it opens.
         */
        public boolean scheduleSwitchOn;
        public String scheduleJumpUrl;
    }
}
