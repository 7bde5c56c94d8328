/*
 * Maps a daily fan-gift response envelope whose data names a gift by id and name and adds a count
 * and an int prompt value, as in the sample JSON.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FansDailyGiftRsp {



    /**
     * code : 0
     * message :
     * data : {"giftId":1,"prompt":1,"giftName":"xx","count":1}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * giftId : 1
         * prompt : 1
         * giftName : xx
         * count : 1
         */

        public int giftId;
        public int prompt;
        public String giftName;
        public int count;
    }
}
