/*
 * Sends a gift in a live room after local checks, then applies the server's reply. The sendGift
 * overloads all lead into the ten-argument form. That form rejects missing data, a failed login
 * check, a gift whose play type is 4 and gifts to oneself. When payType is 0 it checks the local
 * coin, diamond or bean balance, and on a shortage it shows a recharge dialog instead of sending.
 * Otherwise it calls the gift model; on the reply it deducts the local balance, posts success or
 * failure events, records tracking events and lets handlePayError choose the failure toast. Every
 * subscription goes into one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GiftCostFailEvent;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.event.GiftPayError;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.manager.chat.ChatGreetRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.IGiftModel;
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimosailactivity.UserEventReportReq;
import com.calnorel.wup.nimosailactivity.UserEventReportRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class GiftViewModel extends ViewModel {
    static final String logTag="GiftViewModel";
    /**
     * Shared by sendGift and reportGiftPanelDismiss so that onCleared can cancel any request still
     * in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private IGiftModel giftModel;

    public GiftViewModel() {
        giftModel = new GiftModelImpl();
    }

    /**
     * 赠送礼物
     * @param item  礼物道具
     * @param count 礼物个数
     * @param isQuickGift 是否是快捷送礼
     * @param targetUid 目标用户id
     */
    public void sendGift(Context context, RoomBean roomBean, GiftItem item, int count, boolean isQuickGift, long targetUid) {
        // Passes an empty source and payType 0, so the local balance check below always runs, and
        // it passes no dialog callbacks.
        sendGift(context, roomBean, item, count ,"", 0, isQuickGift, targetUid);
    }

    /**
     * 赠送礼物
     * @param item  礼物道具
     * @param count 礼物个数
     * @param source 礼物来源
     * @param payType 礼物支付类型
     * @param isQuickGift 是否是快捷送礼
     * @param targetUid 目标用户id
     */
    public void sendGift(Context context,RoomBean roomBean, GiftItem item, int count ,String source,int payType,boolean isQuickGift, long targetUid) {
        // Null callbacks make the diamond-shortage dialog fall back to opening the account page
        // when the user chooses to charge.
        sendGift(  context,  roomBean,item, count , source, payType, isQuickGift,  targetUid ,null ,null);
    }

    /**
     * onCancel and onCharge are used only by the diamond-shortage dialog; the bean dialog ignores
     * them. When a shortage dialog is shown, context is cast to Activity, so callers on that path
     * must pass an Activity.
     */
    public void sendGift(Context context,RoomBean roomBean, GiftItem item, int count , String source, int payType, boolean isQuickGift, long targetUid, Consumer<String> onCancel, Consumer<String> onCharge) {
        if (roomBean == null || item == null) {
            return;
        }

        // A failed login check posts GiftPayError(3) and sends nothing.
        if (!LivingRoomUtil.checkLogin(context, "live_gift", roomBean.getBusinessType() == 1, 51)) {
            EventBusManager.post(new GiftPayError(3));
            return ;
        }

        // A gift whose play type is 4 is refused with a toast before any balance check.
        if (item.tGiftPlay != null && item.tGiftPlay.iPlay == 4) {
            ToastUtil.showShort(2131757563);
            return;
        }

        //不能给自己送礼物
        if (roomBean.getAnchorId() == UserMgr.getInstance().getUserId() || targetUid == UserMgr.getInstance().getUserId()) {
            ToastUtil.showShort(2131758131);
            return;
        }

        // Each cost is the unit price times count; for example, iCostDiamond 10 and count 3 give
        // 30. Only the first positive cost, in the order coin, diamond, bean, is checked here and
        // deducted on success.
        int costDiamond = item.iCostDiamond * count;
        int costCoin = item.iCostCoin * count;
        int costBean = item.iCostBean * count;



        //余额检测
        if (payType == 0) {
            if (costCoin > 0) {
                if (BalanceManager.getInstance().getCoin() < costCoin) { //金币不足
                    ToastUtil.showShort(2131756530);
                    EventBusManager.post(new GiftPayError(1));
                    return;
                }
            } else if (costDiamond > 0) {
                // A shortage needs both balances to be below the cost, because they are not added
                // together; with a cost of 30, diamonds 10 and RDiamonds 40, the gift goes ahead.
                if (BalanceManager.getInstance().getDiamond() < costDiamond && BalanceManager.getInstance().getRDiamond() <costDiamond) {//钻石不足
                    EventBusManager.post(new GiftPayError(2));
                    // The amount shown is the cost minus the ordinary diamond balance only, e.g.
                    // 30 - 10 = 20, even when RDiamonds are also held.
                    SpannableString message=buildShortageMessage(costDiamond,2131756253,BalanceManager.getInstance().getDiamond());
                    //提示对话框
                    new CommonTextDialog((Activity) context)
                            .setTitle(ResourceUtils.getString(2131757302))
                            .setPositiveText(ResourceUtils.getString(2131755455))
                            .setMessage(message)
                            .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                //取消
                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                    // An exception from onCancel is only printed, so tracking and
                                    // dismissal still happen.
                                    if (onCancel != null) {
                                        try {
                                            onCancel.accept("");
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                    // Show rooms (business type 2) get an extra show_ prefixed
                                    // event; the general event is always sent.
                                    if (roomBean.getBusinessType() == 2){
                                        DataTrackerManager.getInstance().trackEvent("show_giftshop_popup_cancle_click", null);
                                    }
                                    DataTrackerManager.getInstance().trackEvent("giftshop_popup_cancle_click", null);


                                    dialog.dismiss();

                                    // Both buttons post GiftDialogShowEvent(1) after dismissing
                                    // the dialog.
                                    EventBusManager.post(new GiftDialogShowEvent(1));
                                }

                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                    // A supplied onCharge replaces the default navigation to the
                                    // account page.
                                    if (onCharge != null) {
                                        try {
                                            onCharge.accept("");
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else {
                                        //跳转到充值页面
                                        Bundle bundle= new Bundle();
                                        // Page 0 is opened for a diamond shortage; the bean
                                        // shortage below opens page 3.
                                        bundle.putInt("currentPage", 0);
                                        bundle.putString("from", "give_gift_lack_of_money_charge");
                                        bundle.putInt("businessFrom", roomBean.getBusinessType());
                                        PageFly.start(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                                    }

                                    if (roomBean.getBusinessType() == 2){
                                        DataTrackerManager.getInstance().trackEvent("show_giftshop_popup_charge_click", null);
                                    }
                                    DataTrackerManager.getInstance().trackEvent("giftshop_popup_charge_click", null);


                                    dialog.dismiss();

                                    EventBusManager.post(new GiftDialogShowEvent(1));
                                }
                            })
                            .setCancelable(true)
                            .show();

                    if (roomBean.getBusinessType() == 2){
                        DataTrackerManager.getInstance().trackEvent("show_giftshop_popup_shown", null);
                    }
                    DataTrackerManager.getInstance().trackEvent("giftshop_popup_shown", null);

                    // Each per-anchor key is reported once and then its whole map is cleared,
                    // which drops the pending keys for every anchor, not just this one.
                    String key = LivingRoomManager.getInstance().getChargeEventKeys().get(roomBean.getAnchorId());
                    String glodEventKey = LivingRoomManager.getInstance().getGoldEventKeys().get(roomBean.getAnchorId());
                    String otherEventKey = LivingRoomManager.getInstance().getOtherEventKeys().get(roomBean.getAnchorId());
                    if (key != null) {
                        Map<String, String> mapTypes = new HashMap<>();
                        mapTypes.put("type", "charge");
                        mapTypes.put("from", roomBean.getBusinessType() == 1? "game": "show");
                        mapTypes.put("udbid", String.valueOf(roomBean.getAnchorId()));
                        DataTrackerManager.getInstance().trackEvent(key, mapTypes);
                        LivingRoomManager.getInstance().getChargeEventKeys().clear();
                    }

                    if (glodEventKey != null) {
                        Map<String, String> mapTypes = new HashMap<>();
                        mapTypes.put("result", "fail");
                        DataTrackerManager.getInstance().trackEvent(glodEventKey, mapTypes);
                        LivingRoomManager.getInstance().getGoldEventKeys().clear();
                    }

                    if (otherEventKey != null) {
                        Map<String, String> mapTypes = new HashMap<>();
                        mapTypes.put("result", "fail");
                        DataTrackerManager.getInstance().trackEvent(otherEventKey, mapTypes);
                        LivingRoomManager.getInstance().getOtherEventKeys().clear();
                    }
                    // A diamond shortage ends the send here, so no request is made.
                    return;
                }
            } else if (costBean > 0 && BalanceManager.getInstance().getChips() < costBean && ThirdChargeMgr.getInstance().isWhitelisted()) {
                EventBusManager.post(new GiftPayError(2));
                SpannableString message=buildShortageMessage(costBean,2131756234,BalanceManager.getInstance().getChips());
                //提示对话框
                new CommonTextDialog((Activity) context)
                        .setTitle(ResourceUtils.getString(2131757302))
                        .setPositiveText(ResourceUtils.getString(2131755455))
                        .setMessage(message)
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            //取消
                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                // The bean dialog has no callbacks and records no tracking events.
                                dialog.dismiss();
                                EventBusManager.post(new GiftDialogShowEvent(1));
                            }

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                dialog.dismiss();
                                //跳转到充值页面
                                Bundle bundle= new Bundle();
                                bundle.putInt("currentPage", 3);
                                bundle.putString("from", "give_gift_lack_of_money_charge");
                                bundle.putInt("businessFrom", roomBean.getBusinessType());
                                PageFly.start(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                            }
                        })
                        .setCancelable(true)
                        .show();
                // As with diamonds, a bean shortage ends the send without a request.
                return;
            }
        }

        // Captured before the request and carried into GiftCostSuccessEvent, so listeners can
        // measure the time from send to success.
        long giftShowStartTime = System.currentTimeMillis();
        // The path depends on the per-unit coin price: 1003 for coin gifts and 1002 for all
        // others.
        int payPath = item.getICostCoin() > 0 ? 1003 : 1002;

        Disposable su = giftModel.consumeGift(roomBean
                , item.getIGiftId()
                , count
                , source
                , payType
                , payPath
                , targetUid
                , null)
                .subscribe(new Consumer<GiftConsumeRsp>() {
                    @Override
                    public void accept(GiftConsumeRsp giftConsumeRsp) throws Exception {
                        handleGiftRsp(giftConsumeRsp);
                    }

                    public void handleGiftRsp(GiftConsumeRsp rsp) throws Exception {
                        // A null reply is dropped without any event, toast or tracking.
                        if (null == rsp) {
                            return;
                        }
                        int iPayRespCode = rsp.iPayRespCode;
                        LogUtil.info(logTag, "pay code : " + iPayRespCode);
                        if (iPayRespCode == 0) {//支付成功
                            String resultType = "";
                            // For payType 1 no local balance is deducted and the result type is
                            // "3".
                            if (payType != 1) {
                                if (costCoin > 0) {
                                    resultType = "1";
                                    BalanceManager.getInstance().costCoin(costCoin);
                                } else if (costDiamond > 0) {
                                    resultType = "2";
                                    // RDiamonds are used when they cover the whole cost, otherwise
                                    // diamonds are; this matches the shortage check, which accepts
                                    // either balance. With a cost of 30, RDiamonds 40 are charged,
                                    // while RDiamonds 20 leave the cost on diamonds.
                                    if (costDiamond <= BalanceManager.getInstance().getRDiamond()) {
                                        BalanceManager.getInstance().costRDiamond(costDiamond);
                                    } else {
                                        BalanceManager.getInstance().costDiamond(costDiamond);
                                    }
                                } else if (costBean > 0) {
                                    // The bean path deducts chips but leaves resultType empty.
                                    BalanceManager.getInstance().costChips(costBean);
                                }
                            } else {
                                resultType = "3";
                            }

                            EventBusManager.post(new GiftCostSuccessEvent(rsp, item.getIGiftId(), payType, giftShowStartTime));
                            //主题订阅
                            TopicSubscribe.getInstance().subscribe("android_push_theme_gift");

                            // One map serves both events: the show event gets result, gift_name,
                            // number and situation, and "type" is added only before the general
                            // event. The number comes from the reply's iItemCount, not from the
                            // requested count.
                            Map<String, String> mapTypes = new HashMap<>();
                            mapTypes.put("result", resultType);
                            mapTypes.put("gift_name", item.getSGiftName());
                            mapTypes.put("number", String.valueOf(rsp.iItemCount));

                            if (roomBean.getBusinessType() == 2) {
                                // Link modes other than 0, 1 and 2 add no situation entry.
                                if(LivingShowLinkManager.getInstance().getLinkMode() == 0){
                                    mapTypes.put("situation", "normal");
                                }else if(LivingShowLinkManager.getInstance().getLinkMode() == 1){
                                    mapTypes.put("situation", "connect");
                                }else if(LivingShowLinkManager.getInstance().getLinkMode() == 2){
                                    mapTypes.put("situation", "pk");
                                }
                                DataTrackerManager.getInstance().trackEvent("show_giftshop_give_success", mapTypes);
                            }

                            mapTypes.put("type", roomBean.getBusinessType() == 2 ? "show" : "game");
                            DataTrackerManager.getInstance().trackEvent("giftshop_give_success", mapTypes);

                            if (isQuickGift) {
                                Map<String, String> mapTypes1 = new HashMap<>();
                                mapTypes1.put("type", "logined");
                                mapTypes1.put("status", "success");
                                DataTrackerManager.getInstance().trackEvent("starshow_quickgift_click", mapTypes1);
                            }


                            //星颜秀送礼打点
                            if(roomBean.getTemplateType() == 2) {
                                Map<String, String> mapTypes1 = new HashMap<>();
                                mapTypes1.put("giftid",String.valueOf(item.getIGiftId()));
                                DataTrackerManager.getInstance().trackEvent("starshow_live_gift_success", mapTypes1);
                            }

                            ChatGreetRoomManager.saveRewardMoneyStatus(roomBean.getId(), true);
                        } else {//支付或发送礼物失败
                            // Code 507 shows the server's maximum in a toast and returns early, so
                            // it posts no GiftPayError, does not reach handlePayError and records
                            // no tracking.
                            if (iPayRespCode == 507) {//直播间礼物数量超上限
                                ToastUtil.showShort(String.format(ResourceUtils.getString(2131757564), String.valueOf(rsp.iMaxNum)));
                                return;
                            } else if (iPayRespCode == 503) {
                                // Code 503 reloads the balance and then still falls through to the
                                // shared failure handling and its toast.
                                BalanceManager.getInstance().loadBalance();
                            } else if (iPayRespCode == 524 || iPayRespCode == 525) {

                                // Codes 524 and 525 post the failure event without a code, while
                                // 529 and 531 include theirs.
                                EventBusManager.post(new GiftCostFailEvent(item.getIGiftId(),payType,source));
                            } else if (iPayRespCode == 529) {
                                EventBusManager.post(new GiftCostFailEvent(item.getIGiftId(),payType, source, 529));
                            } else if (iPayRespCode == 531) {
                                EventBusManager.post(new GiftCostFailEvent(item.getIGiftId(),payType, source, 531));
                            }

                            // Every failure except 507 posts GiftPayError(4) carrying the raw
                            // server code.
                            GiftPayError giftPayError = new GiftPayError(4);
                            giftPayError.setPayCode(iPayRespCode);

                            EventBusManager.post(giftPayError);

                            handlePayError(iPayRespCode, payType,costBean);


                            Map<String, String> mapTypes = new HashMap<>();
                            mapTypes.put("reason", String.valueOf(iPayRespCode));

                            if (roomBean.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().trackEvent("show_giftshop_give_fail", mapTypes);
                            }
                            DataTrackerManager.getInstance().trackEvent("giftshop_give_fail", mapTypes);

                            if (isQuickGift) {
                                Map<String, String> mapTypes1 = new HashMap<>();
                                mapTypes1.put("type", "logined");
                                mapTypes1.put("status", String.valueOf(iPayRespCode));
                                DataTrackerManager.getInstance().trackEvent("starshow_quickgift_click", mapTypes1);
                            }


                            //星颜秀送礼物失败上报
                            if(roomBean.getBusinessType() == 2){
                                Map<String, String> mapTypes1 = new HashMap<>();
                                mapTypes1.put("reason", String.valueOf(iPayRespCode));
                                DataTrackerManager.getInstance().trackEvent("starshow_live_gift_fail", mapTypes1);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // A transport error only logs and shows a toast; it posts no GiftPayError
                        // and records no tracking.
                        LogUtil.info(logTag, "pay error 1 code : " + ErrorCode.fromThrowable(throwable));
                        ToastUtil.showShort(2131756236);
                    }
                });

        if (disposables != null) {
            disposables.add(su);
        }
    }

    /**
     * Formats the template with the missing amount and colours the first run of digits in the
     * text; with a cost of 30 and a balance of 10 it inserts "20". Any digits placed earlier in
     * the template would be coloured instead.
     */
    @NotNull
    private SpannableString buildShortageMessage(int cost, int templateRes, long balance) {
        String messageText=String.format(ResourceUtils.getString(templateRes), String.valueOf(cost - balance));
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(messageText);
        SpannableString message=new SpannableString(messageText);
        if (matcher.find()) {
            message.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc000")), matcher.start(),matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

    /**
     * Maps a failed pay code to user feedback. Codes 101, 103, 104, 105 and 107 log the user out;
     * 503 depends on payType and the bean whitelist; 512 and 529 stay silent; 515, 524, 525 and
     * 531 have their own toasts; every other code shows the same generic toast as a transport
     * error.
     */
    private static void handlePayError(int iPayRespCode, int payType, int costBean) {
        if (iPayRespCode == 107 || iPayRespCode == 101 || iPayRespCode == 103 || iPayRespCode == 104 || iPayRespCode == 105) {
            //token过期，重新登录
            ToastUtil.showShort("Token expired");
            AccountMgr.getInstance().logout();
            return;
        }

        if (iPayRespCode == 503) {
            if (payType == 0) {
                // Non-whitelisted bean gifts get their own message, since those users skipped the
                // local bean check.
                if (costBean > 0 && !ThirdChargeMgr.getInstance().isWhitelisted()) {
                    ToastUtil.showShort(2131755339);
                } else {
                    ToastUtil.showShort(2131756247);
                }
            } else if (payType == 1) {
                ToastUtil.showShort(2131755308);
            }
            return;
        }

        if (iPayRespCode == 512) {
            return;
        }

        if (iPayRespCode == 515) {
            ToastUtil.showShort(2131756235);
            return;
        }

        if (iPayRespCode == 524) {
            ToastUtil.showShort(2131755312);
            return;
        }

        if (iPayRespCode == 525) {
            ToastUtil.showShort(2131755308);
            return;
        }

        if (iPayRespCode == 531) {
            ToastUtil.showShort(2131756242);
            return;
        }

        if (iPayRespCode == 529) {
            //不做错误提示
            return;
        }

        ToastUtil.showShort(2131756236);
    }

    /**
     * 上报关闭礼物面板信息
     */
    public void reportGiftPanelDismiss(long ayyUid, long gameid) {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        long newTime = SharedPreferenceManager.getLong("living_preference", "gift_panel_dismiss_report_time" + UserMgr.getInstance().getUserId(), 0L);
        if (TimeUtils.isToday(newTime)) {
            return;
        }

        UserEventReportReq tafGiftPanelDismissReportReq = new UserEventReportReq();
        tafGiftPanelDismissReportReq.gameid = gameid;
        tafGiftPanelDismissReportReq.ayyUid = ayyUid;
        // Each report counts one event of type 0, stamped with the current time.
        tafGiftPanelDismissReportReq.eType = 0;
        tafGiftPanelDismissReportReq.st = System.currentTimeMillis();
        tafGiftPanelDismissReportReq.eCount = 1;
        tafGiftPanelDismissReportReq.userId = RepositoryUtil.buildUserId();
        Disposable disposable = giftModel.reportUserEvent(tafGiftPanelDismissReportReq).subscribe(new Consumer<UserEventReportRsp>() {
            @Override
            public void accept(UserEventReportRsp rsp) throws Exception {
                handleReport(rsp);
            }

            public void handleReport(UserEventReportRsp rsp) throws Exception {
                if (rsp != null && 0 == rsp.iCode) {
                    SharedPreferenceManager.putLong("living_preference", "gift_panel_dismiss_report_time" + UserMgr.getInstance().getUserId(), System.currentTimeMillis());
                    LogUtil.e(logTag, "reportTafGiftPanelDismiss success");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleReportError(throwable);
            }

            public void handleReportError(Throwable throwable) throws Exception {
                LogUtil.d(logTag, "reportTafGiftPanelDismiss fail : " + throwable.getMessage());
            }
        });

        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }


    /**
     * 新信道服务礼物灰度状态
     * @return 是否已经全量
     */
    private boolean isGiftSignalGrayReleased(){
        // True only when the raw config value is exactly 1.
        return ABTestManager.getInstance().getRawIntConfig("gift_signal_gray_release") == 1;
    }

}
