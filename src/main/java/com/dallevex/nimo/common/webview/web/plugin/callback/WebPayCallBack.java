package com.dallevex.nimo.common.webview.web.plugin.callback;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

/**
 * Pay request of a page (business 1017): the thirteen values of the call arrive as strings, the
 * first one names the page's callback.
 */
public interface WebPayCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "WebPayCallBack";

    void onPay(@Nullable String callbackName,
               @Nullable String subType,
               @Nullable String emoteGroupId,
               @Nullable String emoteGroupName,
               @Nullable String emoteChannelId,
               @Nullable String emoteChannelName,
               @Nullable String anchorAvatar,
               @Nullable String videoTitle,
               @Nullable String productCode,
               @Nullable String subjectId,
               @Nullable String uid,
               @Nullable String nickName,
               @Nullable String avatar);
}
