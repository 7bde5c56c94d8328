/*
 * Callback contract handing a share event's data to the implementer for sharing to a platform,
 * identified by CALLBACK_NAME.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.event.LivingShareEvent;

public interface ShareWithPlatformCallBack extends BaseJsCallBackPlugin {


    String CALLBACK_NAME = "ShareWithPlatformCallBack";

    void onShareWithPlatform(LivingShareEvent.ShareEventData shareEventData);
}
