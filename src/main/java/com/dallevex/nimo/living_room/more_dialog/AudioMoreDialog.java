/*
 * Builds the bottom sheet of extra actions for a voice room and sends each tap to the screen,
 * dialog, web page or event that action needs. onCreate reads view models shared with the host
 * activity. onViewCreated then fills three lists (general, tool and game items) from login state,
 * room role, voice state, remote switches and a whitelist, and gives each list its own horizontal
 * adapter only when it holds items. Later changes arrive through LiveData: the family call item is
 * added or removed as clump info arrives, and the pickup icon follows the pickup switch. A tap on
 * a clickable item is tracked when a room is set, then handled by the item's numeric id.
 */
package com.dallevex.nimo.living_room.more_dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.ui.RoomSettingActivity;
import com.dallevex.nimo.living_room.ui.fragment.HospitalityChooiseDialog;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioGiftRecordFragment;
import com.dallevex.nimo.living_room.ui.music.dialog.MusicPagerDialog;
import com.dallevex.nimo.living_room.ui.music.manager.SoundEffectManager;
import com.dallevex.nimo.living_room.ui.utils.FamilyCallDialogUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GoldSlotGameViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioAssemblyDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceCharmOperateDialog;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房更多功能弹窗
 */
public class AudioMoreDialog extends BaseDialogFragment {
    public static final String TAG = "AudioMoreDialog";
    /**
     * Item ids stored in each MoreFunctionBean. The click switch and getTrackName branch on them,
     * and getItemViewType treats any id of 200 or more as a large item. For example, TYPE_SETTING
     * (100) binds at normal size and TYPE_COUPLE_MATCH (200) binds with a 50dp icon.
     */
    public static final int TYPE_MESSAGE = 4;
    public static final int TYPE_MUSIC = 10;
    public static final int TYPE_SOUND_EFFECT = 11;
    public static final int TYPE_CALL_UP = 15;
    public static final int TYPE_DURATION_TASK = 18;
    public static final int TYPE_GIFT_RECORD = 20;
    public static final int TYPE_FAMILY_CALL = 25;
    public static final int TYPE_LAG = 50;
    public static final int TYPE_SHARE = 90;
    public static final int TYPE_SETTING = 100;
    public static final int TYPE_COUPLE_MATCH = 200;
    public static final int TYPE_CHARM_OPERATION = 201;
    public static final int TYPE_RECEPTION_SEAT = 202;
    public static final int TYPE_SLOT_MACHINE = 300;
    public static final int TYPE_DIAMOND_GAME = 301;
    public static final int TYPE_GOLD_BEAN_GAME = 302;
    public static final int TYPE_HAPPY_SHAKE = 303;
    /**
     * General items shown in the first row. The field is filled by setupMoreItems and later
     * changed by updateFamilyCallItem. moreAdapter holds this same list reference, so edits show
     * up after notifyDataSetChanged.
     */
    private List<MoreFunctionBean> moreItems = new ArrayList<>();
    /**
     * Tool and game rows. Each is filled once during setupMoreItems. If a list ends up empty, its
     * title and RecyclerView keep their layout visibility and its adapter field stays null.
     */
    private List<MoreFunctionBean> toolItems = new ArrayList<>();
    private List<MoreFunctionBean> gameItems = new ArrayList<>();
    private TextView toolTitleText;
    private TextView gameTitleText;
    private RecyclerView moreRecyclerView;
    private RecyclerView toolRecyclerView;
    private RecyclerView gameRecyclerView;
    private MoreFunctionAdapter moreAdapter;
    private MoreFunctionAdapter gameAdapter;
    private MoreFunctionAdapter toolAdapter;
    /**
     * Created lazily on the first lag tap and reused afterwards, so repeated taps never stack a
     * second copy while one is showing.
     */
    private CommonTextDialog feedbackDialog;
    private RoomBean roomBean;
    /**
     * Set only while the family call entry is in moreItems, so updateFamilyCallItem can tell
     * whether to add or remove it.
     */
    private MoreFunctionBean familyCallItem;
    private FamilyViewModel familyViewModel;
    /**
     * Copy of the pairing-active value taken in onCreate. It decides once whether the pickup item
     * exists, and the couple match click checks it again before toggling.
     */
    private boolean pickupEnabled;
    /**
     * Kept in a field so the pickup switch observer and the click handler can swap its icon and
     * clear its red point in place.
     */
    private MoreFunctionBean coupleMatchItem;
    private PickupViewModel pickupViewModel;
    private GoldSlotGameViewModel goldSlotGameViewModel;
    private MoreFunctionBean receptionSeatItem;

    public AudioMoreDialog() {
    }

    /**
     * Arguments start empty. The room is supplied separately through setRoomBean, so that call
     * must come before the view is created for the room-dependent items and tracking to see it.
     */
    public static AudioMoreDialog newInstance() {
        AudioMoreDialog fragment = new AudioMoreDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Stored only in a field, not in the arguments bundle. Every roomBean use in this class checks
     * for null first.
     */
    public void setRoomBean(RoomBean mRoomBean) {
        roomBean = mRoomBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The view models are scoped to the activity, so this dialog reads the same instances as
        // the other room screens, including whitelist data already loaded into
        // goldSlotGameViewModel.
        familyViewModel = ViewModelProviders.of(getActivity()).get(FamilyViewModel.class);
        pickupViewModel = ViewModelProviders.of(getActivity()).get(PickupViewModel.class);
        goldSlotGameViewModel = ViewModelProviders.of(getActivity()).get(GoldSlotGameViewModel.class);
        if (pickupViewModel != null) {
            // A null LiveData value counts as inactive, so the pickup item appears only when
            // pairing is explicitly true at creation time.
            pickupEnabled = pickupViewModel.getPairingActive().getValue() != null && pickupViewModel.getPairingActive().getValue();
            // The fragment itself is the lifecycle owner, so updates stop when the dialog is
            // destroyed.
            pickupViewModel.getPickupSwitch().observe(this, this::updateCoupleMatchIcon);
        }
    }

    /**
     * Swaps the pickup icon between active and normal to follow the switch. A null value is
     * ignored, and nothing changes when no pickup item was created.
     */
    private void updateCoupleMatchIcon(Boolean result) {
        if (result == null) {
            return;
        }
        if (result) {
            if (coupleMatchItem != null) {
                coupleMatchItem.setImageResourceId(R.drawable.ic_couple_match_active);
                toolAdapter.notifyDataSetChanged();
            }
        } else {
            if (coupleMatchItem != null) {
                coupleMatchItem.setImageResourceId(R.drawable.ic_couple_match);
                toolAdapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the window layout is applied separately in setupWindow.
        View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.audio_more_dialog_layout, null, false);

        toolTitleText = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_tool);
        gameTitleText = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_game);
        moreRecyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view_more);
        toolRecyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view_tool);
        gameRecyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view_game);
        return view;
    }


    @Override
    public void onViewCreated(final View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // All three lists must be filled before the adapters are built, because each row is shown
        // only when its list is non-empty.
        setupMoreItems();
        moreAdapter = new MoreFunctionAdapter(moreItems);
        moreRecyclerView.setAdapter(moreAdapter);
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (!toolItems.isEmpty()) {
            toolTitleText.setVisibility(View.VISIBLE);
            toolRecyclerView.setVisibility(View.VISIBLE);
            toolAdapter = new MoreFunctionAdapter(toolItems);
            toolRecyclerView.setAdapter(toolAdapter);
            toolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        if (!gameItems.isEmpty()) {
            gameTitleText.setVisibility(View.VISIBLE);
            gameRecyclerView.setVisibility(View.VISIBLE);
            gameAdapter = new MoreFunctionAdapter(gameItems);
            gameRecyclerView.setAdapter(gameAdapter);
            gameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // Page-show tracking needs the anchor id, so it is skipped when no room was set.
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(roomBean.anchorId));
            map.put("type", "voice");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/room_more_feature", map);
        }
        // Observe first, then fetch, so the response for the current room id reaches
        // updateFamilyCallItem.
        familyViewModel.roomClumpInfo.observe(this, this::updateFamilyCallItem);
        familyViewModel.fetchRoomClumpInfo(LivingRoomManager.getInstance().getRoomId());
    }

    private void updateFamilyCallItem(GetWealthFamilyRoomClumpInfoRsp rsp) {
        // The entry appears only when both flags equal 1. Any other pair, such as auth 1 with
        // switch 0, removes an existing entry.
        if (rsp.iStartClumpAuth == 1 && rsp.iOpenSwitch == 1) {
            // The family call item is kept in a field so the else branch can find and remove it;
            // removing it clears the field, so a later switch-on adds it again.
            if (familyCallItem == null) {
                familyCallItem = new MoreFunctionBean(getString(R.string.wealth_family_3475), R.drawable.ic_show_family_call, TYPE_FAMILY_CALL);
                // The red point default is true and stays on until the family call item is tapped,
                // which writes false to the same preference key.
                familyCallItem.setShowNoticeRedPoint(SharedPreferenceManager.getBoolean("living_preference", "living_show_family_call_red_point", true));
                moreItems.add(familyCallItem);
                // Re-sorts with MoreFunctionBean's natural order, so the new entry takes its
                // ordered place rather than the end.
                Collections.sort(moreItems);
                moreAdapter.notifyDataSetChanged();
            }
        } else {
            if (familyCallItem != null && moreItems.contains(familyCallItem)) {
                moreItems.remove(familyCallItem);
                familyCallItem = null;
                Collections.sort(moreItems);
                moreAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void setupWindow(Window window) {
        // The sheet is pinned to the bottom at full width and content height, with 0f passed as
        // the first numeric style argument.
        CommonExtensionsKt.applyWindowStyle(window, 0f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    /**
     * Order matters: the general items are sorted once after being added, then tool items are
     * appended unsorted, and setupGameItems runs last.
     */
    private void setupMoreItems() {
        MoreFunctionBean message = new MoreFunctionBean(getString(R.string.user_profile_message), R.drawable.ic_audio_more_message, TYPE_MESSAGE);
        MsgCenterNotifyManager.UnreadNotification un = MsgCenterNotifyManager.getInstance().unreadNotification.getPropertiesValue();
        // 会话未读消息
        if (un != null) {
            if (un.getUnreadCount() > 0) {
                message.setNoticeNumber(un.getUnreadCount());
            } else {
                message.setShowNoticeRedPoint(un.isShowRedPoint());
            }
        }
        moreItems.add(message);
        moreItems.add(new MoreFunctionBean(getString(R.string.feedback_lag), R.drawable.ic_audio_kadun, TYPE_LAG));
        moreItems.add(new MoreFunctionBean(getString(R.string.live_draw_share), R.drawable.ic_audio_more_share, TYPE_SHARE));
        // The default is true, so the red point shows until the setting item is tapped, which
        // stores false.
        boolean settingIcon = SharedPreferenceManager.getBoolean("living_preference", "pref_key_voice_theme_red_point_menu", true);
        MoreFunctionBean setting = new MoreFunctionBean(getString(R.string.voice_admin_room_setting), R.drawable.ic_room_settings, TYPE_SETTING);
        setting.setShowNoticeRedPoint(settingIcon);
        moreItems.add(setting);

        // The sound effect entry is on by default; the remote config removes it only when it
        // returns a value other than 1.
        if (ABTestManager.getInstance().getIntConfig("voice_sound_effect_function_switch", 1) == 1) {
            moreItems.add(new MoreFunctionBean(getString(R.string.voiceroom_sound_effect), R.drawable.ic_room_sound_effect, TYPE_SOUND_EFFECT));
        }

        // Call-up appears only for the room's anchor, judged by comparing the room's anchor id
        // with the logged-in user id.
        if (LivingRoomManager.getInstance().getAnchorId() == UserMgr.getInstance().getUdbUserId()) {
            moreItems.add(new MoreFunctionBean(getString(R.string.voiceroom_callup), R.drawable.living_assembly_more_icon, TYPE_CALL_UP));
        }
        if (LivingAudioManager.getInstance().isVoiceRoomFlag()) {
            MoreFunctionBean durationTaskFunction = new MoreFunctionBean(getString(R.string.streamer_duration_task), R.drawable.ic_dutation_task_dialog, TYPE_DURATION_TASK);
            moreItems.add(durationTaskFunction);
        }
        MoreFunctionBean giftRecord = new MoreFunctionBean(getString(R.string.liveroom_gift_record_title), R.drawable.ic_gift_record_dialog, TYPE_GIFT_RECORD);
        MoreFunctionBean bgmFunction = new MoreFunctionBean(getString(R.string.voiceroom_music), R.drawable.ic_music, TYPE_MUSIC);

        // Gift record needs an active voice session. Music also needs a voice state other than 1,
        // and the click handler checks the same condition again.
        if (LivingAudioManager.getInstance().isVoiceActive()) {
            moreItems.add(giftRecord);
            if (LivingAudioManager.getInstance().getVoiceState() != 1) {
                moreItems.add(bgmFunction);
            }
        }
        // Sorting here puts everything added above into MoreFunctionBean order before the adapter
        // is built.
        Collections.sort(moreItems);

        if (pickupEnabled) {
            coupleMatchItem = new MoreFunctionBean("PICK UP", R.drawable.ic_couple_match, TYPE_COUPLE_MATCH);
            coupleMatchItem.setShowNoticeRedPoint(SharedPreferenceManager.getBoolean("living_preference", "pref_key_voice_pair_red_point", true));
            toolItems.add(coupleMatchItem);
        }
        // Charm operation and reception seat appear for the anchor, or whenever the room is in
        // mini window mode.
        if (LivingRoomManager.getInstance().isMiniWindow() || LivingRoomManager.getInstance().getAnchorId() == UserMgr.getInstance().getUdbUserId()) {
            MoreFunctionBean charmOperationItem = new MoreFunctionBean(getString(R.string.voiceroom_calculator), R.drawable.ic_charm_operation, TYPE_CHARM_OPERATION);
            toolItems.add(charmOperationItem);
            receptionSeatItem = new MoreFunctionBean(getString(R.string.voiceroom_receptionseat), R.drawable.ic_hospitality_operation, TYPE_RECEPTION_SEAT);
            toolItems.add(receptionSeatItem);
        }

        setupGameItems();
    }

    /**
     * Reads the whitelist value present at this moment only. Changes to whiteListLiveData after
     * the view is built do not update the game row.
     */
    private void setupGameItems() {
        BlackWhiteListRsp rsp = goldSlotGameViewModel.whiteListLiveData.getValue();
        if (rsp != null && rsp.mIsInList != null) {
            // The slot machine appears only when both whitelist entries exist and both grant
            // permission. If either entry is missing or false, there is no slot item.
            BlackWhiteListResult slot = rsp.mIsInList.get(10030L);
            BlackWhiteListResult gold = rsp.mIsInList.get(20009L);
            if (slot != null && gold != null && slot.bHasPermission && gold.bHasPermission) {
                MoreFunctionBean slotItem = new MoreFunctionBean("Slot machine", R.drawable.ic_slot_machine, TYPE_SLOT_MACHINE);
                gameItems.add(slotItem);
            }
        }
        if (GamingSwitchManager.getInstance().isWhiteListEnabled()) {
            gameItems.add(new MoreFunctionBean("Diamond games", R.drawable.ic_diamond_game, TYPE_DIAMOND_GAME));
        }

        // Happy shake needs the switch at its default of 0, a room set on the dialog, and a viewer
        // who is either the anchor or in mini window mode.
        if (ABTestManager.getInstance().getIntConfig("living_shake_switch", 0) == 0
                && roomBean != null
                && (roomBean.anchorId == UserMgr.getInstance().getUdbUserId()
                || LivingRoomManager.getInstance().isMiniWindow())) {
            gameItems.add(new MoreFunctionBean("Happy shake", R.drawable.ic_shake_game, TYPE_HAPPY_SHAKE));
        }
    }

    /**
     * Returns early when the activity is gone or the fragment is detached, because the dialog
     * needs a live activity context.
     */
    private void showFeedbackDialog() {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }
        if (feedbackDialog == null) {
            feedbackDialog = new CommonTextDialog(getActivity());
        }
        // Prevents a second show while the reused dialog is already on screen.
        if (feedbackDialog.isShowing()) {
            return;
        }
        feedbackDialog.setMessage(ResourceUtils.getString4(getContext(), R.string.feedback_collect))
                .setNegativeText(ResourceUtils.getString4(getContext(), R.string.feedback_cancel))
                .setNegativeVisible(true)
                .setPositiveText(ResourceUtils.getString4(getContext(), R.string.feedback_confirm))
                .setPositiveVisible(true)
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        // Cancelling only tracks and dismisses; nothing is reported.
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/clck/delay-button/cancel", null);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // The dialog is dismissed first, then the confirm event is reported with
                        // device and room details.
                        dialog.dismiss();
                        reportDelayButtonConfirm();
                    }
                }).show();
    }

    /**
     * Sends device model, OS release, app version as name_code, room type, stream id and user id.
     * For example, with no room set, game_id is "0" and streamer falls back to the current room id
     * from LivingRoomManager.
     */
    private void reportDelayButtonConfirm() {
        String packageVh = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        HashMap<String, String> map = new HashMap<>();
        long gameId = 0;
        long streamId = 0;
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            streamId = roomBean.getId();
        }
        map.put("game_id", gameId + "");
        map.put("phone", Build.MODEL);
        map.put("app", packageVh);
        map.put("system", Build.VERSION.RELEASE + "");
        // A stream id of 0 means no room was set, so the current room id from LivingRoomManager is
        // used instead.
        map.put("streamer", streamId == 0 ? (LivingRoomManager.getInstance().getRoomId() + "") : (streamId + ""));
        map.put("uid", getCurrentUserId() + "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/clck/delay-button/confirm", map);
    }

    /**
     * Falls back step by step: the logged-in user id, then the uid from locally saved login data,
     * then -1 when neither exists.
     */
    public long getCurrentUserId() {
        if (UserMgr.getInstance().isLoggedIn()) {
            return UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData appLoginData = UserMgr.getInstance().getLocalLoginData();
            if (appLoginData != null) {
                return appLoginData.uid;
            }
        }
        return -1;
    }

    @Override
    public void onStart() {
        // Exceptions from the base onStart are caught and printed, so a failure there does not
        // crash the app.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 配置变化时按条件关闭弹窗
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the sheet on a configuration change whenever canShowDialog accepts the activity.
        // State loss is allowed, so a dismiss after state save does not throw.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Builds the family clump URL from the configured base with common params and the current room
     * id, shows it scaled by 1.3 under the tag "family_clump_fragment", then closes this sheet.
     * Nothing happens when the activity is destroyed.
     */
    private void openFamilyClumpWebView() {
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentScaled(
                    getActivity().getSupportFragmentManager(),
                    new JsUrlBuilder()
                            .startUrlWithCommonParams(AppConfig.familyClumpUrl.getValue())
                            .appendParam("_roomId", String.valueOf(LivingRoomManager.getInstance().getRoomId()))
                            .build(),
                    "family_clump_fragment", 1.3f);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Fills share data for the current room and posts it on the event bus; the post is skipped
     * when nobody is subscribed. The share link is the room share base URL followed by the room
     * id.
     */
    private void shareRoom() {
        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        shareEventData.setCopyLinkEnabled(false);
        shareEventData.setShareType(31);
        shareEventData.setPlatform(ShareUtil.getVoiceRoomShareContent());
        shareEventData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
        shareEventData.setAwardCount(3);
        shareEventData.setPosition(4);
        List<HomeRoomScreenShotBean> roomScreenshots = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
        // Uses the first screenshot URL as content only when the list is non-empty and that URL is
        // neither null nor empty; otherwise content is left unset.
        if (roomScreenshots != null && roomScreenshots.size() > 0 && !CommonUtil.isNullOrEmpty(roomScreenshots.get(0).getUrl())) {
            shareEventData.setContent(roomScreenshots.get(0).getUrl());
        }

        EventBusManager.postIfSubscribed(new LivingShareEvent(1013, shareEventData));
    }

    /**
     * One class serves all three rows. It wraps the given list without copying it, and the click
     * handler works through the enclosing dialog's fields.
     */
    private class MoreFunctionAdapter extends RecyclerView.Adapter {

        private List<MoreFunctionBean> items;
        private int VIEW_TYPE_NORMAL = 0;
        private int VIEW_TYPE_LARGE = 1;

        MoreFunctionAdapter(List<MoreFunctionBean> list) {
            items = list;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((MoreFunctionViewHolder) holder, position);
        }


        public MoreFunctionViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
            return new MoreFunctionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.dallevex.nimo.living_room.R.layout.audio_more_function_item_layout, viewGroup, false));
        }

        /**
         * Null beans are skipped. A non-clickable item is shown in grey and ignores taps.
         */
        public void bindItem(MoreFunctionViewHolder holder, int position) {
            MoreFunctionBean bean = items.get(position);
            if (bean != null) {
                holder.titleText.setText(bean.getTitle());
                holder.iconImage.setImageResource(bean.getImageResourceId());
                if (getItemViewType(position) == VIEW_TYPE_LARGE) {
                    // Large items get a 50dp square icon set straight on the icon's layout params.
                    holder.iconImage.getLayoutParams().width = holder.iconImage.getLayoutParams().height = ResourceUtils.getDimensionPixelSize3(R.dimen.dp50);
                }
                holder.noticeCountText.setText(bean.getNoticeCount());
                // The count view is hidden when the notice text is empty, so items without a
                // number show only the optional red point.
                holder.noticeCountText.setVisibility(TextUtils.isEmpty(bean.getNoticeCount()) ? View.GONE : View.VISIBLE);
                holder.redPointImage.setVisibility(bean.getShowNoticeRedPoint() ? View.VISIBLE : View.GONE);
                holder.titleText.setTextColor(ResourceUtils.getColor5(getContext(), bean.isItemClickable() ? R.color.common_text_color_dark_grey : R.color.color_d9d9d9));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isItemClickable()) {
                            return;
                        }
                        // Click tracking needs the anchor id, so it runs only when a room is set.
                        // It happens before any action, so even taps that do nothing else are
                        // tracked.
                        if (roomBean != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", String.valueOf(roomBean.anchorId));
                            map.put("type", "voice");
                            map.put("button", getTrackName(bean.getId()));
                            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/room_more_feature", map);
                        }
                        Bundle bundle = new Bundle();
                        switch (bean.getId()) {
                            case TYPE_MESSAGE:
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/im", null);
                                // Guests are sent to login with a "from" tag instead of the
                                // message center. In both cases the sheet closes.
                                if (!UserMgr.getInstance().isLoggedIn()) {
                                    bundle.putString("from", "live_message");
                                    LoginUtil.launchLogin(getActivity(), 4026, bundle);
                                } else {
                                    Context context = getContext();
                                    if (context != null) {
                                        bundle.putInt("display_type", 2);
                                        PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity", bundle);
                                    }
                                }
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_SOUND_EFFECT:
                                // Sound effects need an active voice session in a state other than
                                // 1; otherwise a toast explains the requirement and the sheet
                                // stays open.
                                if (LivingAudioManager.getInstance().isVoiceActive() &&
                                        LivingAudioManager.getInstance().getVoiceState() != 1) {
                                    SoundEffectManager.getInstance().show();
                                    AudioMoreDialog.this.dismissAllowingStateLoss();
                                } else {
                                    ToastUtil.showShortResource2(R.string.voiceroom_sound_effect_use_in_mic);
                                }
                                break;
                            case TYPE_GIFT_RECORD:
                                AudioMoreDialog.this.showDialog(LivingAudioGiftRecordFragment.newInstance(), "LivingAudioGiftRecordFragment");
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_MUSIC:
                                // Same condition as sound effects, but failing it does nothing and
                                // the sheet stays open.
                                if (LivingAudioManager.getInstance().isVoiceActive() &&
                                        LivingAudioManager.getInstance().getVoiceState() != 1) {
                                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/more/music", null);
                                    AudioMoreDialog.this.showDialog(new MusicPagerDialog(), "MusicPagerDialog");
                                    AudioMoreDialog.this.dismissAllowingStateLoss();
                                }
                                break;
                            case TYPE_LAG:
                                // The sheet is left open; the feedback dialog shows on top of it.
                                showFeedbackDialog();
                                break;
                            case TYPE_SETTING:
                                // Returns, not breaks, when no room is set, so the settings screen
                                // is never opened without an anchor id.
                                if (roomBean == null) {
                                    return;
                                }
                                SharedPreferenceManager.putBoolean("living_preference",
                                        "pref_key_voice_theme_red_point_menu", false);
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/setting", null);
                                Intent settingIntent = new Intent(requireContext(), RoomSettingActivity.class);
                                // The user is host only when logged in and the user id equals the
                                // room's anchor id.
                                bundle.putBoolean("isRoomHost", UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUdbUserId() == roomBean.anchorId);
                                bundle.putLong("anchorId", roomBean.anchorId);
                                bundle.putString("loading_pic_url", roomBean.anchorAvatarUrl);
                                settingIntent.putExtras(bundle);
                                requireContext().startActivity(settingIntent);
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_SHARE:
                                shareRoom();
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_FAMILY_CALL:
                                // Clears the red point in memory and in preferences, then shows
                                // the family call dialog. The sheet stays open until that dialog's
                                // callback opens the web view.
                                bean.setShowNoticeRedPoint(false);
                                notifyDataSetChanged();
                                SharedPreferenceManager.putBoolean("living_preference", "living_show_family_call_red_point", false);
                                // Here this::openFamilyClumpWebView binds to the listener's own
                                // private method, which forwards to the dialog's method.
                                FamilyCallDialogUtil.showFamilyCallDialog(getActivity(), familyViewModel.roomClumpInfo.getValue(), this::openFamilyClumpWebView);
                                break;
                            case TYPE_COUPLE_MATCH:
                                SharedPreferenceManager.putBoolean("living_preference", "pref_key_voice_pair_red_point", false);
                                if (coupleMatchItem != null) {
                                    coupleMatchItem.setShowNoticeRedPoint(false);
                                    notifyDataSetChanged();
                                }
                                if (pickupViewModel != null
                                        && roomBean != null
                                        && pickupEnabled) {
                                    // Asks for the opposite of the current switch: code 1 when the
                                    // switch is null or false, 0 when it is true. For example, a
                                    // switch currently true sends 0.
                                    int code = pickupViewModel.getPickupSwitch().getValue() == null || !pickupViewModel.getPickupSwitch().getValue()
                                            ? 1 : 0;
                                    pickupViewModel.controlPairingSwitch2(roomBean.anchorId, code);
                                    AudioMoreDialog.this.dismissAllowingStateLoss();
                                }
                                break;
                            case TYPE_CALL_UP:
                                if (roomBean != null) {
                                    AudioMoreDialog.this.showDialog(LivingAudioAssemblyDialog.Companion.newInstance(roomBean.id, roomBean.anchorId, 3), "LivingAudioAssemblyDialog");
                                    AudioMoreDialog.this.dismissAllowingStateLoss();
                                }
                                break;
                            case TYPE_SLOT_MACHINE:
                                EventBusManager.postIfSubscribed(new GoldSlotEvent(3, true, false, "GoldWebFragment"));
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_DIAMOND_GAME:
                                // Both web games open a browser page and leave the sheet open.
                                WebBrowserActivity.startPage(getContext(), Constant.BOX_LIOTTERY_URL, "");
                                break;
                            case TYPE_GOLD_BEAN_GAME:
                                WebBrowserActivity.startPage(getContext(), Constant.COINBEAN_LIOTTERY_URL, "");
                                break;
                            case TYPE_HAPPY_SHAKE:
                                EventBusManager.postIfSubscribed(new GoldSlotEvent(3, true, false, "SetShakeWebFragment"));
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_CHARM_OPERATION:
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/calculator/buttone", null);
                                AudioMoreDialog.this.showDialog(new VoiceCharmOperateDialog(), VoiceCharmOperateDialog.class.getSimpleName());
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_RECEPTION_SEAT:
                                if (roomBean != null) {
                                    // The reception dialog gets the anchor id and the current
                                    // entertain status. The sheet closes even when no room is set.
                                    AudioMoreDialog.this.showDialog(HospitalityChooiseDialog.Companion.newInstance(roomBean.anchorId, LivingAudioManager.getInstance().getEntertainStatus()), "LivingAudioAssemblyDialog");
                                }
                                AudioMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case TYPE_DURATION_TASK:
                                MoreFunctionAdapter.this.openAnchorWebView();
                                break;
                            default:

                                break;

                        }
                    }

                    // Needed so that this::openFamilyClumpWebView, written inside the anonymous
                    // listener, resolves to a method that forwards to the enclosing dialog.
                    private void openFamilyClumpWebView() {
                        AudioMoreDialog.this.openFamilyClumpWebView();
                    }
                });
            }
        }

        /**
         * Opens the streamer task page with the theme as "2" in night mode or "1" otherwise, plus
         * the system language id. It uses the same fragment tag and scale as the family clump
         * page, and closes the sheet only when the activity is alive.
         */
        private void openAnchorWebView() {
            if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
                boolean isNightMode = NightShiftManager.getInstance().isNightMode();
                String lang = LanguageUtil.getSystemLcid();
                LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentScaled(
                        getActivity().getSupportFragmentManager(),
                        new JsUrlBuilder()
                                .startUrlWithCommonParams(Constant.ANCHOR_NEW_STREAMER_URL)
                                .appendParam("_theme", isNightMode ? "2" : "1")
                                .appendParam("_lang", lang)
                                .build(),
                        "family_clump_fragment", 1.3f);
                AudioMoreDialog.this.dismissAllowingStateLoss();
            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Null beans and ids below 200 stay normal, which puts every general item at normal
            // size and every tool or game item at large size.
            if (items != null && items.get(position) != null && items.get(position).getId() >= 200) {
                return VIEW_TYPE_LARGE;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        }
    }

    /**
     * Maps an item id to the click-tracking button name. Ids without a case, such as sound effect,
     * call-up, duration task, reception seat and happy shake, are reported as "unknown".
     */
    private String getTrackName(int id) {
        String name = "unknown";
        switch (id) {
            case TYPE_MESSAGE:
                name = "message";
                break;
            case TYPE_MUSIC:
                name = "bgm";
                break;
            case TYPE_GIFT_RECORD:
                name = "gift_record";
                break;
            case TYPE_LAG:
                name = "lag";
                break;
            case TYPE_SHARE:
                name = "share";
                break;
            case TYPE_SETTING:
                name = "setting";
                break;
            case TYPE_FAMILY_CALL:
                name = "family_call";
                break;
            case TYPE_COUPLE_MATCH:
                name = "couples_match";
                break;
            case TYPE_SLOT_MACHINE:
                name = "slot_machine";
                break;
            case TYPE_DIAMOND_GAME:
                name = "diamond_game";
                break;
            case TYPE_GOLD_BEAN_GAME:
                name = "gold_bean_game";
                break;
            case TYPE_CHARM_OPERATION:
                name = "charm_operation";
                break;
        }
        return name;
    }

    /**
     * Looks up each item view once when the holder is created, so bindItem only sets values.
     */
    private static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView noticeCountText;
        ImageView iconImage;
        ImageView redPointImage;
        ViewGroup containerView;

        public MoreFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_desc);
            noticeCountText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_notice_count);
            iconImage = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_image);
            redPointImage = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_red_point);
            containerView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_container);
        }
    }
}
