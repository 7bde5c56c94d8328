/*
 * Sends chat barrage messages for a living room and reports each outcome through toasts, event bus
 * posts and analytics events. There are two entry families. The sendX methods funnel into
 * sendBarrage, which maps the TYPE_ constant to a server bullet type and tracks the game path. The
 * NoCheck methods funnel into sendMessage, which passes the type through unchanged and tracks the
 * starshow path. Both check login, reject blank text, and suppress a repeat of the last sent text
 * by comparing it with the source tag kept in BarrageDataMgr, echoing the repeat locally through
 * sendLocalMessage instead of sending it. Every request subscription is held in disposables until
 * onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatGreetRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.living_room.model.IBarrageModel;
import com.dallevex.nimo.repository.living_room.model.impl.BarrageModelImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.BulletFormat;
import com.calnorel.wup.nimobase.ContentFormat;
import com.calnorel.wup.nimobase.EAuditTextCode;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.nimobase.SenderInfo;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BarrageViewModel extends ViewModel {

    public MutableLiveData<Boolean> sendEnabled = new MutableLiveData<>();

    /**
     * Performs the actual request; both send paths subscribe to its sendMessage2 result on the
     * same instance.
     */
    private IBarrageModel barrageModel = new BarrageModelImpl();

    /**
     * Collects each in-flight send subscription so onCleared can dispose them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Caller-facing message kinds. sendBarrage translates them to different server bullet type
     * values, while sendMessage sends them as they are.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_COPY = 3;
    public static final int TYPE_CARD = 4;
    public static final int TYPE_VOTE = 5;
    public static final int TYPE_PAY_SPEECH = 6; // 付费发言

    public void sendHot(Context context, String message, long enterRoomId) {
        sendBarrage(context, message, enterRoomId, TYPE_HOT, null);
    }


    /**
     * selectValue is only read in the success consumer, where a non-empty value is reported
     * together with the message text as the chosen card option.
     */
    public void sendCard(Context context, String message, long enterRoomId, String selectValue) {
        sendBarrage(context, message, enterRoomId, TYPE_CARD, selectValue);
    }

    public void sendCopy(Context context, String message, long enterRoomId) {
        sendBarrage(context, message, enterRoomId, TYPE_COPY, null);
    }

    public void sendVote(Context context, String message, long enterRoomId) {
        sendBarrage(context, message, enterRoomId, TYPE_VOTE, null);
    }

    public void sendNormal(Context context, String message, long enterRoomId) {
        sendBarrage(context, message, enterRoomId, TYPE_NORMAL, null);
    }

    public void sendPaySpeech(Context context, String message, long enterRoomId) {
        sendBarrage(context, message, enterRoomId, TYPE_PAY_SPEECH, null);
    }

    /**
     * Sends on the game path in this order: login check, blank check, repeat check, then the
     * request. The success consumer branches first on the audit reason and then on iCode; the
     * failure consumer branches on the network error code.
     */
    private void sendBarrage(Context context, String message, long roomId, int type, String selectValue) {
        // The third argument is true here and false in sendMessage; when the check fails, nothing
        // is sent or tracked by this method.
        if (!LivingRoomUtil.checkLogin(context, "live_talk", true, 51)) {
            return;
        }
        // TextUtils.isEmpty returns true for null, so trim is never called on null; the second
        // test rejects whitespace-only text such as "   ".
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            ToastUtil.showShort(R.string.chat_message_empty);
            Map<String, String> extreme = new HashMap<>();
            extreme.put("result", "no_content");
            DataTrackerManager.getInstance().trackEvent("live_talk_click", extreme);
            return;
        }
        // Read before the repeat check, because while a lottery is showing, resending its exact
        // comment text is allowed.
        Boolean isDrawOpen = LivingRoomManager.getInstance().getLotteryShowingProperty().getPropertiesValue();
        // While a vote is open, every attempt that passes the blank check is tracked with its text
        // here, before the repeat check and before the server answers.
        boolean isAnswerOpen = LivingRoomManager.getInstance().isVoteOpen();
        if (isAnswerOpen) {
            Map<String, String> extre = new HashMap<>();
            extre.put("contect", message);
            DataTrackerManager.getInstance().trackEvent("live_vote_sent", extre);
        }
        // The user's own last notice; the repeat check only applies when that notice belongs to
        // the current room.
        MessageNotice self = LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        boolean isBarrageTime = BarrageDataMgr.getInstance().isActive();
        // Text counts as a repeat only if all of these hold: self is in this room, BarrageDataMgr
        // is active, the text equals the stored source tag, the text is not the showing lottery
        // comment, and it is not a vote option while a vote is open. For example, sending "2"
        // twice during an open vote reaches the server both times.
        if (self != null && self.getLRoomId() == LivingRoomManager.getInstance().getRoomId() && isBarrageTime && BarrageDataMgr.getInstance().getSourceTag().equals(message)
                && (!isDrawOpen || !message.equals(LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue())) && (!isAnswerOpen || !isVoteOption(message))) {
            LogUtil.d("LivingRoomManager", "send self");
            Map<String, String> extreme = new HashMap<>();
            extreme.put("result", "repeat");
            DataTrackerManager.getInstance().trackEvent("live_talk_click", extreme);
            // The repeat is shown in chat locally and the input is cleared, but no request is
            // made.
            sendLocalMessage(message);
            ToastUtil.showResource(R.string.chat_message_repeat, Toast.LENGTH_SHORT);
            return;
        }

        // Stored before the request, so a quick second send of the same text hits the repeat check
        // even if the first send has not answered yet; it is reset only on error 303.
        BarrageDataMgr.getInstance().setSourceTag(message);
        // TYPE_COPY keeps this default of 0, so copy and normal messages send the same bullet
        // type; a type that matches no case also sends 0.
        int bulletType = 0;
        switch (type) {
            case TYPE_CARD:
                bulletType = 1;
                break;
            case TYPE_NORMAL:
                bulletType = 0;
                break;
            case TYPE_COPY:
                break;
            case TYPE_HOT:
                bulletType = 2;
                break;
            case TYPE_VOTE:
                bulletType = 4;
                break;
            case TYPE_PAY_SPEECH:
                bulletType = 6;
                break;
        }
        // Mentions are read at send time. The success consumer clears them, and the failure
        // consumer does not.
        Disposable disposable = barrageModel.sendMessage2(roomId, message, bulletType, LivingInputBarManager.getInstance().getMentions()).subscribe(new Consumer<SendMessageRsp>() {
            @Override
            public void accept(SendMessageRsp sendMessageRsp) throws Exception {
                onResponse(sendMessageRsp);
            }

            public void onResponse(SendMessageRsp rsp) throws Exception {
                LogUtil.d("LivingRoomManager", "game SendMessageRsp:" + rsp);
                int iCode = rsp.iCode;
                int iLimitTime = rsp.iLimitTime;
                // Input text and mentions are cleared on every response, including retry, logout
                // and rate-limit responses.
                LivingRoomManager.getInstance().setInputText("");
                LivingInputBarManager.getInstance().getMentions().clear();
                // A delayed or queued audit reason takes precedence over iCode: a LivingSequence
                // carrying the server's retTime is posted, and no success tracking runs.
                if (rsp.reason == EAuditTextCode.RETRY_DELAYED.value()
                        || rsp.reason == EAuditTextCode.RETRY_QUEUED.value()) {
                    EventBusManager.post(new LivingSequence(3, rsp.retTime));
                } else {
                    // Codes 101, 103, 104, 105 and 107 all show the token toast and log the user
                    // out.
                    switch (iCode) {
                        case 104:
                        case 107:
                        case 105:
                        case 103:
                        case 101:
                            ToastUtil.showShort("Token expired");
                            AccountMgr.getInstance().logout();
                            break;
                        default:
                            // Only code 7 with a positive limit shows the rate limit. Code 7 with
                            // a limit of 0 falls through to the success branch, as any other code
                            // does.
                            if (iCode == 7 && iLimitTime > 0) {
                                showSendLimited(iLimitTime);
                            } else {
                                TopicSubscribe.getInstance().subscribe("android_push_theme_comment");
                                Map<String, String> extre = new HashMap<>();
                                extre.put("result", "talk_success");
                                DataTrackerManager.getInstance().trackEvent("live_talk_click", extre);
                                DataTrackerManager.getInstance().trackEvent("market_send_barrage", null);
                                Map<String, String> extra = new HashMap<>();

                                // This switch uses the caller's TYPE_ value, not bulletType. Only
                                // TYPE_NORMAL triggers trackVoteSent, and TYPE_VOTE and
                                // TYPE_PAY_SPEECH reach the default case, so they are tagged
                                // normal.
                                switch (type) {
                                    case TYPE_NORMAL:
                                        trackVoteSent(message);
                                        extra.put("type", "normal");
                                        break;
                                    case TYPE_HOT:
                                        HashMap hashMap = new HashMap();
                                        // Landscape orientation is reported as full screen, and
                                        // any other orientation as non-full.
                                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            hashMap.put("screen", "full");
                                        } else {
                                            hashMap.put("screen", "non-full");
                                        }
                                        hashMap.put("content", message);
                                        DataTrackerManager.getInstance().trackEvent("live_hot_sent", hashMap);
                                        extra.put("type", "hot");
                                        break;
                                    case TYPE_COPY:
                                        extra.put("type", "copy");
                                        break;
                                    case TYPE_CARD:
                                        // The option event is sent only when a select value was
                                        // given; the card tag is added either way.
                                        if (!StringUtil.isEmpty(selectValue)) {
                                            HashMap map = new HashMap();
                                            map.put("content", selectValue);
                                            map.put("option_content", message);
                                            DataTrackerManager.getInstance().trackEvent("live_talk_option_sent", map);
                                        }
                                        extra.put("type", "card");
                                        break;
                                    default:
                                        extra.put("type", "normal");
                                        break;
                                }
                                extra.put("way", "game");
                                // fan is "1" when the user wears a badge and "2" otherwise; effect
                                // is the level converted to a string.
                                extra.put("fan", (UserMgr.getInstance().getBadgeBean().wear) ? "1" : "2");
                                extra.put("effect", UserMgr.getInstance().getEffectLevel() + "");
                                DataTrackerManager.getInstance().trackEvent("live_talk_success", extra);

                                //评论抽奖
                                if (!CommonUtil.isNullOrEmpty(LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue())
                                        && LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue().equals(message)) {
                                    Map<String, String> e = new HashMap<>();
                                    e.put("result", "success");
                                    // activity is "multinode" when the multi-node state is true
                                    // and "normal" otherwise; the same rule is used on failure
                                    // below.
                                    e.put("activity", LivingRoomManager.getInstance().getMultiNodeState().getPropertiesValue().booleanValue() ? "multinode" : "normal");
                                    DataTrackerManager.getInstance().trackEvent("live_prizelist_commentjoin", e);
                                }
                                // Pay speech success is tagged type "1" on this path and type "2"
                                // in sendMessage, which keeps the two paths apart in analytics.
                                if (type == TYPE_PAY_SPEECH) {
                                    Map map = new HashMap();
                                    map.put("type", "1");
                                    DataTrackerManager.getInstance().trackEvent("usr/click/pay-speech/send-success", map);
                                }
                            }
                            break;
                    }
                }
                // Runs after every response branch, including logout and rate limit, and records
                // that the user has spoken in this room; a failed request does not reach it.
                ChatGreetRoomManager.saveSpeakStatus(roomId, true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onFailure(throwable);
            }

            public void onFailure(Throwable error) throws Exception {
                int errorCode = ErrorCode.fromThrowable(error);
                LogUtil.logFormat("dq-chat", "send msg error %s,errorCode=%s", error, errorCode);
                // Error 303 also resets the source tag to an empty string, so the same text can be
                // sent again at once. 305, 306 and 307 each get their own handling, and every
                // other code only reaches the tracking below.
                switch (errorCode) {
                    case 303:
                        ToastUtil.showShort(ResourceUtils.getString(R.string.chat_illegal_roommsg_error));
                        BarrageDataMgr.getInstance().setSourceTag("");
                        break;

                    case 305:
                        trackLivingStats(message);
                        break;
                    case 306:
                        ToastUtil.showShort(ResourceUtils.getString(R.string.chat_visitor_rules));
                        break;
                    case 307:
                        // Posts key 1 for this send path; sendMessage posts key 2 for the same
                        // error code.
                        postRetryEvent(1);
                        break;
                }
                // Every failure is tracked, whatever its code, after the specific handling above.
                trackSendResult("live_talk_click", ErrorCode.fromThrowable(error));

                //评论抽奖
                if (!CommonUtil.isNullOrEmpty(LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue())
                        && LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue().equals(message)) {
                    Map<String, String> e = new HashMap<>();
                    e.put("result", "fail");
                    e.put("activity", LivingRoomManager.getInstance().getMultiNodeState().getPropertiesValue().booleanValue() ? "multinode" : "normal");
                    DataTrackerManager.getInstance().trackEvent("live_prizelist_commentjoin", e);
                }
                if (type == TYPE_PAY_SPEECH) {
                    Map map = new HashMap();
                    map.put("error", String.valueOf(errorCode));
                    DataTrackerManager.getInstance().trackEvent("usr/click/pay-speech/send-fail", map);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Unlike showSendLimited, this posts iLimitTime + 1 to both listeners and also records a
     * too-fast stat.
     */
    private void showTooFastToast(int iLimitTime, String message) {
        ToastUtil.showShortText(String.format(ResourceUtils.getString(R.string.chat_sending_fast), iLimitTime));
        EventBusManager.post(new EventCenter(20, iLimitTime + 1));
        NiMoMessageBus.getInstance().with("chat_send_msg_limited").postValue(iLimitTime + 1);
        LogUtil.logFormat("dq-chat", "send msg too fast %s", iLimitTime);
        LivingRoomDataTracker.onSendTooFast();
    }

    /**
     * Shows the limit in seconds in a toast and pushes the same value to EventCenter code 20
     * listeners and to the chat_send_msg_limited bus channel.
     */
    private void showSendLimited(int iLimitTime) {
        ToastUtil.showShortText(String.format(ResourceUtils.getString(R.string.chat_sending_fast), iLimitTime));
        EventBusManager.post(new EventCenter(20, iLimitTime));
        NiMoMessageBus.getInstance().with("chat_send_msg_limited").postValue(iLimitTime);
        LogUtil.d("LivingRoomManager", "send msg too fast");
    }

    /**
     * Each of these variants routes through sendMessage, so the TYPE_ value is sent directly as
     * the bullet type.
     */
    public void sendVoteNoCheck(Context context, String message, long enterRoomId) {
        sendMessage(context, message, enterRoomId, TYPE_VOTE);
    }

    public void sendNormalNoCheck(Context context, String message, long enterRoomId) {
        sendMessage(context, message, enterRoomId, TYPE_NORMAL);
    }

    public void sendPaySpeechNoCheck(Context context, String message, long enterRoomId) {
        sendMessage(context, message, enterRoomId, TYPE_PAY_SPEECH);
    }


    /**
     * Show-path counterpart of sendBarrage. Here the login check passes false, the repeat check
     * has no vote exception, the success branch tracks starshow events, and there is no logout
     * branch and no saved speak status.
     */
    public void sendMessage(Context context, final String message, long currentLocalRoomId, int type) {
        if (!LivingRoomUtil.checkLogin(context, "live_talk", false, 51)) {
            return;
        }

        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            ToastUtil.showShort(R.string.chat_message_empty);
            HashMap hashMap = new HashMap<>();
            hashMap.put("result", "no_content");
            DataTrackerManager.getInstance().trackEvent("live_talk_click", hashMap);
            return;
        }


        Boolean isDrawOpen = LivingRoomManager.getInstance().getLotteryShowingProperty().getPropertiesValue();
        boolean isBarrageTime = BarrageDataMgr.getInstance().isActive();
        // The repeat check below is waived whenever a lottery is showing, whatever the text, and
        // gives no exemption to vote options.
        MessageNotice self = LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        //重复弹幕
        if (self != null && self.getLRoomId() == LivingRoomManager.getInstance().getRoomId() && isBarrageTime && BarrageDataMgr.getInstance().getSourceTag().equals(message)
                && !isDrawOpen) {
            HashMap hashMap = new HashMap<>();
            hashMap.put("result", "repeat");
            DataTrackerManager.getInstance().trackEvent("live_talk_click", hashMap);
            sendLocalMessage(message);
            ToastUtil.showResource(R.string.chat_message_repeat, Toast.LENGTH_SHORT);
            return;
        }

        BarrageDataMgr.getInstance().setSourceTag(message);
        // type goes straight through as the bullet type, so TYPE_NORMAL sends 1 here while
        // sendBarrage sends 0 for it.
        Disposable disposable = barrageModel.sendMessage2(currentLocalRoomId, message, type, LivingInputBarManager.getInstance().getMentions()).subscribe(new Consumer<SendMessageRsp>() {
            @Override
            public void accept(SendMessageRsp sendMessageRsp) throws Exception {
                onResponse(sendMessageRsp);
            }

            public void onResponse(SendMessageRsp rsp) throws Exception {
                LogUtil.d("LivingRoomManager", "show SendMessageRsp:" + rsp.toString());
                int iCode = rsp.iCode;
                int iLimitTime = rsp.iLimitTime;
                LivingRoomManager.getInstance().setInputText("");
                LivingInputBarManager.getInstance().getMentions().clear();
                // Same retry precedence as in sendBarrage: a delayed or queued audit reason skips
                // both the rate-limit and the success handling.
                if (rsp.reason == EAuditTextCode.RETRY_DELAYED.value()
                        || rsp.reason == EAuditTextCode.RETRY_QUEUED.value()) {
                    EventBusManager.post(new LivingSequence(3, rsp.retTime));
                } else {
                    // Every iCode other than 7 with a positive limit is treated as success here,
                    // including codes 101 to 107, which log the user out on the other path.
                    if (iCode == 7 && iLimitTime > 0) {
                        showSendLimited(iLimitTime);
                    } else {
                        TopicSubscribe.getInstance().subscribe("android_push_theme_comment");
                        HashMap hashMap = new HashMap<>();
                        // Link modes 0, 1 and 2 map to normal, connect and pk; any other mode
                        // leaves situation out of the event.
                        if (LivingShowLinkManager.getInstance().getLinkMode() == 0) {
                            hashMap.put("situation", "normal");
                        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
                            hashMap.put("situation", "connect");
                        } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
                            hashMap.put("situation", "pk");
                        }
                        hashMap.put("fan", UserMgr.getInstance().getBadgeBean().wear ? "1" : "2");
                        hashMap.put("effect", UserMgr.getInstance().getEffectLevel() + "");
                        DataTrackerManager.getInstance().trackEvent("starshow_talk_success", hashMap);

                        HashMap hashMap1 = new HashMap<>();
                        hashMap1.put("result", "talk_success");
                        DataTrackerManager.getInstance().trackEvent("live_talk_click", hashMap1);
                        DataTrackerManager.getInstance().trackEvent("send_barrage_liveshow", null);
                        HashMap<String, String> extra = new HashMap<>();
                        extra.put("type", "normal");
                        extra.put("way", "starshow");
                        extra.put("fan", !UserMgr.getInstance().getBadgeBean().wear ? "2" : "1");
                        extra.put("effect", UserMgr.getInstance().getEffectLevel() + "");
                        DataTrackerManager.getInstance().trackEvent("live_talk_success", extra);
                        if (!CommonUtil.isNullOrEmpty(LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue())
                                && LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue().equals(message)) {
                            Map<String, String> e = new HashMap<>();
                            e.put("result", "success");
                            // On this path activity is always "normal", with no multi-node check.
                            e.put("activity", "normal");
                            DataTrackerManager.getInstance().trackEvent("live_prizelist_commentjoin", e);
                        }
                        if (type == TYPE_PAY_SPEECH) {
                            Map map = new HashMap();
                            map.put("type", "2");
                            DataTrackerManager.getInstance().trackEvent("usr/click/pay-speech/send-success", map);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onFailure(throwable);
            }

            public void onFailure(Throwable error) throws Exception {
                int errorCode = ErrorCode.fromThrowable(error);
                LogUtil.logFormat("dq-chat", "send msg2 error %s,errorCode=%s", error, errorCode);
                switch (errorCode) {
                    case 303:
                        ToastUtil.showShort(ResourceUtils.getString(R.string.chat_illegal_roommsg_error));
                        BarrageDataMgr.getInstance().setSourceTag("");
                        break;
                    case 305:
                        trackLivingStats(message);
                        break;
                    case 306:
                        ToastUtil.showShort(ResourceUtils.getString(R.string.chat_visitor_rules));
                        break;
                    case 307:
                        // Key 2 marks this send path for the retry listener.
                        postRetryEvent(2);
                        break;
                }
                trackSendResult("live_talk_click", errorCode);

                //评论抽奖
                if (!CommonUtil.isNullOrEmpty(LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue())
                        && LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue().equals(message)) {
                    Map<String, String> e = new HashMap<>();
                    e.put("result", "fail");
                    e.put("activity", "normal");
                    DataTrackerManager.getInstance().trackEvent("live_prizelist_commentjoin", e);
                }
                if (type == TYPE_PAY_SPEECH) {
                    Map map = new HashMap();
                    map.put("error", String.valueOf(errorCode));
                    DataTrackerManager.getInstance().trackEvent("usr/click/pay-speech/send-fail", map);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Posts EventCenter code 3007 carrying the key of the send path that received error 307.
     */
    private void postRetryEvent(int key) {
        EventBusManager.post(new EventCenter(3007, key));
    }

    /**
     * Records a send failure stat for error 305; the message text is not passed on.
     */
    private void trackLivingStats(String message) {
        LivingRoomDataTracker.onSendFailed();
    }

    /**
     * Error 50003 is reported as network_anomaly and any other code as other[code]; for example,
     * 303 becomes "other[303]".
     */
    private void trackSendResult(String actionId, int errorCode) {
        String result = (errorCode == 50003) ? "network_anomaly" : String.format("other[%d]", errorCode);
        HashMap hashMap = new HashMap<>();
        hashMap.put("result", result);
        DataTrackerManager.getInstance().trackEvent(actionId, hashMap);
    }

    /**
     * Echoes text into the room chat without a server request. If the user's last notice is from
     * this room, that same object gets the new content, so its sender and formats are kept.
     * Otherwise a notice is built from the current user with fixed formats. In both cases the
     * input and mentions are cleared, as a real response would clear them.
     */
    public static void sendLocalMessage(String sContent) {
        LivingRoomMessageEvent event;
        MessageNotice self = LivingRoomManager.getInstance().getMessageNoticeProperty().getPropertiesValue();
        if (self != null && self.getLRoomId() == LivingRoomManager.getInstance().getRoomId()) {
            self.sContent = sContent;
            event = new LivingRoomMessageEvent(2, self);
        } else {
            self = new MessageNotice();
            SenderInfo sender = new SenderInfo();
            sender.setLUid(UserMgr.getInstance().getUserId());
            sender.setSNickName(UserMgr.getInstance().getUserInfo().nickName);
            sender.setIGender(0);
            self.tUserInfo = sender;
            self.lRoomId = LivingRoomManager.getInstance().getRoomId();
            self.sContent = sContent;
            self.tFormat = new ContentFormat(-1, 4, 0);
            self.tBulletFormat = new BulletFormat(-1, 4, 0, 1, 0, -1);
            event = new LivingRoomMessageEvent(2, self);
        }
        EventBusManager.post(event);
        LivingRoomManager.getInstance().setInputText("");
        LivingInputBarManager.getInstance().getMentions().clear();
    }

    /**
     * Does nothing unless a vote is open. A vote option marks the user as voted, shows a toast
     * only on the first vote, and posts EventCenter 1029 with the option; any other text is
     * tracked as "other".
     */
    private void trackVoteSent(String msg) {
        if (LivingRoomManager.getInstance().isVoteOpen()) {
            Map<String, String> extre = new HashMap<>();
            Boolean fullScreen = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
            extre.put("screen", fullScreen ? "full" : "non-full");
            if (isVoteOption(msg)) {
                if (!LivingRoomManager.getInstance().hasVoted()) {
                    ToastUtil.showShort(R.string.answer_vote_success);
                }
                LivingRoomManager.getInstance().setVoted(true);
                EventBusManager.post(new EventCenter(1029, msg));
                extre.put("contect", msg);
            } else {
                extre.put("contect", "other");
            }
            DataTrackerManager.getInstance().trackEvent("live_vote_sent_success", extre);
        }
    }

    /**
     * Only the exact strings "1", "2" and "3" match; " 2" with a space does not, since the message
     * is not trimmed.
     */
    private boolean isVoteOption(String msg) {
        return "1".equals(msg) || "2".equals(msg) || "3".equals(msg);
    }

    /**
     * True only when the raw config value of taf_signal_gray_release equals 1.
     */
    private boolean isSignalGrayEnabled() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }


    /**
     * Disposing the pending send subscriptions stops their consumers from running after the
     * ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
