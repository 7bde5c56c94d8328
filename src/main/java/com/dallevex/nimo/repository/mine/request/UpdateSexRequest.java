/*
 * Sends a user's new sex value to the updateSex endpoint with the user ID.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 更新性别
 */
public class UpdateSexRequest extends AccountBaseRequest{

    private Long userId;

    /**
     * A primitive int, so an unset value is sent as 0 while an unset userId is sent as null.
     */
    private int sex;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", userId);
        // Added after the base parameters, like the other update requests.
        params.put("sex", sex);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
