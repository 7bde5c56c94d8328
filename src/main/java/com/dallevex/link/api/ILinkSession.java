/*
 * Declares the control flow for a room's link-mic session: publishing a stream with media type,
 * mix pattern and parameters, checking permissions, tracking linked users as they join, leave or
 * change status, setting their parameters and seat positions, and ending the session with leave
 * and release.
 */
package com.dallevex.link.api;

import com.dallevex.link.bean.LinkUser;

import java.util.List;
import java.util.Map;

/**
 * 房间连麦管理基础接口,整个流程管理控制
 */
public interface ILinkSession {

    /**
     * 同步推流信息
     */
    void setStreamName(String streamName);

    void startPublish(String streamName, int mediaType, int mixPattern, Map<String, String> params);

    void updateConfig(Map<String, String> params);

    boolean isPublishing();

    boolean checkPermission(int linkType, int uid);

    void notifyUserJoin(int linkType, long uid);

    void notifyUserLeave(int linkType, long uid);

    void notifyUserStatus(int linkType, long uid);

    void updateUserParams(long uid, Map<String, String> params);

    void setUserPos(long uid, int pos);

    int getUserCount();

    List<LinkUser> getLinkUsers();

    String getSessionId();

    boolean isConnected();

    /**
     * 退出Session
     */
    void leave();

    void release();
}
