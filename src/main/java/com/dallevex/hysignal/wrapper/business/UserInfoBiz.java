package com.dallevex.hysignal.wrapper.business;

/**
 * description：(用户信息相关)
 */
public interface UserInfoBiz {

    /**
     * @description 设置登录渠道
     */
    void setUserSource(int source);

    /**
     * @description 用户uid设置
     */
    void setUserUid(long uid);

    /**
     * @description 设置用户令牌
     */
    void setUserToken(String token);

    /**
     * @description 标记是否匿名登录
     */
    void setAnonymous(boolean anonymous);

    /**
     * @description 检验token是否相等
     */
    boolean matchesUserToken(String compared);
}
