/*
 * Response envelope of code and message whose data is a FollowBadgeView.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.FollowBadgeView;

public class FollowBadgeInfoForDiscountRsp {

    public int code;
    public String message;
    public FollowBadgeView data;
}
