/*
 * Holds a fan rank answer: a response code, and data whose ranks list is read through getRanks.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class FanRankBean {
    public int code;
    public DataBean data;

    public static class DataBean {
        private List<RanksBean> ranks;

        public List<RanksBean> getRanks() {
            return ranks;
        }
    }

}
