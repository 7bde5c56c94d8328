package com.dallevex.nimo.repository.account.bean;

public class RecruitMaxIdResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The id of the newest recruit post; the mine page compares it with the last one seen.
     */
    public static class DataBean {
        private int maxId;

        public int getMaxId() {
            return maxId;
        }
    }
}
