/*
 * Wraps an ActivityTaskBean payload, read through getData and null until filled.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;

public class ActivityTaskRsp {
    private ActivityTaskBean data;

    public ActivityTaskBean getData() {
        return data;
    }

}
