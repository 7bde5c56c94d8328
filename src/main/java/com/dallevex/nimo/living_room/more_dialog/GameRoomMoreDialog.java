/*
 * Shows the game live room's "more" panel as a bottom dialog with three horizontal lists: fixed
 * tool items (message and lag feedback) built locally, plus activities and interactive-play
 * entries that come from a MoreFunctionViewModel shared across the activity. onCreateView binds
 * the views. onViewCreated then wires the adapters, reports a page-show event and subscribes to
 * the view-model lists, but only when a room has been set through setRoomBean beforehand. Activity
 * and play clicks record reminder state, report the click, open the target by its jump type and
 * dismiss the panel. Tool clicks open the message center or a lag-feedback confirmation dialog,
 * which reports device and room details.
 */
package com.dallevex.nimo.living_room.more_dialog;

import android.content.DialogInterface;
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingInteractivePlayFragment;
import com.dallevex.nimo.living_room.ui.reporter.ClipEntranceReporter;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.nimo_buss.ActivityPosition;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 游戏直播间底部弹窗
 */
public class GameRoomMoreDialog extends BaseDialogFragment {
    /**
     * 消息
     */
    public static final int MESSAGE_FUNCTION_ID = 15;
    /**
     * 反馈
     */
    public static final int FEEDBACK_FUNCTION_ID = 50;
    /**
     * Log tag used by every LogUtil call in this dialog.
     */
    public static final String TAG8 = "GameRoomMoreDialog";
    private MoreFunctionAdapter moreFunctionAdapter;
    /**
     * 反馈弹窗
     */
    private CommonTextDialog feedbackDialog;
    private RecyclerView toolsRecyclerView;
    private RecyclerView activitiesRecyclerView;//活动
    private MoreActivitiesAdapter activitiesAdapter;
    private RecyclerView interactivePlayRecyclerView;//互动玩法
    private MoreInteractivePlayAdapter interactivePlayAdapter;
    private TextView activitiesTitleView;//活动
    private View moreActivitiesView;//更多活动
    private TextView interactivePlayTitleView;//互动玩法
    private MoreFunctionViewModel viewModel;
    /**
     * The adapter keeps its own reference to the list built in onViewCreated, so this observer
     * only triggers notifyDataSetChanged. A list posted here by outside code is not read.
     */
    public MutableLiveData<List<MoreFunctionBean>> functionsLiveData = new MutableLiveData<>();

    /**
     * The arguments Bundle stays empty. The room is supplied separately through setRoomBean and is
     * not stored in the arguments, so a fragment recreated by the system has a null roomBean until
     * it is set again.
     */
    public static GameRoomMoreDialog newInstance() {
        GameRoomMoreDialog dialogFragment = new GameRoomMoreDialog();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Read for tracking, URL building and feedback reporting. Null disables the page-show event,
     * the view-model subscriptions and the room fields of the feedback report.
     */
    private RoomBean roomBean;
    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user cancel the dialog, for example with the back key.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not applied here.
        // Window size and position come from setupWindow instead.
        final View root = LayoutInflater.from(getActivity()).inflate(R.layout.living_show_more_dialog_new_layout, null, false);
        toolsRecyclerView = root.findViewById(R.id.recycler_view_tools);
        activitiesRecyclerView = root.findViewById(R.id.recycler_view_activities);
        interactivePlayRecyclerView = root.findViewById(R.id.recycler_view_interactive_play);

        interactivePlayTitleView = root.findViewById(R.id.interactive_play_title);
        activitiesTitleView = root.findViewById(R.id.activities_title);
        moreActivitiesView = root.findViewById(R.id.more_activities);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the host activity, so its lists are shared with other
        // fragments of that activity. If there is no activity it stays null, and every later use
        // checks for that.
        if (getActivity() != null){
            viewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
        }

        List<MoreFunctionBean> functions = buildFunctionList();
        moreFunctionAdapter = new MoreFunctionAdapter(functions);
        toolsRecyclerView.setAdapter(moreFunctionAdapter);
        toolsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // postValue delivers the value later on the main thread. The observer below is registered
        // with the fragment as owner and receives it once the fragment is started.
        functionsLiveData.postValue(functions);
        functionsLiveData.observe(this,(List<MoreFunctionBean> list)->{moreFunctionAdapter.notifyDataSetChanged();});

        interactivePlayAdapter = new MoreInteractivePlayAdapter();
        // The adapters take Kotlin function callbacks, which is why the click handlers return
        // Unit. Returning null from Java is accepted.
        interactivePlayAdapter.setItemClickCallback(this::onInteractivePlayClicked);
        interactivePlayRecyclerView.setAdapter(interactivePlayAdapter);
        interactivePlayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        activitiesAdapter = new MoreActivitiesAdapter();
        activitiesRecyclerView.setAdapter(activitiesAdapter);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        activitiesAdapter.setItemClickListener(this::onActivityClicked);

        // Page-show event, keyed by the anchor id and tagged as a game room.
        if (roomBean != null){
            Map<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(roomBean.anchorId));
            map.put("type", "game");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/room_more_feature", map);
        }

        // Both conditions are needed. Without a room, no activity or play list is observed, so
        // those sections never receive items and their click handlers cannot fire.
        if (viewModel != null && roomBean != null) {
            viewModel.getActivitiesList().observe(this, list -> updateActivities(list));
            viewModel.getPlayList().observe(this, list -> updateInteractivePlay(list));
        }

        // The "more activities" entry opens the activity center page.
        moreActivitiesView.setOnClickListener(this::onActivityCenterClick);
    }

    /**
     * Handles a tap on an interactive-play entry, where the Integer is the tapped position. With
     * remindType 1, the reminder is cleared in the view model and a true flag is saved under the
     * entry id in "living_preference". This happens even if the view model's list is empty. The
     * dialog is dismissed in every case, including when nothing was opened.
     */
    private Unit onInteractivePlayClicked(Integer integer, ActivityPosition activityPosition){
        if (activityPosition != null && activityPosition.remindType == 1){
            if (viewModel != null) {
                viewModel.clearPlayRemind(activityPosition.id);
            }
            SharedPreferenceManager.putBoolean("living_preference", String.valueOf(activityPosition.id), true);
        }

        // The play list itself is forwarded to LivingInteractivePlayFragment, so no navigation
        // happens while the view model holds no value.
        if (viewModel != null && viewModel.getPlayList().getValue() != null && activityPosition != null) {
            //互动玩法点击上报
            MoreFunctionHandler.reportItemClick(activityPosition.title, MoreFunctionType.InteractivePlay.INSTANCE, MoreFunctionRoomType.GameRoom.INSTANCE);
            LogUtil.info(TAG8, "Game room Interactive Play item clicked. Original url:" + activityPosition.redirectUrl);
            String url;
            // jump 1 opens a full web page, jump 2 opens a transparent web dialog under the
            // player, and any other value, for example 0, opens the play fragment at the tapped
            // index. Both web routes first add room parameters to the redirect URL.
            if (activityPosition.jump == 1){
                url = H5InfoUtil.appendRoomParams(activityPosition.redirectUrl, roomBean, 1);
                WebBrowserActivity.startPage(getContext(), url, activityPosition.title);
            }else if (activityPosition.jump == 2){
                url = H5InfoUtil.appendRoomParams(activityPosition.redirectUrl, roomBean, 1);
                LivingWebViewDialogManager.getInstance()
                        .showBottomOfPlayerFragmentTransparent(getFragmentManager(),url, "bottom_of_more_function_tag", true);
            }else {
                LivingInteractivePlayFragment.Companion.newInstance(viewModel.getPlayList().getValue(), integer)
                        .show(getFragmentManager(),"interactive_play");
            }
        }
        // The state-loss variant avoids an exception when the host state is already saved.
        this.dismissAllowingStateLoss();
        return null;
    }

    /**
     * Handles a tap on an activity entry. Unlike play taps, reminder bookkeeping happens only
     * after the null checks. remindStrategy 1 marks the entry clicked and saves the current time
     * in "living_more_function_preference". Strategy 2 saves a true flag in "living_preference".
     * Any other strategy records nothing. Navigation then follows the same jump rules as plays,
     * and the dialog is always dismissed.
     */
    private Unit onActivityClicked(Integer integer, ActivityPosition activityPosition){
        if (viewModel != null && viewModel.getActivitiesList().getValue() != null && activityPosition != null){
            MoreFunctionHandler.reportItemClick(activityPosition.title,MoreFunctionType.Activities.INSTANCE,MoreFunctionRoomType.GameRoom.INSTANCE);
            if (activityPosition.remindStrategy == 1){
                LogUtil.debug(TAG8, activityPosition.title + " activity had be clicked, record to SharedPreference.");
                viewModel.markActivityClicked(activityPosition.id);
                SharedPreferenceManager.putLong("living_more_function_preference", activityPosition.id + "", System.currentTimeMillis());
            }else if (activityPosition.remindStrategy == 2){
                LogUtil.debug(TAG8, activityPosition.title + " activity had be clicked, record to SharedPreference.");
                viewModel.markActivityClicked(activityPosition.id);
                SharedPreferenceManager.putBoolean("living_preference", activityPosition.id + "", true);
            }
            LogUtil.info(TAG8, "Game room Activity item clicked. Original url:" + activityPosition.redirectUrl);
            String url;
            if (activityPosition.jump == 1){
                url = H5InfoUtil.appendRoomParams(activityPosition.redirectUrl, roomBean, 1);
                WebBrowserActivity.startPage(getContext(), url, activityPosition.title);
            }else if (activityPosition.jump == 2){
                url = H5InfoUtil.appendRoomParams(activityPosition.redirectUrl, roomBean, 1);
                LivingWebViewDialogManager.getInstance()
                        .showBottomOfPlayerFragmentTransparent(getFragmentManager(),url,"bottom_of_more_function_tag",true);
            }else {
                // The fallback passes the whole activities list plus the tapped index, under the
                // "activities" tag.
                LivingInteractivePlayFragment.Companion.newInstance(viewModel.getActivitiesList().getValue(),integer).show(getFragmentManager(),"activities");
            }
        }
        this.dismissAllowingStateLoss();
        return null;
    }

    /**
     * A non-null, non-empty list shows the title, the "more" entry and the list, and hands the
     * items to the adapter. Null or empty hides all three and clears the adapter's current items
     * in place. Both paths then refresh the adapter.
     */
    private void updateActivities(ArrayList<ActivityPosition> activityPositions){
        if (activityPositions != null && activityPositions.size() > 0){
            activitiesTitleView.setVisibility(View.VISIBLE);
            moreActivitiesView.setVisibility(View.VISIBLE);
            activitiesRecyclerView.setVisibility(View.VISIBLE);
            activitiesAdapter.setItems(activityPositions);
        }else {
            activitiesTitleView.setVisibility(View.GONE);
            moreActivitiesView.setVisibility(View.GONE);
            activitiesRecyclerView.setVisibility(View.GONE);
            activitiesAdapter.getItems().clear();
        }
        activitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Same show-or-hide rule as updateActivities, without a "more" entry. The items are set before
     * the views are shown, and cleared before they are hidden.
     */
    private void updateInteractivePlay(ArrayList<ActivityPosition> activityPositions){
        if (activityPositions != null && activityPositions.size() > 0){
            interactivePlayAdapter.setActivityPositions(activityPositions);
            interactivePlayTitleView.setVisibility(View.VISIBLE);
            interactivePlayRecyclerView.setVisibility(View.VISIBLE);
        }else{
            interactivePlayAdapter.getActivityPositions().clear();
            interactivePlayTitleView.setVisibility(View.GONE);
            interactivePlayRecyclerView.setVisibility(View.GONE);
        }
        interactivePlayAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the activity center URL from the configured address with the common parameters added,
     * and opens it with a forced localized title.
     */
    private void onActivityCenterClick(View view){
        JsUrlBuilder urlBuilder = new JsUrlBuilder();
        String activityUrl = urlBuilder.startUrlWithCommonParams(AppConfig.activityCenterUrl.getValue()).build();
        WebBrowserActivity.startPageForceTitle(getContext(), activityUrl, ResourceUtils.getString5(com.dallevex.nimo.R.string.activity_center4), true);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void setupWindow(Window window) {
        // Anchors the dialog window at the bottom of the screen, at full width and with height
        // wrapping its content.
        CommonExtensionsKt.applyWindowStyle(window, 0.00f, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    /**
     * 构建功能Item列表
     *
     * @return 功能列表
     */
    private List<MoreFunctionBean> buildFunctionList() {
        // The message item shows the unread count when it is above zero, and otherwise the
        // notification's red-point flag. With no notification data, neither badge is set.
        List<MoreFunctionBean> list = new ArrayList<>();
        MoreFunctionBean bean1 = new MoreFunctionBean(getString(com.dallevex.nimo.R.string.user_profile_message), com.dallevex.nimo.R.drawable.ic_audio_more_message, MESSAGE_FUNCTION_ID);
        //初始化
        MsgCenterNotifyManager.UnreadNotification unreadNotification = MsgCenterNotifyManager.getInstance().unreadNotification.getPropertiesValue();
        if (unreadNotification != null) {

            if (unreadNotification.getUnreadCount() > 0) {//显示未读数量;
                bean1.setNoticeNumber(unreadNotification.getUnreadCount());
            } else {//显示红点;
                bean1.setShowNoticeRedPoint(unreadNotification.isShowRedPoint());
            }
        }

        list.add(bean1);

        list.add(new MoreFunctionBean(getString(com.dallevex.nimo.R.string.feedback_lag), com.dallevex.nimo.R.drawable.ic_audio_kadun, FEEDBACK_FUNCTION_ID));
        // The final order comes from MoreFunctionBean's own ordering, not from the order the items
        // were added.
        Collections.sort(list);
        return list;
    }

    /**
     * 显示卡顿弹窗
     */
    private void showFeedbackDialog() {
        // CommonTextDialog needs a live activity, so nothing is shown once the activity is
        // destroyed or the fragment is detached.
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }
        // The dialog is created once and reused on later taps.
        if (feedbackDialog == null) {
            feedbackDialog = new CommonTextDialog(getActivity());
        }
        // Repeated taps while the dialog is open neither reconfigure it nor show it again.
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.setMessage(ResourceUtils.getString4(getContext(), com.dallevex.nimo.R.string.feedback_collect))
                    .setNegativeText(ResourceUtils.getString4(getContext(), com.dallevex.nimo.R.string.feedback_cancel))
                    .setNegativeVisible(true)
                    .setPositiveText(ResourceUtils.getString4(getContext(), com.dallevex.nimo.R.string.feedback_confirm))
                    .setPositiveVisible(true)
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            // Cancel reports an event without parameters. Confirm dismisses first
                            // and then sends the full report.
                            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/clck/delay-button/cancel", null);
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            trackFeedbackConfirm();
                        }
                    })
                    .show();
        }
    }

    private void trackFeedbackConfirm() {
        // The app field is the version name and version code joined by an underscore.
        String appInfo = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());

        HashMap<String, String> map = new HashMap<>();

        // Both ids default to 0 when no room is set.
        long gameId = 0, roomId = 0;
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            roomId = roomBean.getId();
        }
        map.put("game_id", gameId + "");
        map.put("phone", android.os.Build.MODEL);
        map.put("app", appInfo);
        map.put("system", android.os.Build.VERSION.RELEASE + "");
        // A streamer value of 0 means no room id was available here, so the id currently held by
        // LivingRoomManager is used instead.
        map.put("streamer", roomId == 0 ? (LivingRoomManager.getInstance().getRoomId() + "") : (roomId + ""));
        map.put("uid", getCurrentUid() + "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/clck/delay-button/confirm", map);
    }

    /**
     * Returns the signed-in user's id. When signed out, it returns the uid from locally stored
     * login data, or -1 when there is none.
     */
    public long getCurrentUid() {
        if (UserMgr.getInstance().isLoggedIn()) {
            return UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData dataSignIn = UserMgr.getInstance().getLocalLoginData();
            if (dataSignIn != null) {
                return dataSignIn.uid;
            }
            return -1;
        }
    }

    @Override
    public void onStart() {
        // Exceptions thrown while the base class starts the dialog are caught and printed instead
        // of propagating.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a configuration change such as rotation, the panel closes whenever canShowDialog
        // accepts the current activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转WEB聚合页面
     */
    private void jumpToWebClip() {
        // The room is read from LivingRoomManager, and the local variable hides the roomBean
        // field. The click is reported as "succ" before the player check below, so it is reported
        // even when the toast stops the jump.
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean == null) {
            LogUtil.error(TAG8, "jumpToWebClip roomBean is null");
            return;
        }
        ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonClick("succ");
        Integer changePlayer = NiMoMessageBus.getInstance().getChannel("changePlayer", Integer.class).getValue();
        // A "changePlayer" channel value of 1 shows a toast and stops. Null or any other value
        // continues.
        if (changePlayer != null && changePlayer == 1) {
            ToastUtil.showShortText3(ResourceUtils.getString5(com.dallevex.nimo.R.string.app_clip_line));
            return;
        }
        boolean nightMode = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getSystemLcid();
        // The theme parameter is "2" in night mode and "1" otherwise.
        String theme = nightMode ? "2" : "1";
        // Bracketed placeholders in the template are replaced one by one. The anchor and game
        // names are URL-encoded, while the numeric ids, the current time and the language are
        // inserted as they are.
        String clipUrl = Constant.CLIP_VIDEO_WEB_URL.replace("[RoomId]", roomBean.getId() + "")
                .replace("[AnchorName]", UrlUtil.urlEncode(roomBean.getAnchorName()))
                .replace("[AnchorUid]", roomBean.getAnchorId() + "")
                .replace("[gameId]", roomBean.getRoomType() + "")
                .replace("[gameName]", UrlUtil.urlEncode(roomBean.getRoomTypeName()))
                .replace("[time]", System.currentTimeMillis() + "")
                .replace("[lang]", lang)
                .replace("[theme]", theme);
        WebBrowserActivity.startPage(getActivity(), clipUrl, "");
        this.dismissAllowingStateLoss();
    }

    /**
     * Maps tool ids to click-tracking labels: 15 gives "message", 50 gives "lag", and any other id
     * gives "unknown".
     */
    private String getButtonName(int id) {
        switch (id) {
            case MESSAGE_FUNCTION_ID:
                return ("message");
            case FEEDBACK_FUNCTION_ID:
                return ("lag");
        }

        return "unknown";
    }

    /**
     * Adapter for the tool row. It holds the list from buildFunctionList by reference.
     */
    private class MoreFunctionAdapter extends RecyclerView.Adapter {
        /**
         * View types only change icon size. The same item layout is inflated for both.
         */
        private int TYPE_NORMAL = 0;
        private int TYPE_LARGE = 1;
        private List<MoreFunctionBean> functionList;

        MoreFunctionAdapter(List<MoreFunctionBean> mFunctionList) {
            this.functionList = mFunctionList;
        }

        public MoreFunctionViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MoreFunctionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.audio_more_function_item_layout, parent, false));

        }

        public void bindItem(@NonNull MoreFunctionViewHolder holder, int position) {
            MoreFunctionBean bean = functionList.get(position);
            if (bean != null) {
                holder.descView.setText(bean.getTitle());
                holder.iconView.setImageResource(bean.getImageResourceId());
                if (getItemViewType(position) == TYPE_LARGE) {
                    // Large items get a square icon using the dp50 dimension. The icon's existing
                    // layout params are modified in place.
                    holder.iconView.getLayoutParams().width = holder.iconView.getLayoutParams().height = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp50);
                }
                holder.noticeCountView.setText(bean.getNoticeCount());
                // The count label is hidden when the notice text is empty.
                holder.noticeCountView.setVisibility(TextUtils.isEmpty(bean.getNoticeCount()) ? View.GONE : View.VISIBLE);
                holder.redPointView.setVisibility(bean.getShowNoticeRedPoint() ? View.VISIBLE : View.GONE);

                // Non-clickable items are shown in light grey, and their taps are ignored below.
                holder.descView.setTextColor(ResourceUtils.getColor5(getContext(),
                        bean.isItemClickable() ? com.dallevex.nimo.R.color.common_text_color_dark_grey : com.dallevex.nimo.R.color.color_d9d9d9));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!bean.isItemClickable()) return;
                        // Every accepted tap is tracked with the anchor id and the label from
                        // getButtonName, when a room is set.
                        if (roomBean != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", String.valueOf(roomBean.anchorId));
                            map.put("type", "game");
                            map.put("button", getButtonName(bean.getId()));
                            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/room_more_feature", map);
                        }

                        Bundle bundle = new Bundle();
                        switch (bean.getId()) {
                            case MESSAGE_FUNCTION_ID:
                                //消息
                                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/voiceroom/im", null);
                                // Signed-out users go to login with request code 4026 and a "from"
                                // marker. Signed-in users open the message center with
                                // display_type 2. The panel closes in both cases.
                                if (!UserMgr.getInstance().isLoggedIn()) {
                                    bundle.putString("from", "live_message");
                                    LoginUtil.launchLogin(getActivity(), 4026, bundle);
                                } else {
                                    if (getContext() != null) {
                                        bundle.putInt("display_type", 2);
                                        PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity", bundle);
                                    }
                                }
                                GameRoomMoreDialog.this.dismissAllowingStateLoss();
                                break;
                            case FEEDBACK_FUNCTION_ID:
                                // The panel stays open behind the feedback dialog.
                                showFeedbackDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The view type is not passed on, because both types use one layout.
            return createItemViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because createItemViewHolder is the only place holders are created.
            bindItem((MoreFunctionViewHolder) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            return functionList != null ? functionList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Items with an id of 200 or more use the large type. The ids here, 15 and 50, both
            // give the normal type.
            if (functionList != null && functionList.get(position) != null && functionList.get(position).getId() >= 200) {
                return TYPE_LARGE;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    /**
     * Caches the item's child views, looked up once per inflated item.
     */
    private static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {
        TextView descView;
        TextView noticeCountView;
        ImageView iconView;
        ImageView redPointView;
        ViewGroup containerView;

        public MoreFunctionViewHolder(View view) {
            super(view);
            descView = view.findViewById(R.id.function_item_desc);
            noticeCountView = view.findViewById(R.id.function_item_notice_count);
            iconView = view.findViewById(R.id.function_item_image);
            redPointView = view.findViewById(R.id.function_item_red_point);
            containerView = view.findViewById(R.id.function_item_container);
        }
    }
}
