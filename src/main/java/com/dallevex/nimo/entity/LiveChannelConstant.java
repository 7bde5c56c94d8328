/*
 * Two enums with no behaviour of their own: the stages a channel join moves through, and the
 * reasons a join into the channel hall can fail.
 */
package com.dallevex.nimo.entity;

/**
 * Holds only nested enums; ordinal() follows declaration order, so reordering constants changes
 * any value derived from ordinals.
 */
public class LiveChannelConstant {
    public enum ChannelStatus {
        //初始状态
        INVALID,
        //正在尝试加入
        JOIN_ING,
        //加入成功
        JOIN_SUCCESS,
        //加入失败
        JOIN_FAIL,
        //退出频道
        QUIT;
    }
    //加入频道大厅错误代码
    public enum JoinFailed {
        Unknown,
        NetworkBroken,
        EncryptChannel,  // 加密频道错误
        KickOff,
        BanId,
        BanDevice,
        ChannelFull,
        Congest,
        NotExist,
        ChannelForbidden,
        ChannelLocked,
        SubChannelFull,
        SubChannelLimit,   //子频道个数超过最大限制
        GuestLimit,       // 游客不允许加入
        VipLimit,           // 普通用户不允许加入
        ChargeLimit,      // 需要收费 才可进入
        ASidRecycled,
        Failed,
        TimeOut
    }
}
