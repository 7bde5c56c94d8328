/*
 * Holds one lazily created instance that owns a MessageSender and forwards subscription requests
 * to it. Creating the instance builds the sender and registers a push listener on the
 * NSLongLinkApi service, so every non-null signal message from the long link goes to
 * MessageDispatchManager. restart replaces the sender after stopping its heartbeat, so a caller
 * that kept a reference from getSender still holds the old one. onLogged requests the app message
 * subscription before posting WebSocketLoggedEvent, so handlers of that event run after the
 * request was made.
 */
package com.dallevex.nimo.common.websocket;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.websocket.bean.TopicStr;
import com.dallevex.nimo.event.WebSocketLoggedEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;

import huya.com.libcommon.utils.Constant;

import java.util.List;

/**
 * 单例
 */

public class PushNoticeUtil {
    private static final String webSocketUrl = Constant.WEB_SOCKET_URL;
    private static final String TAG = "PushNoticeUtil";
    
    /**
     * getInstance passes null as the Void argument, which newInstance ignores; the instance and
     * its listener are created on the first call.
     */
    private static Singleton<PushNoticeUtil, Void> singleton = new Singleton<PushNoticeUtil, Void>() {
        @Override
        protected PushNoticeUtil newInstance(Void aVoid) {
            return new PushNoticeUtil();
        }
    };
    
    private MessageSender messageSender;
    
    private PushNoticeUtil() {
        initSender();
        // Only message pushes are acted on; link state changes are ignored, and a null message is
        // dropped before dispatch.
        NS.get(NSLongLinkApi.class).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage hyMessage) {
                if (hyMessage != null) {
                    MessageDispatchManager.getInstance().onSignalMessage(hyMessage);
                }
            }
            
            @Override
            public void onLinkStateChange(int state) {
            }
        });
    }
    
    private void initSender() {
        LogUtil.debug(TAG, "init");
        messageSender = new MessageSender();
    }
    
    public static PushNoticeUtil getInstance() {
        return singleton.getInstance(null);
    }
    
    
    /**
     * 重启WebSocket连接
     */
    public void restart() {
        // The old sender's heartbeat is stopped before the swap because the old object gets no
        // further calls once replaced.
        messageSender.stopHeartBeat();
        initSender();
    }
    
    /**
     * 取消订阅应用消息
     */
    public void stop() {
        messageSender.unsubscribeAppMessage();
    }
    
    /**
     * 订阅应用消息并发送已登录事件
     */
    public void onLogged() {
        messageSender.subscribeAppMessage();
        EventBusManager.postIfSubscribed(new WebSocketLoggedEvent());
    }
    
    
    public void subscribe(String iTopic) {
        messageSender.subscribeAppMessageForLanguage(iTopic);
    }
    
    public void unsubscribe(String iTopic) {
        messageSender.unsubscribeAppMessageForLanguage(iTopic);
    }
    
    public void subscribeTopics(List<TopicStr> topics) {
        // Null or empty lists return early, so the sender is never asked to change zero topics.
        if (topics != null && topics.size() > 0) {
            messageSender.subscribeH5Topic(topics);
        }
    }
    
    public void unsubscribeTopics(List<TopicStr> topics) {
        if (topics != null && topics.size() > 0) {
            messageSender.unsubscribeH5Topic(topics);
        }
    }
    
    public MessageSender getSender() {
        return messageSender;
    }
}
