/*
 * Static helpers that open the living-room activity and prepare the intents the floating window
 * uses. Every launch path, with or without a confirmation dialog, ends in startLivingRoom.
 * startLivingRoom records the source and leaves the current channel when the target room or anchor
 * differs. It also clears the data-session flags, stops an active floating player after marking a
 * content press, and starts the activity. The bean variants call playRoom after that start, so the
 * new stream is pre-pulled only once any old channel has been left. putRoomExtras builds the
 * extras used to reopen the current room, tagged with the "float" source.
 */
package com.dallevex.nimo.livingroom.floating.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import huya.com.libcommon.permission.romFloat.state.PermissionApplyState;

import java.util.List;

public class LivingFloatingVideoUtil {

    private static final String TAG = "LivingFloatingVideoUtil";
    /**
     * Press codes read by setFloatingPressState; each code turns on exactly one of the three press
     * flags and turns off the other two.
     */
    private static final int PRESS_CONTENT = 1;
    private static final int PRESS_FULL_SCREEN = 2;
    private static final int PRESS_CLOSE = 3;

    /**
     * Resets the permission dialog state to -1 first, then returns RomManager's overlay-permission
     * check made with the application context.
     */
    public static boolean hasFloatPermission(){
        PermissionApplyState.setDialogState(-1);
        return RomManager.getInstance().checkFloatPermission(CommonApplication.getContext());
    }

    /**
     * Merges the two flags into the intent's existing extras instead of replacing them; putExtras
     * writes the updated bundle back, and a null intent is ignored.
     */
    public static void setFloatExtras(Intent params, boolean orientation, boolean floatPlaying) {
        if(params != null) {
            Bundle bundle = params.getExtras();
            if(bundle == null) bundle = new Bundle();
            bundle.putBoolean("orientation", orientation);
            bundle.putBoolean("floatPlaying", floatPlaying);
            params.putExtras(bundle);
        }
    }

    /**
     * Targets the living-room activity by class name; params must not be null.
     */
    public static void setLivingRoomComponent(Context context, Intent params){
        params.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
    }

    /**
     * The dialog appears only when the current room's template type is 3, the user is on a seat,
     * and the context is an Activity, because the dialog needs one; in every other case the room
     * opens at once.
     */
    public synchronized static void gotoLivingRoomWithConfirm(final Context context, Intent params) {
        if(isOnMicVoiceRoom() && (context instanceof Activity)) {
            new CommonTextDialog((Activity) context)
                    .setMessage(ResourceUtils.getString5(R.string.voiceroom_onmic_leave_popup))
                    .setPositiveVisible(true)
                    .setNegativeVisible(true)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            // Cancelling only closes the dialog, so the room is not opened and the
                            // intent is dropped.
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            startLivingRoom(context, params);
                        }
                    })
                    .show();
        }else {
            startLivingRoom(context, params);
        }
    }

    /**
     * needConfirm chooses between the seat-check dialog path and an immediate start.
     */
    public synchronized static void openLivingRoom(final Context context, Intent params, boolean needConfirm){
        if(needConfirm){
            gotoLivingRoomWithConfirm(context, params);
        }else{
            startLivingRoom(context, params);
        }
    }

    private synchronized static boolean isOnMicVoiceRoom() {
        // The property value can be null, so it is checked before templateType is read; without a
        // room bean this returns false and no dialog is shown.
        return LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue() != null
                && LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().templateType == 3
                && LivingAudioManager.getInstance().isSelfOnSeat();
    }


    private synchronized static void startLivingRoom(Context context, Intent params){
        boolean isFloatingShowing = LivingFloatingMediaManager.getInstance().isActive();

        // source stays empty only when the intent has no extras; a bundle without "from" gives
        // null, which the float-source checks below treat as a non-float source.
        String source = "";
        Bundle bundle = params.getExtras();
        if(bundle != null) {
            source = bundle.getString("from");
        }
        LivingRoomManager.getInstance().setRoomSource(source);

        //房间id变化 退出当前流
        if(!LivingFloatingVideoUtil.ROOM_SOURCE_FLOAT.equals(source)
                && (LivingRoomManager.getInstance().getRoomId() != params.getLongExtra("roomId", -1)
                    || LivingRoomManager.getInstance().getAnchorId() != params.getLongExtra("anchorId", -1))) {
            LivingMediaSessionManager.getInstance().leaveChannel2();
        }

        // Both data-session flags are cleared on every launch, whichever branch ran above, so
        // isDataReady reads false until something sets it again.
        LivingDataSessionManager.getInstance().setSessionStarted(false);
        LivingDataSessionManager.getInstance().setDataReady(false);

        LogUtil.info(TAG, "gotoLivingRoom, from:" + context + " " + params.getComponent()
                + " " + isFloatingShowing +  " " + source);

        // 关闭所有浮窗
        if(isFloatingShowing) {
            // The content press is recorded before the floating player stops, so listeners of the
            // float-interact property see it first.
            setFloatingPressState(PRESS_CONTENT);
            boolean fromOtherPage = !ROOM_SOURCE_FLOAT.equals(source);

            // The UI begin time is recorded unless the launch comes from the float itself; the
            // else branch below records it whenever no float is showing.
            if (fromOtherPage) {
                AVLivePlayerManager.getInstance().setUiBeginTime(true, System.currentTimeMillis());
            }

            // stop gets fromOtherPage, and keep-alive is turned off only after the float has
            // stopped.
            LivingFloatingMediaManager.getInstance().stop(fromOtherPage);
            LivingFloatingMediaManager.updateKeepAlive(false);
        }else {
            AVLivePlayerManager.getInstance().setUiBeginTime(true, System.currentTimeMillis());
        }

        // start activity from the application context, add new task flag
        if (!(context instanceof Activity)) {
            params.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(params);

    }

    /**
     * Same seat check as gotoLivingRoomWithConfirm. Inside each branch, playRoom runs after
     * startLivingRoom, so a leaveChannel2 for a different room happens before the new stream is
     * pre-pulled.
     */
    public synchronized static void gotoLivingRoomWithBean(final Context context, final Intent params, final RoomBean roomBean) {
        if(isOnMicVoiceRoom() && (context instanceof Activity)){
            new CommonTextDialog((Activity) context)
                    .setMessage(ResourceUtils.getString5(R.string.voiceroom_onmic_leave_popup))
                    .setPositiveVisible(true)
                    .setNegativeVisible(true)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                            startLivingRoom(context, params);
                            playRoom(roomBean);
                        }
                    })
                    .show();
        }else{
            startLivingRoom(context, params);
            playRoom(roomBean);
        }
    }

    /**
     * Like gotoLivingRoomWithBean without the confirmation: the activity starts, then the room is
     * pre-pulled.
     */
    public synchronized static void startLivingRoomWithBean(Context context, Intent params, RoomBean roomBean) {
        startLivingRoom(context, params);
        playRoom(roomBean);
    }

    /**
     * Builds a new intent holding only from, roomId, anchorId and templateType, and always goes
     * through the confirmation path.
     */
    public synchronized static void gotoLivingRoomById(Context context, long anchorId, long roomId, int templateTyp, String source) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", source);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putInt("templateType", templateTyp);
        intent.putExtras(bundle);
        gotoLivingRoomWithConfirm(context, intent);
    }

    /**
     * Shorthand for playRoom with startPlay set to true.
     */
    public synchronized static void playRoom(RoomBean bean){
        playRoom(bean, true);
    }

    public synchronized static void playRoom(RoomBean bean, boolean startPlay){
        // A null bean does nothing. Template types 1, 2 and 3 pass through, and any other value is
        // sent as 0; for example, type 5 is pre-pulled as template 0.
        if (bean != null) {
            int type = bean.getTemplateType();
            long realAnchorId = bean.getAnchorId();
            long roomId = bean.getId();
            int multiCode = LivingRoomUtil.getMultiLineCode();
            if (type == 1 || type == 2 ||type==3) {
                LivingMediaSessionManager.getInstance().prePullStream(multiCode, realAnchorId, roomId, type, false, startPlay,bean.getmStreamPkg());
            } else {
                LivingMediaSessionManager.getInstance().prePullStream(multiCode, realAnchorId, roomId, 0, false, startPlay,bean.getmStreamPkg());
            }
        }
    }

    /**
     * Starts from the current float-interact bean, or a new one when none is set, and applies the
     * codes in order, so the last known code wins. Example: (PRESS_CONTENT, PRESS_CLOSE) ends with
     * only the close flag true. Unknown codes and empty input still write the bean back with
     * setPropertiesValue(bean, true).
     */
    private static void setFloatingPressState(int ... states) {
        int length = states.length;
        LivingFloatInteractBean bean = LivingRoomManager
                .getInstance()
                .getFloatInteractProperty()
                .getPropertiesValue();
        if(bean == null) {
            bean = new LivingFloatInteractBean();
        }

        for (int i = 0; i < length; i++) {
            switch (states[i]) {
                case PRESS_CONTENT:
                    bean.setFloatingContentPress(true);
                    bean.setFloatingClosePress(false);
                    bean.setFloatingFullScreenPress(false);
                    break;
                case PRESS_FULL_SCREEN:
                    bean.setFloatingContentPress(false);
                    bean.setFloatingClosePress(false);
                    bean.setFloatingFullScreenPress(true);
                    break;
                case PRESS_CLOSE:
                    bean.setFloatingContentPress(false);
                    bean.setFloatingClosePress(true);
                    bean.setFloatingFullScreenPress(false);
                    break;
                default :
                    break;
            }
        }

        LivingRoomManager.getInstance().getFloatInteractProperty().setPropertiesValue(bean, true);
    }
    /** 从浮窗进入直播间时的来源标记 */
    private static final String ROOM_SOURCE_FLOAT = "float";

    /**
     * Opens the settings activity with hiddenNightMode set to true.
     */
    public static void openSettingsPage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hiddenNightMode", true);
        PageFly.startPageWithArgs(context,"com.dallevex.nimo.mine.ui.SettingActivity",bundle);
    }

    public static void putRoomExtras(Intent params,Intent source){
        // Either intent being null logs and returns without touching params.
        if(null ==params ||null ==source){
            LogUtil.info(TAG, "params is null!!");
            return;
        }
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // "from" is always set to the float marker; the room fields are added only when a current
        // room bean exists.
        Bundle bundle = new Bundle();
        bundle.putString("from", LivingFloatingVideoUtil.ROOM_SOURCE_FLOAT);
        if(roomBean!=null){
            bundle.putString("avatar_url",roomBean.getAnchorAvatarUrl());
            // The room and anchor ids prefer values already on the source intent and fall back to
            // the current room bean.
            bundle.putLong("roomId", source.getLongExtra("roomId",roomBean.getId()));
            bundle.putLong("anchorId", source.getLongExtra("anchorId",roomBean.getAnchorId()));
            List<HomeRoomScreenShotBean> roomScreenshots = roomBean.getRoomScreenshots();
            // Uses the first screenshot's URL as the cover, or a fixed fallback string when the
            // list is null or empty.
            bundle.putString("cover",roomScreenshots != null && roomScreenshots.size() > 0? roomScreenshots.get(0).getUrl():"http://");
            bundle.putString("title", roomBean.getRoomTheme());
            // Each of these copies the source intent's value, with 0 or false as the default when
            // it is absent.
            bundle.putInt("templateType",source.getIntExtra("templateType",0));
            bundle.putInt("businessType",source.getIntExtra("businessType",0));
            bundle.putBoolean("followStatus",source.getBooleanExtra("followStatus",false));
            bundle.putInt("fanCount",source.getIntExtra("fanCount",0));
            bundle.putLong("room_type_list",source.getLongExtra("room_type_list",0));
        }
        // putExtras merges into any extras the intent already has; keys written here override
        // existing ones with the same name.
        params.putExtras(bundle);
    }

    /**
     * Opens the living room from a ready intent, without the confirmation and without a room bean.
     */
    public synchronized static void startLivingRoomDirectly(Context context, Intent params) {
        startLivingRoom(context, params);
    }
}
