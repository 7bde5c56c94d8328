/*
 * The response to a bet: a code and a DataBean wrapping the imported AnchorGuess.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.AnchorGuess;

public class BetQuizBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The quiz as it stands after the bet.
     */
    public static class DataBean {
        /**
         * Both data and anchorGuess can be null when unset, so reading the quiz needs two checks.
         */
        private AnchorGuess anchorGuess;

        public AnchorGuess getAnchorGuess() {
            return anchorGuess;
        }
    }

}
