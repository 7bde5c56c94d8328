package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.AnchorGuess;

import java.util.List;

public class QueryQuizBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The room's open quizzes and the server time their countdowns are measured from.
     */
    public static class DataBean {
        private List<AnchorGuess> list;
        private long currentTime;

        public List<AnchorGuess> getList() {
            return list;
        }

        public long getCurrentTime() {
            return currentTime;
        }
    }

}
