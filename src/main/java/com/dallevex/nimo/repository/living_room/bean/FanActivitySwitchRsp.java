package com.dallevex.nimo.repository.living_room.bean;

public class FanActivitySwitchRsp {
    public Data data;

    public static class Data {
        /** 1 while the fan activity is on. */
        public int state;
        /** Comma-separated country codes the activity runs in, e.g. "ID,TH". */
        public String country;
    }
}
