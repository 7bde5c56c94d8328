/*
 * Builds and runs the bottom "more" sheet of a show-type live room, with three horizontal lists:
 * fixed tool buttons, server-driven activities and interactive-play entries. onCreate sets up view
 * models and game-result observers. onViewCreated builds the tool list, wires the adapters and
 * starts async checks that can add a clip entry and a family-call entry or change the clarity icon
 * later. The tool list is one mutable list shared by functionAdapter and functionsLiveData. Every
 * change re-sorts it and posts it, and the observer refreshes the adapter. Most actions dismiss
 * the sheet with dismissAllowingStateLoss.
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
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.UserLoginToClipEvent;
import com.dallevex.nimo.living_room.ui.fragment.LivingInteractivePlayFragment;
import com.dallevex.nimo.living_room.ui.reporter.ClipEntranceReporter;
import com.dallevex.nimo.living_room.ui.utils.FamilyCallDialogUtil;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyViewModel;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.clip.api.ClipVideoService;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.UserClipReq;
import com.calnorel.wup.nimo_buss.UserClipSwitchRsp;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowMoreDialog extends BaseDialogFragment {

    public static final String TAG = "LivingShowMoreDialog";
    /**
     * 消息
     */
    public static final int ID_MESSAGE = 15;
    /**
     * 分享
     */
    public static final int ID_SHARE = 20;
    /**
     * 家族电话
     */
    public static final int ID_FAMILY_CALL = 25;
    /**
     * 切片
     */
    public static final int ID_CLIP = 30;
    /**
     * 清晰度
     */
    public static final int ID_CLARITY = 40;
    /**
     * 反馈卡顿
     */
    public static final int ID_LAG_FEEDBACK = 50;
    /**
     * 举报
     */
    public static final int ID_REPORT = 55;
    /**
     * 猜拳
     */
    public static final int ID_MORA = 70;
    /**
     * 摇色子
     */
    public static final int ID_DICE = 80;

    /**
     * Activity-scoped, so it shares activity and play lists with the rest of the room screen. It
     * stays null when onViewCreated runs without an activity, which is why every use of it is
     * null-checked.
     */
    private MoreFunctionViewModel moreFunctionViewModel;
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    /**
     * The single list instance held by functionAdapter and posted through functionsLiveData. It is
     * mutated in place by addClipEntry, updateFamilyCallEntry and updateClarityItem, so the
     * adapter only sees changes after a notify call.
     */
    private List<MoreFunctionBean> functionBeans;
    private RecyclerView toolsRecyclerView;
    private RecyclerView activitiesRecyclerView;
    private RecyclerView interactivePlayRecyclerView;
    private View moreActivitiesView;
    private TextView interactivePlayTitle;
    private TextView activitiesTitle;
    /**
     * Set from outside through setRoomBean, not from the fragment arguments. When it is null,
     * message and share are left out of the tools and show-tracking is skipped.
     */
    private RoomBean roomBean;
    /**
     * Created lazily and kept for the fragment's lifetime, so repeated taps on lag feedback reuse
     * one dialog instead of stacking new ones.
     */
    private CommonTextDialog lagFeedbackDialog;

    /**
     * Observed in onViewCreated only to call notifyDataSetChanged. The posted value is the same
     * list the adapter already holds.
     */
    public MutableLiveData<List<MoreFunctionBean>> functionsLiveData = new MutableLiveData<>();
    private FamilyViewModel familyViewModel;

    /**
     * Arguments are an empty Bundle. The room must be supplied with setRoomBean before the view is
     * created, because buildMoreFunctionList and onViewCreated read it there.
     */
    public static LivingShowMoreDialog newInstance() {
        LivingShowMoreDialog fragment = new LivingShowMoreDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before onViewCreated to affect which tools and sections appear.
     */
    public void setRoomBean(RoomBean bean) {
        this.roomBean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets a tap outside or the back key close the sheet, which triggers the onCancel path.
        setCancelable(true);
        // Scoped to this fragment, so game requests and their responses live only as long as the
        // sheet.
        livingRoomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        // Result of a dice request started from the ID_DICE click. An iCode of 7 shows a toast and
        // keeps the sheet open. Any other code closes it. A null response is ignored.
        livingRoomInfoViewModel.diceGameData.observe(this, new Observer<DiceGameRsp>() {
            @Override
            public void onChanged(DiceGameRsp diceGameRsp) {
                if (diceGameRsp != null) {
                    LogUtil.log(TAG, "diceGame code:" + diceGameRsp.iCode);
                    if (diceGameRsp.iCode == 7) {
                        ToastUtil.show(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        // Same handling as the dice observer, for the finger-guessing request started from the
        // ID_MORA click.
        livingRoomInfoViewModel.fingerGuessingData.observe(this, new Observer<FingerGuessingGameRsp>() {
            @Override
            public void onChanged(FingerGuessingGameRsp boxingGameRsp) {
                if (boxingGameRsp != null) {
                    LogUtil.log(TAG, "boxingGameRsp code:" + boxingGameRsp.iCode);
                    if (boxingGameRsp.iCode == 7) {
                        ToastUtil.show(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        // Activity-scoped and shared with other room UI. It supplies roomClumpInfo for the
        // family-call entry and for the dialog opened on tap.
        familyViewModel = ViewModelProviders.of(getActivity()).get(FamilyViewModel.class);

        // The room counts as private whenever the websocket subscriber holds a non-empty
        // subscribed lcid. The flag swaps the share and clip icons and text colour, and turns
        // their taps into toasts.
        isPrivateRoom = !TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribedLcid());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Size and position come from setupWindow rather than from
        // layout params of a container.
        View contentView = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.living_show_more_dialog_new_layout, null, false);

        toolsRecyclerView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view_tools);
        activitiesRecyclerView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view_activities);
        interactivePlayRecyclerView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view_interactive_play);
        interactivePlayTitle = contentView.findViewById(com.dallevex.nimo.living_room.R.id.interactive_play_title);
        activitiesTitle = contentView.findViewById(com.dallevex.nimo.living_room.R.id.activities_title);
        moreActivitiesView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.more_activities);

        return contentView;
    }

    @Override
    protected void setupWindow(Window window) {
        // Anchors the dialog window to the bottom edge at full screen width, with height wrapping
        // the inflated content.
        CommonExtensionsKt.applyWindowStyle(
                window,
                0f,
                Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // Read before the item click callbacks below, which guard against it still being null.
            moreFunctionViewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
        }

        // Must run before updateClarityItem and the clip and family callbacks, because all of them
        // mutate functionBeans and use functionAdapter.
        functionBeans = buildMoreFunctionList();
        functionAdapter = new MoreFunctionAdapter(functionBeans);
        toolsRecyclerView.setAdapter(functionAdapter);
        toolsRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // postValue delivers on the main thread later, and the observer registered just below
        // still receives it, because LiveData sends the latest value to a newly active observer.
        functionsLiveData.postValue(functionBeans);

        functionsLiveData.observe(this, new Observer<List<MoreFunctionBean>>() {
            @Override
            public void onChanged(List<MoreFunctionBean> audioFunctionList) {
                functionAdapter.notifyDataSetChanged();
            }
        });

        interactivePlayAdapter = new MoreInteractivePlayAdapter();
        // Called with the tapped index and its ActivityPosition. The sheet is dismissed at the end
        // of every tap, even when the list or position is missing.
        interactivePlayAdapter.setItemClickCallback((integer, position) -> {
            if (moreFunctionViewModel != null && position != null) {
                // 记录此次点击行为，包括：活动列表显示小红点、已点击
                if (position.remindType == 1) {
                    moreFunctionViewModel.clearPlayRemind(position.id);
                    SharedPreferenceManager.put("living_preference", String.valueOf(position.id), true);
                }
            }
            // 点击互动玩法某个Item时，展示对应的弹窗。
            if (moreFunctionViewModel != null && moreFunctionViewModel.getPlayList().getValue() != null && position != null) {
                MoreFunctionHandler.reportItemClick(position.title,
                        MoreFunctionType.InteractivePlay.INSTANCE, MoreFunctionRoomType.ShowRoom.INSTANCE);
                LogUtil.e(TAG, "Show room Interactive Play item clicked. Original url:" + position.redirectUrl);
                // jump 1 opens a full web page and jump 2 opens a transparent web dialog below the
                // player. Both get room parameters from roomBean added to redirectUrl. Any other
                // value opens LivingInteractivePlayFragment.
                if (position.jump == 1) {
                    String url = H5InfoUtil.appendRoomParams(position.redirectUrl, roomBean, 1);
                    WebBrowserActivity.startPage(getContext(), url, position.title);
                } else if (position.jump == 2) {
                    String url = H5InfoUtil.appendRoomParams(position.redirectUrl, roomBean, 1);
                    LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentTransparent(getFragmentManager(), url, "bottom_of_more_function_tag", true);
                } else {
                    LivingInteractivePlayFragment.Companion.newInstance(moreFunctionViewModel.getPlayList().getValue(), integer).show(getFragmentManager(), "interactive_play");
                }
            }
            // Runs after any fragment or page started above has been shown, so the new UI replaces
            // the sheet.
            dismissAllowingStateLoss();
            // The callback type needs a return value, and null is returned.
            return null;
        });

        interactivePlayRecyclerView.setAdapter(interactivePlayAdapter);
        interactivePlayRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        activitiesAdapter = new MoreActivitiesAdapter();
        activitiesRecyclerView.setAdapter(activitiesAdapter);
        activitiesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Mirrors the interactive-play handler, but tracks clicks per remindStrategy and shows the
        // activities list when it falls back to the fragment.
        activitiesAdapter.setItemClickListener((integer, position) -> {
            if (moreFunctionViewModel != null && moreFunctionViewModel.getActivitiesList().getValue() != null && position != null) {
                // 点击活动入口，展示对应的活动
                MoreFunctionHandler.reportItemClick(position.title,
                        MoreFunctionType.Activities.INSTANCE, MoreFunctionRoomType.ShowRoom.INSTANCE);
                // 记录此次点击行为，包括：活动列表显示小红点、已点击
                if (position.remindStrategy == 1) {
                    LogUtil.log(TAG, position.title + " activity had be clicked, record to SharedPreference.");
                    moreFunctionViewModel.markActivityClicked(position.id);
                    SharedPreferenceManager.putLong("living_more_function_preference", position.id + "", System.currentTimeMillis());
                } else if (position.remindStrategy == 2) {
                    LogUtil.log(TAG, position.title + " activity had be clicked, record to SharedPreference.");
                    moreFunctionViewModel.markActivityClicked(position.id);
                    SharedPreferenceManager.put("living_preference", position.id + "", true);
                }

                LogUtil.e(TAG, "Show room Activity item clicked. Original url:" + position.redirectUrl);
                if (position.jump == 1) {
                    String url = H5InfoUtil.appendRoomParams(position.redirectUrl, roomBean, 1);
                    WebBrowserActivity.startPage(getContext(), url, position.title);
                } else if (position.jump == 2) {
                    String url = H5InfoUtil.appendRoomParams(position.redirectUrl, roomBean, 1);
                    LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentTransparent(getFragmentManager(), url, "bottom_of_more_function_tag", true);
                } else {
                    LivingInteractivePlayFragment.Companion.newInstance(moreFunctionViewModel.getActivitiesList().getValue(), integer).show(getFragmentManager(), "activities");
                }
            }
            dismissAllowingStateLoss();
            return null;
        });
        // Asks the server whether clipping is switched on for this anchor. The answer decides
        // whether a clip tool is added later, after the initial list has been posted.
        UserClipReq req = new UserClipReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        addDisposable(NS.get(ClipVideoService.class)
                .getClipSwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userClipSwitchRsp -> {
                    // When the switch is 1, a logged-in user gets a ban check first, and the entry
                    // is added only if that passes. A logged-out user gets the entry at once, and
                    // login is enforced on tap.
                    if (null != userClipSwitchRsp) {
                        if (1 == userClipSwitchRsp.userClipSwitch) {

                            if (UserMgr.getInstance().isLoggedIn()) {
                                checkUserClipBan(false);
                            } else {

                                addClipEntry();
                            }
                            return;
                        }
                    }
                    // Reached for a null response or any switch value other than 1, so the room
                    // manager's recording flag ends up false.
                    LivingRoomManager.getInstance().setRecording(false);
                }, throwable -> {
                    LogUtil.e("Halden.clip", throwable.getLocalizedMessage());
                    LivingRoomManager.getInstance().setRecording(false);
                }));

        // Picks the clarity icon from the current line code, or removes the clarity tool when the
        // code is -1.
        int clarityLine = LivingRoomUtil.getMultiLineCode();
        updateClarityItem(clarityLine);

        //埋点更多功能展示次数
        if (roomBean != null) {
            // Page-show tracking with the anchor id and "show" type. It is sent only when a room
            // bean was set.
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("user_id", String.valueOf(roomBean.anchorId));
            extraMap.put("type", "show");
            DataTrackerManager.getInstance().trackEvent("sys/pageshow/room_more_feature", extraMap);
        }

        // The family-call entry is watched only for non-live-house rooms with a known room bean.
        // The fetch below still runs in every case, so the shared view model is refreshed either
        // way.
        if (this.roomBean != null && roomBean.isLiveHouse != 1) {
            familyViewModel.roomClumpInfo.observe(this, rsp -> updateFamilyCallEntry(rsp));
        }

        //请求家族电话入口接口，根据接口数据判断是否展示入口
        familyViewModel.fetchRoomClumpInfo(LivingRoomManager.getInstance().getRoomId());

        // Activity and interactive-play sections are driven by the shared view model only for
        // non-live-house rooms. Otherwise both keep their layout-default visibility and stay
        // empty.
        if (moreFunctionViewModel != null && this.roomBean != null && roomBean.isLiveHouse != 1) {
            moreFunctionViewModel.getActivitiesList().observe(this, list -> updateActivitiesSection(list));
            moreFunctionViewModel.getPlayList().observe(this, list -> updateInteractivePlaySection(list));

        }

        // The "more" link next to the activities title opens the activity center page, and it
        // stays hidden while the activities list is empty.
        moreActivitiesView.setOnClickListener(this::openActivityCenter);
    }

    /**
     * Adds the family-call tool when both iStartClumpAuth and iOpenSwitch are 1, and removes it
     * otherwise. Each change re-sorts functionBeans and posts it so the adapter refreshes.
     */
    private void updateFamilyCallEntry(GetWealthFamilyRoomClumpInfoRsp rsp) {
        if (rsp.iStartClumpAuth == 1 && rsp.iOpenSwitch == 1) {
            // The null check keeps repeated responses from adding the entry twice. familyCallBean
            // is the single marker of whether the entry is in the list.
            if (familyCallBean == null) {
                familyCallBean = new MoreFunctionBean(getString(R.string.wealth_family_3475), R.drawable.ic_show_family_call, ID_FAMILY_CALL);
                // The red point defaults to showing until the user taps the entry, which saves
                // false under the same key.
                familyCallBean.setShowNoticeRedPoint(SharedPreferenceManager.get("living_preference", "living_show_family_call_red_point", true));
                functionBeans.add(familyCallBean);
                Collections.sort(functionBeans);
                functionsLiveData.postValue(functionBeans);
            }
        } else {
            // Removes the entry only if it was added earlier. A disabled response before any
            // enabled one changes nothing.
            if (familyCallBean != null && functionBeans.contains(familyCallBean)) {
                functionBeans.remove(familyCallBean);
                familyCallBean = null;
                Collections.sort(functionBeans);
                functionsLiveData.postValue(functionBeans);
            }
        }
    }

    /**
     * A non-empty list shows the title, the "more" link and the list. An empty or null list hides
     * all three and clears the adapter's items in place. Either way the adapter is refreshed.
     */
    private void updateActivitiesSection(ArrayList<ActivityPosition> list) {
        if (list != null && list.size() > 0) {
            activitiesTitle.setVisibility(View.VISIBLE);
            moreActivitiesView.setVisibility(View.VISIBLE);
            activitiesRecyclerView.setVisibility(View.VISIBLE);
            activitiesAdapter.setItems(list);
        } else {
            activitiesTitle.setVisibility(View.GONE);
            moreActivitiesView.setVisibility(View.GONE);
            activitiesRecyclerView.setVisibility(View.GONE);
            activitiesAdapter.getItems().clear();
        }
        activitiesAdapter.notifyDataSetChanged();

    }

    /**
     * Same show or hide rule as the activities section, applied to the interactive-play title and
     * list.
     */
    private void updateInteractivePlaySection(ArrayList<ActivityPosition> list) {
        if (list != null && list.size() > 0) {
            interactivePlayAdapter.setActivityPositions(list);
            interactivePlayTitle.setVisibility(View.VISIBLE);
            interactivePlayRecyclerView.setVisibility(View.VISIBLE);
        } else {
            interactivePlayAdapter.getActivityPositions().clear();
            interactivePlayTitle.setVisibility(View.GONE);
            interactivePlayRecyclerView.setVisibility(View.GONE);
        }
        interactivePlayAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the configured activity-center URL with common parameters in a web page, forcing the
     * activity-center title.
     */
    private void openActivityCenter(View view) {
        String activityCenterUrl = new JsUrlBuilder().startUrlWithCommonParams(AppConfig.activityCenterUrl.get()).build();
        WebBrowserActivity.startPageForceTitle(getContext(), activityCenterUrl, ResourceUtils.getString(R.string.activity_center4), true);
    }

    /**
     * Created only in addClipEntry, after the server switch and, for logged-in users, the ban
     * check allow it.
     */
    private MoreFunctionBean clipBean; // 切片入口
    /**
     * Created in buildMoreFunctionList. updateClarityItem removes it from or puts it back into
     * functionBeans, and only its icon changes.
     */
    private MoreFunctionBean clarityBean; // 清晰度入口
    /**
     * Non-null exactly while the family-call tool is in functionBeans.
     */
    private MoreFunctionBean familyCallBean;
    /**
     * Computed once in onCreate, and it is not updated while the sheet is open.
     */
    private boolean isPrivateRoom;
    private MoreFunctionAdapter functionAdapter;
    private MoreActivitiesAdapter activitiesAdapter;
    private MoreInteractivePlayAdapter interactivePlayAdapter;

    /**
     * Reports the clip button display, then adds the clip tool, re-sorts the list and posts it. A
     * private room gets the private clip icon, and bindMoreFunctionViewHolder greys its text.
     */
    private void addClipEntry() {
        ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonDisplay();
        clipBean = new MoreFunctionBean(getString(R.string.personalpage_clip), R.drawable.icon_clipvideo_show, ID_CLIP);
        if (isPrivateRoom) {
            clipBean.setImageResourceId(R.drawable.ic_more_clipvideo_private);
        }
        functionBeans.add(clipBean);
        Collections.sort(functionBeans);
        functionsLiveData.postValue(functionBeans);
    }

    /**
     * EventBus subscriber on the main thread. When login was started for clipping, the ban check
     * runs in click mode, so a passing check opens the clip page right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginToClip(UserLoginToClipEvent event) {
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
            checkUserClipBan(true);
        }
    }

    /**
     * Calls the ban endpoint for the current anchor and sets the room's recording flag from the
     * result. In click mode (isClick true) a pass opens the clip web page and a failure toasts and
     * closes the sheet. In display mode a pass adds the clip tool and a failure only reports
     * "fail_ban".
     */
    private void checkUserClipBan(boolean isClick) {
        UserClipReq req = new UserClipReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.lAnchorId = LivingRoomManager.getInstance().getAnchorId();
        addDisposable(NS.get(ClipVideoService.class)
                .getBanUserClip(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                            // Only a non-null response with userClipSwitch equal to 1 counts as
                            // allowed.
                            if (null != rsp && 1 == rsp.userClipSwitch) {
                                LivingRoomManager.getInstance().setRecording(true);
                                if (isClick) {
                                    jumpToWebClip();
                                } else {
                                    addClipEntry();
                                }
                            } else {
                                // The "fail_ban" report is sent in both modes, not only after a
                                // tap.
                                LivingRoomManager.getInstance().setRecording(false);
                                ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonClick("fail_ban");
                                if (isClick) {
                                    Toast.makeText(AppProvider.getContext(), ResourceUtils.getString(R.string.user_banned_clip), Toast.LENGTH_SHORT).show();
                                    dismissAllowingStateLoss();
                                }
                            }
                        }
                        , throwable -> {
                            // A request error clears recording. Only in click mode does it report
                            // "fail_unknown", show a generic error toast and dismiss.
                            LivingRoomManager.getInstance().setRecording(false);
                            LogUtil.e("Halden.clip", throwable.getLocalizedMessage());
                            if (isClick) {
                                ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonClick("fail_unknown");
                                Toast.makeText(AppProvider.getContext(), ResourceUtils.getString(R.string.common_show_exception), Toast.LENGTH_SHORT).show();
                                dismissAllowingStateLoss();
                            }
                        }));
    }

    /**
     * Builds the initial tool list. Feedback, clarity and report are always included. Message and
     * share are added only for a known room that is not a live house. The list is sorted in the
     * bean's natural order before it is returned.
     */
    private List<MoreFunctionBean> buildMoreFunctionList() {
        List<MoreFunctionBean> functionList = new ArrayList<>();
        MoreFunctionBean messageBean = new MoreFunctionBean(getString(R.string.user_profile_message), R.drawable.ic_audio_more_message, ID_MESSAGE);
        // Unread state comes from the message-center manager. If it has no value yet, the message
        // tool shows no badge.
        MsgCenterNotifyManager.UnreadNotification uninformInfo = MsgCenterNotifyManager.getInstance().unreadNotification.getPropertiesValue();
        if (uninformInfo != null) {
            // A positive unread count shows as a number. Otherwise the red point follows the
            // manager's flag, so the two badges are never set together here.
            if (uninformInfo.getUnreadCount() > 0) {
                messageBean.setNoticeNumber(uninformInfo.getUnreadCount());
            } else {
                messageBean.setShowNoticeRedPoint(uninformInfo.isShowRedPoint());
            }
        }
        MoreFunctionBean shareBean = new MoreFunctionBean(getString(R.string.more_features3), R.drawable.ic_audio_more_share, ID_SHARE);
        if (isPrivateRoom) {
            shareBean.setImageResourceId(R.drawable.ic_more_share_private);
        }
        clarityBean = new MoreFunctionBean(getString(R.string.living_cdn_title_line), R.drawable.ic_show_480p, ID_CLARITY);
        MoreFunctionBean feedbackBean = new MoreFunctionBean(getString(R.string.feedback_lag), R.drawable.ic_audio_kadun, ID_LAG_FEEDBACK);
        MoreFunctionBean reportBean = new MoreFunctionBean(getString(R.string.report), R.drawable.ic_show_report, ID_REPORT);
        if (roomBean != null && roomBean.isLiveHouse != 1) {
            functionList.add(messageBean);
            functionList.add(shareBean);
        }
        functionList.add(feedbackBean);
        functionList.add(clarityBean);
        functionList.add(reportBean);
        Collections.sort(functionList);
        return functionList;
    }

    /**
     * Adapter for the tool list, backed by the functionBeans instance passed in. It holds no copy,
     * so changes made by the fragment show after notifyDataSetChanged.
     */
    private class MoreFunctionAdapter extends RecyclerView.Adapter {
        private List<MoreFunctionBean> items;
        /**
         * Type 0 is the default. Type 1 is returned by getItemViewType for items with an id of 200
         * or more and enlarges the icon in bind.
         */
        private int viewTypeNormal = 0; //普通item
        private int viewTypeLarge = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createMoreFunctionViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindMoreFunctionViewHolder((MoreFunctionViewHolder) holder, position);
        }

        MoreFunctionAdapter(List<MoreFunctionBean> items) {
            this.items = items;
        }

        public MoreFunctionViewHolder createMoreFunctionViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(com.dallevex.nimo.living_room.R.layout.audio_more_function_item_layout, parent, false);
            return new MoreFunctionViewHolder(itemView);
        }

        public void bindMoreFunctionViewHolder(MoreFunctionViewHolder holder, int position) {
            // Null entries are skipped entirely, so such a row keeps whatever a recycled holder
            // last showed.
            final MoreFunctionBean item = items.get(position);
            if (item != null) {
                holder.descText.setText(item.getTitle());
                holder.iconImage.setImageResource(item.getImageResourceId());
                // Large items get a square icon sized from dimen dp50. Normal items keep the
                // layout's own size.
                if (getItemViewType(position) == viewTypeLarge) {
                    int imageSize = ResourceUtils.getDimensionPixelSize(R.dimen.dp50);
                    holder.iconImage.getLayoutParams().width = holder.iconImage.getLayoutParams().height = imageSize;
                }
                holder.noticeCountText.setText(item.getNoticeCount());
                // The count view is hidden whenever the bean's notice count text is empty.
                holder.noticeCountText.setVisibility(TextUtils.isEmpty(item.getNoticeCount()) ? View.GONE : View.VISIBLE);
                holder.redPointImage.setVisibility(item.getShowNoticeRedPoint() ? View.VISIBLE : View.GONE);
                // Clickable items use dark grey text and unclickable ones a light colour. A
                // private room then overrides share and clip with a middle grey, marking them as
                // restricted even though they stay clickable.
                holder.descText.setTextColor(ResourceUtils.getColor(getContext(), item.isItemClickable() ? R.color.common_text_color_dark_grey : R.color.color_d9d9d9));

                if (isPrivateRoom && (item.getId() == ID_SHARE || item.getId() == ID_CLIP)) {
                    holder.descText.setTextColor(ResourceUtils.getColor(getContext(), R.color.common_text_color_grey));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unclickable items ignore taps entirely, including the click tracking
                        // below.
                        if (!item.isItemClickable()) {
                            return;
                        }

                        // Sends one click event per tap, with the anchor id and the button name
                        // from getFunctionButtonName, before the per-item action.
                        if (roomBean != null) {
                            Map<String, String> extraMap = new HashMap<>();
                            extraMap.put("user_id", String.valueOf(roomBean.anchorId));
                            extraMap.put("type", "show");
                            extraMap.put("button", getFunctionButtonName(item.getId()));
                            DataTrackerManager.getInstance().trackEvent("usr/click/room_more_feature", extraMap);
                        }
                        Bundle bundle = new Bundle();
                        // Each case decides for itself whether to close the sheet. Message,
                        // clarity and a successful share close it. Lag feedback and report leave
                        // it open under their own page or dialog. Dice and mora wait for the game
                        // observers in onCreate.
                        switch (item.getId()) {
                            case ID_MESSAGE:
                                DataTrackerManager.getInstance().trackEvent("usr/click/voiceroom/im", null);
                                // A logged-out user is sent to login with a "from" marker instead
                                // of the message center. The sheet is closed in both cases.
                                if (!UserMgr.getInstance().isLoggedIn()) {
                                    bundle.putString("from", "live_message");
                                    LoginUtil.launchLogin(getActivity(), 4026, bundle);
                                } else {
                                    if (getContext() != null) {
                                        bundle.putInt("display_type", 2);
                                        PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity", bundle);
                                    }
                                }
                                dismissAllowingStateLoss();
                                break;
                            case ID_SHARE:
                                // In a private room, share only shows a toast and leaves the sheet
                                // open.
                                if (isPrivateRoom) {
                                    ToastUtil.show(getResources().getString(R.string.room_type_private_share_toast));
                                } else {
                                    shareLiving();
                                    dismissAllowingStateLoss();
                                }
                                break;
                            case ID_CLIP:
                                if (isPrivateRoom) {
                                    ToastUtil.show(getResources().getString(R.string.room_type_private_feature_toast));
                                } else {
                                    // A failed login check is reported as "fail_logout", and the
                                    // sheet stays open. Login completion arrives later through
                                    // onUserLoginToClip.
                                    if (!LivingRoomUtil.checkLogin(getContext(), "show_clip", false, 4025)) {
                                        ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonClick("fail_logout");
                                        return;
                                    }
                                    // A missing anchor name means the room data is not ready. It
                                    // is reported with the same "fail_logout" reason and no
                                    // request is made.
                                    RoomBean bean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                                    if (bean.getAnchorName() == null) {
                                        ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonClick("fail_logout");
                                        return;
                                    }
                                    // Click mode: a passing ban check opens the clip page, and a
                                    // failure toasts and closes the sheet.
                                    checkUserClipBan(true);
                                }
                                break;
                            case ID_CLARITY:
                                // Clarity selection is handled elsewhere. Setting 1 on the
                                // "living_show_multi_click" bus channel signals the tap, then the
                                // sheet closes.
                                NiMoMessageBus.getInstance().with("living_show_multi_click", Integer.class).setValue(1);
                                dismissAllowingStateLoss();
                                break;
                            case ID_LAG_FEEDBACK:
                                showFeedbackDialog();
                                break;
                            case ID_REPORT:
                                openReport();
                                break;
                            case ID_MORA:
                                // Mora and dice share the same gates: login first, then an active
                                // audience link session, with a tip toast when there is none. The
                                // request is sent only when the room bean is known.
                                if (!LivingRoomUtil.checkLogin(getContext(), "emoji_game", false, 4005)) {
                                    return;
                                }
                                if (!AudienceLinkManager.Companion.getInstance().isSessionActive()) {
                                    ToastUtil.show(getResources().getString(R.string.liveroom_dice_tips));
                                    return;
                                }
                                if (roomBean != null) {
                                    livingRoomInfoViewModel.loadFingerGuessingGame(roomBean.getId());
                                }
                                break;
                            case ID_DICE:
                                if (!LivingRoomUtil.checkLogin(getContext(), "emoji_game", false, 4005)) {
                                    return;
                                }
                                if (!AudienceLinkManager.Companion.getInstance().isSessionActive()) {
                                    ToastUtil.show(getResources().getString(R.string.liveroom_dice_tips));
                                    return;
                                }
                                if (roomBean != null) {
                                    livingRoomInfoViewModel.loadDiceGame(roomBean.getId());
                                }
                                break;
                            case ID_FAMILY_CALL:
                                // Clears the red point in memory and in preferences, so it stays
                                // hidden the next time the entry is built by
                                // updateFamilyCallEntry.
                                item.setShowNoticeRedPoint(false);
                                notifyDataSetChanged();
                                SharedPreferenceManager.put("living_preference", "living_show_family_call_red_point", false);
                                // Passes the shared view model's latest clump info to the dialog.
                                // Its confirm callback opens the family clump web dialog.
                                FamilyCallDialogUtil.showFamilyCallDialog(getActivity(), familyViewModel.roomClumpInfo.getValue(), () -> openFamilyClump());
                                break;
                        }
                    }

                    private void openFamilyClump() {
                        showFamilyClumpDialog();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null backing list counts as empty.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Large type is chosen only for a non-null bean whose id is at least 200. For example,
            // ID_CLARITY (40) gets the normal type.
            return items != null && items.get(position) != null && items.get(position).getId() >= 200 ? viewTypeLarge : viewTypeNormal;
        }
    }

    /**
     * Opens the family clump web page in a scaled bottom dialog under the activity's fragment
     * manager, passing the current room id. The sheet closes only when the activity is still
     * alive.
     */
    private void showFamilyClumpDialog() {
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentScaled(getActivity().getSupportFragmentManager(), new JsUrlBuilder()
                    .startUrlWithCommonParams(AppConfig.startFamilyClump.get())
                    .appendParam("_roomId", String.valueOf(LivingRoomManager.getInstance().getRoomId()))
                    .build(), "family_clump_fragment", 1.3f);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Opens the clip web page for the current room from the room manager, not from the roomBean
     * field. It returns early, without dismissing, when that room is missing or the "changePlayer"
     * bus value is 1, which shows a toast instead.
     */
    private void jumpToWebClip() {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean == null) {
            LogUtil.d(TAG, "jumpToWebClip roomBean is null");
            return;
        }

        ClipEntranceReporter.INSTANCE.reportShowPortraitClipButtonClick("succ");
        // Only the exact value 1 blocks clipping. A null or any other value lets the page open.
        Integer versionCode = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
        if (versionCode != null && versionCode == 1) {
            ToastUtil.show(ResourceUtils.getString(R.string.app_clip_line));
            return;
        }

        // Theme parameter is "2" in night mode and "1" otherwise.
        boolean mode = NightShiftManager.getInstance().isNightMode();
        String lcid = LanguageUtil.getSystemLcid();
        String clipTheme = mode ? "2" : "1";
        // Fills each bracketed placeholder of the template URL. Anchor name and room type name are
        // URL-encoded, and the time parameter is the current epoch milliseconds.
        String url = Constant.CLIP_VIDEO_WEB_URL
                .replace("[RoomId]", roomBean.getId() + "")
                .replace("[AnchorName]", UrlUtil.urlEncode(roomBean.getAnchorName()))
                .replace("[AnchorUid]", roomBean.getAnchorId() + "")
                .replace("[gameId]", roomBean.getRoomType() + "")
                .replace("[gameName]", UrlUtil.urlEncode(roomBean.getRoomTypeName()))
                .replace("[time]", System.currentTimeMillis() + "")
                .replace("[lang]", lcid)
                .replace("[theme]", clipTheme);
        WebBrowserActivity.startPage(getActivity(), url, "");
        dismissAllowingStateLoss();
    }

    /**
     * Builds share data for the current room and posts a LivingShareEvent. Another component
     * handles the event and presents the share.
     */
    private void shareLiving() {
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setFullScreen(false);
        data.setFrom(6);
        data.setTitle(ShareUtil.getRoomShareTitle());
        // The share URL is the room share prefix followed directly by the numeric room id.
        data.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
        data.setViewType(2);
        data.setShareType(4);
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        List<HomeRoomScreenShotBean> pics = roomBean.getRoomScreenshots();
        // Uses the first screenshot's URL as thumbnail only when the list is non-empty and that
        // URL is not null or empty. Otherwise no thumbnail is set.
        if (pics != null && pics.size() > 0) {
            if (!CommonUtil.isNullOrEmpty(pics.get(0).getUrl())) {
                data.setThumbnail(pics.get(0).getUrl());
            }
        }
        EventBusManager.post(new LivingShareEvent(1013, data));
    }

    /**
     * Shows the lag-feedback confirm dialog only while the fragment is attached and its activity
     * alive, and skips the call if the dialog is already showing. The sheet itself stays open.
     */
    private void showFeedbackDialog() {
        if (!CommonViewUtil.isActivityDestroyed(getActivity()) && isAdded()) {
            if (lagFeedbackDialog == null) {
                lagFeedbackDialog = new CommonTextDialog(getActivity());
            }
            if (!lagFeedbackDialog.isShowing()) {
                lagFeedbackDialog
                        .setMessage(ResourceUtils.getString(getContext(), R.string.feedback_collect))
                        .setNegativeText(ResourceUtils.getString(getContext(), R.string.feedback_cancel))
                        .setNegativeVisible(true)
                        .setPositiveText((CharSequence) ResourceUtils.getString(getContext(), R.string.feedback_confirm))
                        .setCancelable(true)
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                DataTrackerManager.getInstance().trackEvent("usr/clck/delay-button/cancel", null);
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                // The confirm dialog is dismissed before the feedback is
                                // submitted. Cancel only records a separate tracking event.
                                dialog.dismiss();
                                submitLagFeedback();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Sends lag feedback as a tracking event carrying app version name and code, device model, OS
     * release, game id, streamer id and user id.
     */
    private void submitLagFeedback() {
        String app = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        HashMap<String, String> extrInfo = new HashMap<>();
        // Both stay 0 without a room bean, and "streamer" then falls back to the room manager's
        // room id.
        long gameId = 0;
        long anchorId = 0;
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            anchorId = roomBean.getId();
        }
        extrInfo.put("game_id", gameId + "");
        extrInfo.put("phone", Build.MODEL);
        extrInfo.put("app", app);
        extrInfo.put("system", Build.VERSION.RELEASE + "");
        extrInfo.put("streamer", anchorId == 0 ? (LivingRoomManager.getInstance().getRoomId() + "") : (anchorId + ""));
        // Sends -1 when no user id can be found.
        extrInfo.put("uid", getCurrentUid() + "");
        DataTrackerManager.getInstance().trackEvent("usr/clck/delay-button/confirm", extrInfo);
    }

    /**
     * Requires login, and returns without opening anything when checkLogin refuses. Otherwise it
     * opens the report page with the anchor's uid and the room id as parameters.
     */
    private void openReport() {
        if (!LivingRoomUtil.checkLogin(getContext(), "live_report", true, 4005))
            return;
        new JsUrlBuilder().startUrlWithCommonParams(Constant.NEW_REPORT)
                .appendParam("reportedUid", LivingRoomManager.getInstance().getAnchorId() + "")
                .appendParam("roomId", LivingRoomManager.getInstance().getRoomId() + "")
                .openWebPage(requireContext(), "");
    }

    /**
     * A logged-in user gives the UDB user id. Otherwise the locally stored login data's uid is
     * used, and -1 is returned when neither is available.
     */
    public long getCurrentUid() {
        long uid = -1;
        if (UserMgr.getInstance().isLoggedIn()) {
            uid = UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData localLoginData = UserMgr.getInstance().getLocalLoginData();
            if (localLoginData != null) {
                uid = localLoginData.uid;
            }
        }
        return uid;
    }

    /**
     * -1 removes the clarity tool. Any other code makes sure it is in the list, re-sorting only
     * when it was re-added, and picks an icon: 2 → 720p, 3 → 480p, 4 → 360p, 5 → 240p, 6 → 1080p,
     * anything else → 480p.
     */
    private void updateClarityItem(int clarityLine) {
        if (clarityLine == -1) {
            functionBeans.remove(clarityBean);
        } else {
            if (!functionBeans.contains(clarityBean)) {
                functionBeans.add(clarityBean);
                Collections.sort(functionBeans);
            }
            if (clarityLine == 2) {
                clarityBean.setImageResourceId(R.drawable.ic_show_720p);
            } else if (clarityLine == 3) {
                clarityBean.setImageResourceId(R.drawable.ic_show_480p);
            } else if (clarityLine == 4) {
                clarityBean.setImageResourceId(R.drawable.ic_show_360p);
            } else if (clarityLine == 5) {
                clarityBean.setImageResourceId(R.drawable.ic_show_240p);
            } else if (clarityLine == 6) {
                clarityBean.setImageResourceId(R.drawable.ic_show_1080p);
            } else {
                clarityBean.setImageResourceId(R.drawable.ic_show_480p);
            }
        }
        // This refresh covers icon changes too, because the bean's image is changed in place and
        // no list post happens here.
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        // Any exception from the base class's onStart is caught and printed, so it does not
        // propagate out of the lifecycle call.
        try {
            super.onStart();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When canShowDialog reports true for the host activity, a configuration change such as
        // rotation closes the sheet.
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
     * Returns true. onUserLoginToClip is an EventBus subscriber and receives events only while the
     * fragment is registered.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Holds the views of one tool item, looked up once per inflated row.
     */
    private static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {
        TextView descText;
        TextView noticeCountText;
        ImageView iconImage;
        ImageView redPointImage;
        ViewGroup containerView;

        public MoreFunctionViewHolder(View itemView) {
            super(itemView);
            descText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_desc);
            noticeCountText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_notice_count);
            iconImage = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_image);
            redPointImage = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_red_point);
            containerView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.function_item_container);
        }
    }

    /**
     * Maps tool ids to the "button" value in click tracking. Message, report, family call and any
     * other id report "unknown".
     */
    private String getFunctionButtonName(int id) {
        switch (id) {
            case ID_SHARE:
                return "share";
            case ID_CLIP:
                return "video";
            case ID_LAG_FEEDBACK:
                return "lag";
            case ID_MORA:
                return "mora";
            case ID_DICE:
                return "dice";
            case ID_CLARITY:
                return "clarity";
        }
        return "unknown";
    }

}
