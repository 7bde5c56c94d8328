/*
 * Receives LinkSessionMgr's push-derived events on the main looper: an invite from another owner,
 * being seated at a position, and a random-match result.
 */
package com.dallevex.link.session;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;

import java.util.Map;

public interface LinkSessionMgrListener {

    void onInviteReceived(LinkUser user, int pos, Map<String, String> extra);

    void onSeatUp(LinkUser user, int pos, Map<String, String> extra);

    /**
     * 收到随机连麦匹配结果通知
     *
     * @param match 随机连麦匹配结果
     */
    void onRandomMatchResult(RandomLinkMicMatch match);
}
