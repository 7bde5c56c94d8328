/*
 * A singleton that receives downstream penalty packets, sorts their contents by priority and acts
 * on the first entry only. Contents with V2 id 18 or 19 show a non-cancelable OrderDialog whose
 * text comes from OrderConstant lookups. Every other content goes to handlePenalty, which can
 * reset the cached room's avatar, nickname, announcement or title, stop the live stream, log out,
 * show a toast and post a LivingSequence event. The activity used for dialogs is held in a shared
 * weak reference. setActivity or handleTransDownPacket must run before onLivingSequence, because
 * that method reads the reference without a null check.
 */
package com.dallevex.nimo.common.order;

import android.app.Activity;
import android.view.View;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.OrderDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.TransDownPacketRsp;
import com.dallevex.nimo.repository.common.bean.TransDownPacketRspContent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Handles orders issued to the application, such as penalties.
*/

public class ApplicationOrder {

    private static final String TAG = "ApplicationOrder";
    /**
     * A weak reference, so the singleton does not keep a finished activity alive; dialogs are
     * skipped once it has been cleared.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Holds the V1 id of the first sorted content. handlePenalty uses it for the logout check and
     * the posted event code.
     */
    private int penaltyInfoId;

    private static class SingletonHolder {
        /**
         * The holder class creates the instance on first use, and class loading makes that
         * creation thread-safe.
         */
        private static final ApplicationOrder INSTANCE = new ApplicationOrder();
    }

    private ApplicationOrder() {
    }

    public static ApplicationOrder getInstance() {
        return ApplicationOrder.SingletonHolder.INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void handleTransDownPacket(Activity activity, TransDownPacketRsp rspData) {
        activityRef = new WeakReference<>(activity);

        //sort the content
        List<TransDownPacketRspContent> contents = rspData.getTransDownPacketRspContent();
        if (contents != null) {
            // Contents are sorted by ascending priority, and Collections.sort is stable so ties
            // keep their order; for example, priorities 3, 1, 2 mean the content with priority 1
            // is handled.
            Collections.sort(contents, new Comparator<TransDownPacketRspContent>() {
                @Override
                public int compare(TransDownPacketRspContent o1, TransDownPacketRspContent o2) {
                    return compareContents(o1, o2);
                }

                public int compareContents(TransDownPacketRspContent o1, TransDownPacketRspContent o2) {
                    if (o1.getPriority() > o2.getPriority()) {
                        return 1;
                    }
                    if (o1.getPriority() < o2.getPriority()) {
                        return -1;
                    }
                    return 0;
                }
            });
        }

        // Only the first content is acted on; the rest of the list is ignored.
        if (contents != null && !contents.isEmpty()) {
            penaltyInfoId = contents.get(0).getPenaltyInformationId();
            showPenaltyDialog(contents.get(0));
        }
    }

    public void onLivingSequence(LivingSequence livingSequence) {
        // Only code 3 shows a dialog. Its message is the number TimeUtils.secondsFromNow returns
        // for the event data, shown as plain digits.
        if (livingSequence.getCode() == 3) {
            if (activityRef.get() != null) {
                new CommonTextDialog(activityRef.get())
                        .setMessage(String.valueOf(TimeUtils.secondsFromNow(livingSequence.getData())))
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View target) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View target) {

                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        }
    }

    private void handlePenalty(TransDownPacketRspContent content) {
        // The V1 id drives this method, while showPenaltyDialog branches on the V2 id.
        int penalty = content.getPenaltyInformationId();

        String seqStr = "";

        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        long anchorId = LivingRoomManager.getInstance().getAnchorId();
        // profile resets only apply to the current user's own room
        if (penalty == 5
                || penalty == 12
                || penalty == 6
                || penalty == 13
                || penalty == 9
                || penalty == 15
                || penalty == 14) {
            // Profile resets are skipped when the open room belongs to another anchor; for
            // example, anchor 100 while user 200 is logged in returns with no toast and no event.
            // An anchor id of 0 lets the reset through.
            if (anchorId != 0 && anchorId != UserMgr.getInstance().getUserId()) {
                return;
            }
        }

        switch (penalty) {
            case 1:
                seqStr = ResourceUtils.getString5(R.string.sequence_closure_desc);
                break;
            case 2:
                seqStr = String.format(ResourceUtils.getString5(R.string.cannot_stream_text), content.getPenaltiesEndTime());
                LivingUtils.postLivingStatusEvent(LivingStatus.Live_Stopped, false, "0");
                break;
            case 11:
                seqStr = ResourceUtils.getString5(R.string.sequence_account_not_closure);
                break;
            case 5:
            case 12:
                // Each reset is gated by Lock with a tag and an 8000 ms interval. When the lock is
                // refused, the reset and the toast are skipped, but the event at the end is still
                // posted.
                if (Lock.tryAcquireWithTagAndInterval(5, 8000L)) {
                    UserMgr.getInstance().getUserInfo().avatarUrl = "";
                    roomBean.setAnchorAvatarUrl("");
                    updateRoomInfo(roomBean);

                    seqStr = ResourceUtils.getString5(R.string.reset_avatar_popup);
                }
                break;
            case 6:
            case 13:
                if (Lock.tryAcquireWithTagAndInterval(6, 8000L)) {
                    // The nickname is reset to the user id written as text, and the room's anchor
                    // name to the anchor id.
                    UserMgr.getInstance().getUserInfo().nickName = String.valueOf(UserMgr.getInstance().getUserInfo().userId);
                    roomBean.setAnchorName(String.valueOf(roomBean.getAnchorId()));
                    updateRoomInfo(roomBean);

                    seqStr = ResourceUtils.getString5(R.string.reset_nickname_popup);
                }
                break;
            case 15:
            case 9:
                if (Lock.tryAcquireWithTagAndInterval(9, 8000L)) {
                    roomBean.setAnchorAnnouncement(ResourceUtils.getString5(R.string.mine_announcement_default_txt));
                    updateRoomInfo(roomBean);

                    seqStr = ResourceUtils.getString5(R.string.reset_liveannouce_popup);
                }
                break;
            case 14:
                // Unlike the other resets, the room title reset has no Lock gate.
                roomBean.setRoomTheme(String.format(ResourceUtils.getString5(R.string.stream_default_channel_title), roomBean.getAnchorId()));
                updateRoomInfo(roomBean);

                seqStr = ResourceUtils.getString5(R.string.reset_roomname_popup);
                break;
        }

        if (!CommonUtil.isNullOrEmpty(seqStr)) {
            // Logout happens only for penalty id 1 and only when there is a message to show.
            if (penaltyInfoId == 1) {
                AccountMgr.getInstance().logout();
            }
            ToastUtil.showShortText3(seqStr);
        }

        // The event is posted for every id that reaches this point, including unknown ids that
        // produced no message.
        EventBusManager.postIfSubscribed(new LivingSequence(penaltyInfoId));
    }

    /**
     * 更新RoomBean信息
     */
    private void updateRoomInfo(RoomBean roomBean) {
        if (roomBean != null) {
            LogUtil.debug(TAG, "updateRoomInfo:" + roomBean.getId());
        } else {
            LogUtil.debug(TAG, "updateRoomInfo is null");
        }
        // The room property is written even when roomBean is null; only the log line differs.
        LivingRoomManager.getInstance().getRoomProperty().setPropertiesValue(roomBean, true);
    }

    private void showPenaltyDialog(final TransDownPacketRspContent content) {
        int penalty = content.getPenaltyInformationIdV2();
        switch (penalty) {
            case 18:
            case 19:
                OrderConstant orderConstant = new OrderConstant();

                // Type 3 logs the user out before the dialog is built, whether or not an activity
                // is still available to show it.
                if (content.getPenaltiesType() == 3) {
                    AccountMgr.getInstance().logout();
                }

                // Field names are built by concatenation. For example, reason "A8001" becomes
                // REASON_A8001, type 2 becomes TYPE_2 and level "B" becomes LEVEL_B; an unknown
                // name gives "".
                String reason = orderConstant.getValue(orderConstant.REASON_TAG + content.getPenaltiesReason());
                String type = orderConstant.getValue("TYPE_" + content.getPenaltiesType());
                String level = orderConstant.getValue("LEVEL_" + content.getPenaltiesLevel());
                // The template receives its arguments in the order reason, regulation text, level,
                // type.
                String seqStr = String.format(ResourceUtils.getString5(R.string.convention_template1), reason, ResourceUtils.getString5(R.string.convention_regulation), level, type);
                String time = "0";
                // An end time of 0 leaves the date as "0". Otherwise the seconds are converted to
                // milliseconds and reformatted as yyyy/MM/dd HH:mm in the default locale.
                if (content.getPenaltiesEndTimeForSecond() != 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                    String d = TimeUtils.formatDateTimeLocal(content.getPenaltiesEndTimeForSecond() * 1000);
                    time = TimeUtils.reformatDate(d, sdf);
                }
                // The dialog is shown only if the message is non-empty and the activity is still
                // alive.
                if (!CommonUtil.isNullOrEmpty(seqStr)
                        && activityRef.get() != null) {
                    new OrderDialog(activityRef.get())
                            .setDate(time)
                            .setContent(seqStr)
                            .setEmail(ResourceUtils.getString5(R.string.feedback_email))
                            .setHighlightText(reason)
                            .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View target) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View target) {

                                }
                            })
                            .setCancelable(false)
                            .show();
                }
                break;

            default:
                handlePenalty(content);
                break;
        }
    }

}
