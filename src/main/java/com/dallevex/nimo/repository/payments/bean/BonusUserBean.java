/*
 * Carries one user's bonus entry: a numeric user id, the bonus amount, a nickname and a business
 * id. All four are exposed through plain getters and setters.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class BonusUserBean implements Serializable {

    private long udbUserId;
    /**
     * A float keeps only about seven significant digits, so a bonus such as 123456.78 is rounded
     * in its last digits.
     */
    private float bonus;
    private String nickName;
    private int businessId; //! 用户归属系统

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public float getBonus() {
        return bonus;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }
}
