/*
 * Reply wrapper whose data holds the recruit switch list.
 */
package com.dallevex.nimo.repository.account.bean;

public class RecruitSwitchResponse {
    private RecruitSwitchDataBean data;

    public RecruitSwitchDataBean getData() {
        return data;
    }
}
