/*
 * Pairs a user-page data block with a follow-option data block so that both travel together as one
 * Serializable object. The two fields are package-private and set independently; either may be
 * null until set.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;

import java.io.Serializable;

public class LivingShowAnchorDetailInfoBean implements Serializable {

    UserPageUserInfoRsp.DataBean userPageUserInfoBean;

    RelationOptionResponse.Data  followOptionBean;

    public UserPageUserInfoRsp.DataBean getUserPageUserInfoBean() {
        return userPageUserInfoBean;
    }

    public void setUserPageUserInfoBean(UserPageUserInfoRsp.DataBean userPageUserInfoBean) {
        this.userPageUserInfoBean = userPageUserInfoBean;
    }

    public RelationOptionResponse.Data getFollowOptionBean() {
        return followOptionBean;
    }

    public void setFollowOptionBean(RelationOptionResponse.Data followOptionBean) {
        this.followOptionBean = followOptionBean;
    }
}
