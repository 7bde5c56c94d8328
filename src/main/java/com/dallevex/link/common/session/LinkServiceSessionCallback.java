package com.dallevex.link.common.session;

import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;

/**
 * 会议任务回调
 */
public interface LinkServiceSessionCallback {

    // 执行任务回调
    void onSessionAction(LinkMicSessionActionRsp rsp, int error, boolean fromError);

    // 心跳超时
    void onSessionTimeout();
}
