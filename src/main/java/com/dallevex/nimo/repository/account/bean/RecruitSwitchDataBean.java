package com.dallevex.nimo.repository.account.bean;

public class RecruitSwitchDataBean {
    public static class RecruitSwitchStatus {
        private int place;
        private int status;

        public int getPlace() {
            return place;
        }

        public int getStatus() {
            return status;
        }

    }
}
