/*
 * Sends a user's new birthday to the updateBirthday endpoint as a user ID and a birthday value.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 更新生日
 */
public class UpdateBirthdayRequest extends AccountBaseRequest{

    private Long userId;

    /**
     * Boxed like userId, so it is null until set; the unit and format of the value are whatever
     * the caller supplies.
     */
    private Long birthday;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", userId);
        // Both entries follow the base account parameters and are put in even when null.
        params.put("birthday", birthday);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }
}
