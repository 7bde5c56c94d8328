/*
 * Maps a fan-discount response envelope whose data holds an int discount and an activated flag, as
 * in the sample JSON.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FanDiscountRsp {

    /**
     * code : 0
     * message :
     * data : {"discount":1,"activated":true}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * discount : 1
         * activated : true
         */

        public int discount;
        public boolean activated;
    }
}
