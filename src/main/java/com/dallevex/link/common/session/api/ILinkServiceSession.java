package com.dallevex.link.common.session.api;

import com.dallevex.link.common.session.jce.LinkMicInvitedUserInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Session-side actions for link mic. Every invite reply takes both the seat number and the link
 * id, the same pair that inviteUser takes.
 */
public interface ILinkServiceSession {
    /**
     * 踢出用户
     * @param uid
     */
    void kickUser(long uid);

    /**
     * 更改用户连麦位置
     * @param uid 用户uid
     * @param posNum 更改目标连麦位置
     */
    void updateUserState(long uid, int posNum);

    /**
     * 插入更新数据
     * @param uid 更新用户uid
     * @param posNum 目标连麦位置
     * @param mapData 扩展数据
     */
    void updateUserStateWithData(long uid, int posNum, Map<String,String> mapData);

    /**
     * 邀请用户加入连麦
     * @param userAppId
     * @param posNum
     */
    void inviteUser(String userAppId, int posNum, long linkID);
    /**
     * 邀请用户加入连麦
     * @param userAppId
     * @param posNum
     * @param reason
     */
    void inviteUserWithReason(String userAppId, int posNum, long linkID, String reason);

    /**
     * 批量邀请用户
     * @param infos
     */
    void inviteUsers(ArrayList<LinkMicInvitedUserInfo> infos);

    /**
     * 设置客户端数据
     * @param map
     */
    void setClientData(Map<String, String> map);

    /**
     * 接受邀请
     * @param posNum 连麦位number
     */
    void acceptInvite(int posNum, long linkID);

    /**
     * 拒绝邀请
     */
    void rejectInvite(int posNum, long linkID);

    /**
     * 暂时无法处理邀请
     */
    void holdInvite(int posNum, long linkID);

    /**
     * 取消邀请
     */
    void cancelInvite(int posNum, long linkID);

    /**
     * 邀请超时
     * @param linkID points to which link we need to send message.
     */
    void timeoutInvite(int posNum, long linkID);
}
