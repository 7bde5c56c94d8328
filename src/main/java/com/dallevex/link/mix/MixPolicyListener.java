/*
 * Callbacks a mix policy uses to get layout params or a mix URL and to report output rect, user
 * volume and player events.
 */
package com.dallevex.link.mix;

import android.graphics.Rect;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.sdk.api.HYConstant;

import java.util.List;

public interface MixPolicyListener {
    String buildMixUrl(List<LinkUser> users, boolean useServerStream);
    /**
     * LocalMixPolicy passes self's landscape flag here; returning null makes it use built-in
     * layouts.
     */
    LinkLayoutParams computeLayoutParams(List<LinkUser> users, boolean useServerStream);
    /**
     * 输出布局变化
     * @param putRect
     */
    void onOutputRectChanged(Rect putRect);

    /**
     * 用户音量
     * @param uid
     * @param volume
     */
    void onUserVolume(long uid, int volume);

    void onPlayEvent(long uid, HYConstant.LivePlayerPlayEventType eventType);

    String mapStreamName(String streamName);
}
