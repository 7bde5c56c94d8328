/*
 * A deprecated voice-room more-options sheet with two entries: a caton report and the animated
 * game emoji sheet. The game entry shows a red dot until it is first opened, remembered in shared
 * preferences. It then opens AudioGifGameDialog for the same room and closes itself. The report
 * entry shows a one-button text dialog; its button logs a confirm event and a caton report that
 * trackGameInfo builds from the app version, device, room and user id. The sheet closes on a
 * change to landscape.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.Gravity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音房更多dialog
 */
@Deprecated
public class AudioMoreDialog extends BaseDialogFragment {
    public static final String TAG = "AudioMoreDialog";
    private RoomBean roomBean;
    /**
     * Created on first use and reused by later clicks.
     */
    private CommonTextDialog textDialog;

    public static AudioMoreDialog newInstance(RoomBean roomBean) {
        AudioMoreDialog dialog = new AudioMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.more_dialog);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomBean = (RoomBean) arguments.getSerializable("roomBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_more_dialog_layout, null, false);
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.rlt_caton).setOnClickListener(this::onCatonClick);
        //游戏红点
        boolean red_point = SharedPreferenceManager.getBoolean("living_preference", "living_audio_gif_game_red_point", true);
        ImageView gamePoint = view.findViewById(R.id.imv_gif_redpoint);
        if (red_point) {
            // Only made visible here; otherwise the layout's own visibility applies.
            gamePoint.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.rlt_gif_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gamePoint.setVisibility(View.GONE);
                // Persisting false hides the dot in every later sheet, not just this one.
                SharedPreferenceManager.putBoolean("living_preference", "living_audio_gif_game_red_point", false);
                AudioGifGameDialog dialog = AudioGifGameDialog.newInstance(roomBean);
                // The game sheet is shown before this sheet dismisses itself.
                showDialog(dialog, AudioGifGameDialog.TAG);
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private void onCatonClick(View v) {
        showCautionDialog();
    }

    /**
     * 显示卡顿弹窗
     */
    private void showCautionDialog() {
        // Stops when the activity is unusable or the fragment is detached, since both the dialog
        // and its strings need them.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        if (textDialog == null) {
            textDialog = new CommonTextDialog(getActivity());
        }
        // A dialog already on screen is left as it is rather than set up and shown again.
        if (textDialog.isShowing()) {
            return;
        }
        textDialog.setTitle(ResourceUtils.getString(getContext(), R.string.caption_dialog_title))//标题文字
                .setMessage(ResourceUtils.getString(getContext(), R.string.caption_dialog_caption))//内容文字
                .setMessageGravity(Gravity.CENTER)//设置内容以中心显示
                .setPositiveText(ResourceUtils.getString(getContext(), R.string.caption_dialog_button))//设置按钮文字
                .setNegativeVisible(false)
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View v) {
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.CATON_DIALOG_CONFIRM, null);
                        baseCommonDialog.dismiss();
                        trackGameInfo();
                    }

                    // Cancel closes the dialog and then sends the caton report. Confirm logs
                    // the confirm event and also sends the caton report.
                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View v) {
                        baseCommonDialog.dismiss();
                        trackGameInfo();
                    }
                }).show();
    }

    private void trackGameInfo() {
        String app = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        Map<String, String> propMap = new HashMap<>();
        // Both stay 0 without a room. game_id takes the room type and anchorId takes the room id.
        long game_id = 0;
        long anchorId = 0;
        if (roomBean != null) {
            game_id = roomBean.getRoomType();
            anchorId = roomBean.getId();
        }
        propMap.put("game_id", "" + game_id);
        propMap.put("phone", Build.MODEL);
        propMap.put("app", app);
        propMap.put("system", "" + Build.VERSION.RELEASE);
        // A zero id from the room falls back to LivingRoomManager's anchor id.
        propMap.put("streamer", anchorId == 0 ? LivingRoomManager.getInstance().getAnchorId() + "" : anchorId + "");
        propMap.put("uid", "" + getUserId());
        DataTrackerManager.getInstance().trackEvent(LivingConstant.CATON_REPORT, propMap);
    }

    /**
     * Gives the logged-in user's id. When not logged in, it gives the uid from any stored login
     * data, or -1 when there is none.
     */
    public long getUserId() {
        if (UserMgr.getInstance().isLogged()) {
            return UserMgr.getInstance().getUserId();
        } else {
            AppLoginData loginData = UserMgr.getInstance().getLoginData();
            if (loginData != null) {
                return loginData.uid;
            }
            return -1;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

}
