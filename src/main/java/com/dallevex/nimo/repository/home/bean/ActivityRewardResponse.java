/*
 * Reply pairing a result code with an ActivityRewardBean in data.
 */
package com.dallevex.nimo.repository.home.bean;

import com.dallevex.nimo.entity.common.ActivityRewardBean;

public class ActivityRewardResponse {
    public int code;
    public ActivityRewardBean data;

}
