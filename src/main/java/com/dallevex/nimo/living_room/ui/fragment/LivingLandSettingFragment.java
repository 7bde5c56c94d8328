/*
 * Runs the landscape settings panel of a live room: it loads saved preferences and barrage config
 * into seek bars and toggles. On each user change it posts an event or message-bus value, stores
 * the preference where it keeps one, and sends a tracking event. initViews sets up the
 * screen-display row first, then loadData wires the two report texts, the four seek bars and the
 * chat-mode icons. onClick routes every tap by view id to the display-mode, report,
 * mTvCantonReport dialog or chat-mode handlers. The chatMode and screenDisplayMode fields only
 * remember the last choice; the lasting values live in the helper singletons.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingSeekEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;

/**
 * The fragment is the click listener for every tappable view it wires, and it reads the
 * isLandscape flag it inherits when the configuration changes.
 */
public class LivingLandSettingFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static final String TAG = "LivingLandSettingFragment";

    @BindView(R.id.living_land_setting_container)
    View mRootContainer;
    @BindView(R.id.tv_setting_report)
    TextView mTvReport;
    @BindView(R.id.tv_setting_caton)
    TextView mTvCantonReport;
    @BindView(R.id.sb_barrage_trans)
    SeekBar mSeekBarrageTrans;
    @BindView(R.id.sb_barrage_size)
    SeekBar mSeekBarrageSize;
    @BindView(R.id.sb_barrage_speed)
    SeekBar mSeekBarrageSpeed;
    @BindView(R.id.sb_barrage_brightness)
    SeekBar mSeekScreenBrightness;

    @BindView(R.id.wrap_screen_display_setting)
    View mScreenDisplaySetting;

    @BindView(R.id.tv_screen_display_auto)
    TextView tvScreenDisplayAuto;
    @BindView(R.id.tv_screen_display_stretch)
    TextView tvScreenDisplayStretch;
    /**
     * System screen brightness scaled to 0..1 by dividing the 0..255 setting by 255; it stays 0
     * when the setting cannot be read.
     */
    private float brightness;
    /**
     * Built on the first tap of mTvCantonReport and reused for later taps.
     */
    private CommonTextDialog cantonDialog;

    @BindView(R.id.wrap_chat_mode_setting)
    View mChatModeSetting;
    @BindView(R.id.iv_chat_mode_barrage)
    ImageView ivChatModeBarrage;
    @BindView(R.id.iv_chat_mode_bubble)
    ImageView ivChatModeBubble;
    @BindView(R.id.iv_chat_mode_chatroom)
    ImageView ivChatModeChatRoom;

    /**
     * Last mode picked in this fragment (1 for auto, 2 for stretch, per onClick); it starts at 0
     * and is not loaded from the saved mode, so the first tap on either button always saves and
     * posts.
     */
    private int screenDisplayMode;

    public static LivingLandSettingFragment newInstance() {
        return new LivingLandSettingFragment();
    }

    /**
     * Read once at construction, then read again from the helper in setupChatMode and
     * handleChatModeClick so it follows the stored value.
     */
    private int chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_setting_land;
    }

    @Override
    protected void initViews() {
        setupScreenDisplay();
    }

    private void setupScreenDisplay() {
        boolean hasNavigationBarShowing = SystemUI.is16V9Screen(getActivity());
        // The row is hidden below API 24 (N) or when is16V9Screen reports true, and the stored
        // display mode is reset before hiding it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || hasNavigationBarShowing) {
            LivingSpHelper.getInstance().resetDisplayMode();
            mScreenDisplaySetting.setVisibility(View.GONE);
            return;
        }

        mScreenDisplaySetting.setVisibility(View.VISIBLE);
        tvScreenDisplayAuto.setOnClickListener(this);
        tvScreenDisplayStretch.setOnClickListener(this);

        // The saved mode only drives tracking and the button highlight; screenDisplayMode is left
        // unchanged here.
        int savedMode = LivingSpHelper.getInstance().getDisplayMode();
        LandDataTrackerHelper.trackSysViewMode(savedMode);
        updateScreenDisplayButtons(savedMode);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected void loadData() {
        mTvReport.setOnClickListener(this);
        mTvCantonReport.setOnClickListener(this);
        // Transparency defaults to 50 when nothing was saved, and it is written back only when the
        // thumb is released.
        int barrageTrans = SharedPreferenceManager.getInt("preference_setting", "barrage_trans", 50);
        mSeekBarrageTrans.setProgress(barrageTrans);
        mSeekBarrageTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                HashMap<String, String> value = new HashMap<>();
                value.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().trackEvent("adjust_barrage_transparency", value);
                // Posting only in onStopTrackingTouch means a drag sends one event with the final
                // value rather than one per step.
                EventBusManager.post(new LivingSeekEvent(2011, seekBar.getProgress()));
                SharedPreferenceManager.putInt("preference_setting", "barrage_trans", seekBar.getProgress());
            }
        });
        // The size bar starts from BarrageConfig's channel type, and its release posts code 2010
        // without writing a preference here.
        int barrageSize = BarrageConfig.getChannelType();
        mSeekBarrageSize.setProgress(barrageSize);
        mSeekBarrageSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                HashMap<String, String> value = new HashMap<>();
                value.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().trackEvent("adjust_barrage_font", value);
                EventBusManager.post(new LivingSeekEvent(2010, seekBar.getProgress()));
            }
        });
        int barrageSpeed = BarrageConfig.getBarrageSpeed();
        // Progress is stored as max minus speed, e.g. a speed of 8000 puts the thumb at 25500 -
        // 8000 = 17500.
        final int BARRAGE_SPEED_PROGRESS_MAX = 25500;
        mSeekBarrageSpeed.setMax(BARRAGE_SPEED_PROGRESS_MAX);
        mSeekBarrageSpeed.setProgress(BARRAGE_SPEED_PROGRESS_MAX - barrageSpeed);
        mSeekBarrageSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // the seek bar runs inverted: a higher progress means a faster barrage
                int speed = Math.max(mSeekBarrageSpeed.getMax() - seekBar.getProgress(), 1000);
                // The value sent is clamped to at least 1000, e.g. releasing at 25000 gives 25500
                // - 25000 = 500, which is raised to 1000.
                EventBusManager.post(new LivingSeekEvent(2012, speed));
                HashMap<String, String> value = new HashMap<>();
                // Tracked as an integer percentage of the bar, e.g. progress 25000 gives 2500000 /
                // 25500 = 98.
                value.put("result", seekBar.getProgress()*100/ BARRAGE_SPEED_PROGRESS_MAX + "");
                DataTrackerManager.getInstance().trackEvent("adjust_barrage_speed", value);
            }
        });
        try {
            brightness = Settings.System.getInt(getActivity().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        int screenBrightness = SharedPreferenceManager.getInt("preference_setting", "screen_brightness", -1);
        // A stored -1 means no value was ever saved, so the bar starts from the system brightness
        // times its max, e.g. a system value of 255 gives 1.0 and a full bar.
        mSeekScreenBrightness.setProgress(screenBrightness == -1 ? (int) (brightness * mSeekScreenBrightness.getMax()) : screenBrightness);
        mSeekScreenBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving the bar's own progress makes the next opening restore it instead of
                // recomputing it from the system setting.
                EventBusManager.post(new LivingSeekEvent(2013, seekBar.getProgress()));
                HashMap<String, String> value = new HashMap<>();
                value.put("result", seekBar.getProgress() + "");
                DataTrackerManager.getInstance().trackEvent("adjust_screen_brightness", value);
                SharedPreferenceManager.putInt("preference_setting", "screen_brightness", seekBar.getProgress());
            }
        });

        // Chat-mode icons are wired last, after all seek bars have been set up.
        setupChatMode();
    }

    private void setupChatMode() {
        ivChatModeChatRoom.setOnClickListener(this);
        ivChatModeBubble.setOnClickListener(this);
        ivChatModeBarrage.setOnClickListener(this);
        chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();

        // Only mode 1 makes the barrage settings area visible; modes 2 and 3 leave its visibility
        // as laid out, and any other value selects no icon.
        if (1 == chatMode) {
            selectBarrageMode();
            if (mChatModeSetting != null) {
                mChatModeSetting.setVisibility(View.VISIBLE);
            }
        } else if (2 == chatMode) {
            selectBubbleMode();
        } else if (3 == chatMode) {
            selectChatRoomMode();
        }
    }

    /**
     * Each select method marks exactly one of the three icons selected and clears the other two.
     */
    private void selectBubbleMode() {
        setBarrageSelected(false);
        setBubbleSelected(true);
        setChatRoomSelected(false);
    }

    private void selectChatRoomMode() {
        setBarrageSelected(false);
        setBubbleSelected(false);
        setChatRoomSelected(true);
    }

    private void selectBarrageMode() {
        setBarrageSelected(true);
        setBubbleSelected(false);
        setChatRoomSelected(false);
    }

    /**
     * The view fields are nulled by unbind, so each setter checks for null before touching its
     * icon.
     */
    private void setBarrageSelected(boolean selected) {
        if (ivChatModeBarrage != null) {
            ivChatModeBarrage.setSelected(selected);
        }
    }

    private void setBubbleSelected(boolean selected) {
        if (ivChatModeBubble != null) {
            ivChatModeBubble.setSelected(selected);
        }
    }

    private void setChatRoomSelected(boolean selected) {
        if (ivChatModeChatRoom != null) {
            ivChatModeChatRoom.setSelected(selected);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    /**
     * Showing uses the horizontal animator, and hiding uses the inverse one.
     */
    @Override
    public Animator createAnimator(View animView, boolean visible) {
        if (visible) {
            return LivingNoteVisible.createHorizontalAnimator(animView, true, null);
        } else {
            return LivingNoteVisible.createHorizontalInverseAnimator(animView, false, null);
        }
    }

    /**
     * The anonymous presenter adds nothing to AbsBasePresenter's attachView.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object event) {
                super.attachView(event);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Any id not matched here falls through to handleChatModeClick, which handles the three
        // chat-mode icons.
        int id = v.getId();
        switch (id) {
            case R.id.tv_screen_display_auto:
                setScreenDisplayMode(1);
                break;
            case R.id.tv_screen_display_stretch:
                setScreenDisplayMode(2);
                break;
            // Report sends two tracking events with different keys, then posts a LivingClickEvent
            // with code 1006.
            case R.id.tv_setting_report: {
                LivingClickEvent event = new LivingClickEvent();
                HashMap<String, String> queryMap = new HashMap<>();
                HashMap<String, String> extMap = new HashMap<>();
                extMap.put("way", "game");
                queryMap.put("screen", "full");
                DataTrackerManager.getInstance().trackEvent("live_report_click", extMap);
                DataTrackerManager.getInstance().trackEvent("liveroom_report_click", queryMap);
                event.setCode(1006);
                EventBusManager.post(event);
                break;
            }
            case R.id.tv_setting_caton:
                showCantonReportDialog();
                break;
            default:
                handleChatModeClick(v);
                break;
        }
    }

    public void handleChatModeClick(View v) {
        // The comparison is made against the stored mode, not against this fragment's earlier
        // choice.
        chatMode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();
        int newChatMode = -1;
        // The icon highlight is updated before the equality check, so tapping the current mode
        // refreshes the highlight and then returns without saving or posting.
        switch (v.getId()) {
            case R.id.iv_chat_mode_barrage:
                selectBarrageMode();
                newChatMode = 1;
                break;
            case R.id.iv_chat_mode_bubble:
                newChatMode = 2;
                selectBubbleMode();
                break;
            case R.id.iv_chat_mode_chatroom:
                newChatMode = 3;
                selectChatRoomMode();
                break;
            default:
                break;
        }

        if (chatMode == newChatMode) {
            return;
        }
        //显隐弹幕属性设置区域
        if (mChatModeSetting != null) {
            mChatModeSetting.setVisibility(newChatMode == 1 ? View.VISIBLE : View.GONE);
        }
        LandBarrageChatStatusHelper.getInstance().saveBarrageChatMode(newChatMode);
        // Listeners of "barrage_chat_mode_changed" receive the new mode number.
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed")
                .post(newChatMode);
        LandBarrageChatStatusHelper.getInstance().saveBarrageChatMode(newChatMode);
        //数据上报
        LandDataTrackerHelper.trackChatPanelResult(newChatMode);
    }

    private void setScreenDisplayMode(int screenDisplayMode) {
        // Tapping the already chosen mode does nothing further.
        if (this.screenDisplayMode == screenDisplayMode) {
            return;
        }
        this.screenDisplayMode = screenDisplayMode;

        updateScreenDisplayButtons(screenDisplayMode);

        saveScreenDisplayMode(screenDisplayMode);
    }

    private void updateScreenDisplayButtons(int mode) {
        // The chosen button gets white text and the shape_control_btn background, and the other
        // gets translucent text with its background removed via resource 0; modes other than 1 and
        // 2 change neither button.
        int colorChecked = getResources().getColor(R.color.color_white);
        int colorUnchecked = getResources().getColor(R.color.color_80ffffff);
        if (mode == 1) {
            tvScreenDisplayAuto.setTextColor(colorChecked);
            tvScreenDisplayAuto.setBackgroundResource(R.drawable.shape_control_btn);
            tvScreenDisplayStretch.setTextColor(colorUnchecked);
            tvScreenDisplayStretch.setBackgroundResource(0);
        } else if (mode == 2) {
            tvScreenDisplayStretch.setTextColor(colorChecked);
            tvScreenDisplayStretch.setBackgroundResource(R.drawable.shape_control_btn);
            tvScreenDisplayAuto.setTextColor(colorUnchecked);
            tvScreenDisplayAuto.setBackgroundResource(0);
        }
    }

    private void saveScreenDisplayMode(int screenDisplayMode) {
        // The mode is stored, then posted on "messagebus_living_video_scale_mode", then tracked as
        // a user choice.
        LivingSpHelper.getInstance().saveDisplayMode(screenDisplayMode);
        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode")
                .post(screenDisplayMode);
        LandDataTrackerHelper.trackUsrViewMode(screenDisplayMode);
    }

    private void showCantonReportDialog() {
        // The dialog needs a live activity and an attached fragment, otherwise the tap is ignored.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }

        if (cantonDialog == null) {
            cantonDialog = new CommonTextDialog(getActivity());
        }
        // A dialog already on screen is not set up or shown again.
        if (cantonDialog.isShowing()) {
            return;
        }

        cantonDialog.setNegativeText(ResourceUtils.getString(getContext(), R.string.base_text_cancel))
                .setMessage(ResourceUtils.getString(getContext(), R.string.living_room_report_canton))
                .setNegativeVisible(true)
                .setPositiveText(ResourceUtils.getString(getContext(), R.string.base_text_confirm))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {

                    @Override
                    public void onNegativeClick(BaseCommonDialog mCommonDialog, View view) {
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_CATON_REPORT_CANCEL, null);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog mCommonDialog, View view) {
                        mCommonDialog.dismiss();
                        reportDeviceInfo();
                    }
                }).setCanceledOnTouchOutside(true).show();
    }

    private void reportDeviceInfo() {
        // The app version is built as versionName_versionCode.
        String appVersion = VersionUtil.getVersionName(NiMoApplication.getContext())
                + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        HashMap<String, String> extend = new HashMap<>();
        RoomBean roomInfo = LivingRoomManager.getInstance().getRoomProperty().getValue();
        // game_id falls back to 0 when the room property holds no RoomBean.
        extend.put("game_id", "" + (roomInfo != null?roomInfo.getRoomType():0));
        extend.put("phone", android.os.Build.MODEL);
        extend.put("app", appVersion);
        extend.put("system", android.os.Build.VERSION.RELEASE);
        extend.put("streamer", LivingRoomManager.getInstance().getAnchorId() + "");
        extend.put("uid", getUserId() + "");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_CATON_REPORT, extend);
    }

    /**
     * 获取用户uid
     */
    public long getUserId() {
        // A logged-in user's id comes first; otherwise the uid from login data is used, and -1 is
        // returned when there is none.
        if (UserMgr.getInstance().isLogged()) {
            return UserMgr.getInstance().getUserId();
        }
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        return loginData == null ? -1 : loginData.uid;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The panel is shown only in landscape and hidden otherwise.
        if (mRootContainer != null) {
            mRootContainer.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Network state, event-center and connectivity callbacks are left empty here.
     */
    @Override
    protected void onNetStateChanged(int screenMode) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetConnected() {

    }
}
