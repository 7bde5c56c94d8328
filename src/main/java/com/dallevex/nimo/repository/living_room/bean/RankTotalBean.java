/*
 * Wraps the total-rank answer: getData followed by getResult gives the anchor's place, an int that
 * is 0 unless it was filled.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class RankTotalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The anchor's place in the total rank.
         */
        private int result;

        public int getResult() {
            return result;
        }
    }

}
