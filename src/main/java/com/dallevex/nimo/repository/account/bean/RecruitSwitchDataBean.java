/*
 * Carries a list of switch entries, each pairing a place with a status; getSwitchList returns null
 * if no list was set.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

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

    private List<RecruitSwitchStatus> switchList;

    public List<RecruitSwitchStatus> getSwitchList() {
        return switchList;
    }
}
