/*
 * Callback contract reporting an event subscription's status together with its activity, room and
 * group ids, all as strings.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface EventSubscribeCallBack extends BaseJsCallBackPlugin {


    String CALLBACK_NAME = "EventSubscribeCallBack";

    void onEventSubscribed(String status, String actId, String roomId, String groupId);
}
