/*
 * Reply wrapper; getData returns the recruit list data, null when absent.
 */
package com.dallevex.nimo.repository.account.bean;

public class RecruitListResponse {
    private RecruitListDataBean data;

    public RecruitListDataBean getData() {
        return data;
    }

}
