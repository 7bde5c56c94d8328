/*
 * Bottom-sheet dialog listing extra live-room functions as icons split across ViewPager pages of
 * MoreFunctionGridView.PAGE_SIZE items. onViewCreated builds the item list for voice or show mode
 * and posts it to functionsLiveData; its observer splits the list into pageMap, redraws the page
 * dots and hands the pages to the pager adapter. In show mode, message-bus and EventBus updates
 * change the line icon, video state and contact badge, either by mutating shared item objects and
 * notifying the adapter or by posting the list again. Clicks log a tracking event, then share,
 * open other dialogs, post bus messages or request dice and finger-guessing games, whose responses
 * arrive through the ViewModel observers set up in onCreate.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LinkWaitListViewEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionGridView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiftGridView;
import com.dallevex.nimo.living_room.ui.widget.show.LinkWaitListView;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The storage-permission methods near the end carry permission annotations; the companion
 * OnGrantedListener class routes grant, denial, rationale and never-ask results to them.
 */
@FragmentPermission
public class LivingShowMoreNewDialog extends BaseDialogFragment {
    public static final String TAG = "LivingShowMoreDialog";

    /**
     * Set through setRoom before the dialog is shown; may stay null, in which case tracking is
     * skipped and the game requests are not sent.
     */
    private RoomBean room;
    private boolean isVoice;
    /**
     * Item ids are switched on in the click handler and mapped to tracking names in getButtonName;
     * the on-screen order comes from MoreFunctionBean's own comparison used by Collections.sort,
     * not from these values.
     */
    public static final int ID_CONTACT = 1;
    public static final int ID_SHARE = 2;
    public static final int ID_VIDEO = 3;
    public static final int ID_CLARITY = 4;
    public static final int ID_LAG = 5;
    public static final int ID_MORA = 6;
    public static final int ID_DICE = 7;
    public static final int ID_EMOJI = 8;


    /**
     * Read once in onViewCreated to grey out the video item, so it must be set before the view is
     * created; later changes come only from the upload-finished bus message.
     */
    private boolean uploadingVideo = false; // 是否正在上传视频
    private CommonTextDialog confirmDialog;

    private NiMoLivingRoomInfoViewModel viewModel;

    private String videoPath;
    /**
     * Assigned only by buildFunctionList in show mode; in voice mode these three stay null.
     */
    private MoreFunctionBean videoItem;
    private MoreFunctionBean multiItem;
    private MoreFunctionBean contactItem;
    /**
     * The list whose items the adapter pages hold, so changing an item object changes what the
     * next page rebuild shows.
     */
    private List<MoreFunctionBean> items;
    /**
     * Holds the same list object as items, and updateMultiItem mutates that list in place and then
     * posts it again.
     */
    public MutableLiveData<List<MoreFunctionBean>> functionsLiveData = new MutableLiveData<>();


    /**
     * Reused on every list update: paginate clears it and refills keys 0 to pages-1, and setPages
     * copies its entries into the adapter.
     */
    private SparseArray<List<MoreFunctionBean>> pageMap = new SparseArray<>();

    private ViewPager viewPager;
    private ImageView closeButton;

    private LinearLayout dotContainer;
    private MoreFunctionPagerAdapter pagerAdapter;

    /**
     * The arguments bundle is empty; room, voice mode and upload state are passed through the
     * setters instead.
     */
    public static LivingShowMoreNewDialog newInstance() {
        LivingShowMoreNewDialog dialog = new LivingShowMoreNewDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public void setUploadingVideo(boolean uploadingVideo) {
        this.uploadingVideo = uploadingVideo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The ViewModel is scoped to this dialog, so the game responses observed below belong to
        // requests made from its own click handler.
        viewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        viewModel.diceGameData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object diceGameRsp) {
                handleDiceGame((DiceGameRsp) diceGameRsp);
            }

            private void handleDiceGame(@Nullable DiceGameRsp diceGameRsp) {
                if (diceGameRsp != null) {
                    LogUtil.d(TAG, "diceGame code:" + diceGameRsp.iCode);
                    // Response code 7 keeps the dialog open and shows a toast; any other code
                    // closes the dialog, and a null value does nothing.
                    if (diceGameRsp.iCode == 7) {
                        ToastUtil.show(getResources().getString(R.string.living_game_is_gaming_other));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        viewModel.fingerGuessingData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object boxingGameRsp) {
                handleFingerGuessing((FingerGuessingGameRsp) boxingGameRsp);
            }

            private void handleFingerGuessing(@Nullable FingerGuessingGameRsp boxingGameRsp) {
                if (boxingGameRsp != null) {
                    LogUtil.d(TAG, "boxingGameRsp code:" + boxingGameRsp.iCode);
                    // Same handling as the dice observer: code 7 keeps the dialog open with a
                    // toast, any other code closes it.
                    if (boxingGameRsp.iCode == 7) {
                        ToastUtil.show(getResources().getString(R.string.living_game_is_gaming_other));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so the window size is set separately in setupWindow.
        View view = inflater1.inflate(R.layout.living_show_more_dialog_new_layout, null, false);
        viewPager = view.findViewById(R.id.view_pager);
        closeButton = view.findViewById(R.id.close);
        dotContainer = view.findViewById(R.id.ll_dot_container);

        closeButton.setOnClickListener(this::onCloseClicked);
        return view;
    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list and adapter must exist before the show-mode block below, because
        // updateMultiItem, updateNoticeNumber and the upload observer all use items and
        // pagerAdapter.
        items = buildFunctionList();
        functionsLiveData.setValue(items);

        pagerAdapter = new MoreFunctionPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each emission rebuilds everything: re-split the list into pages, redraw the dots, copy
        // the pages into the adapter and notify it; since getItemPosition returns POSITION_NONE,
        // every page view is recreated.
        functionsLiveData.observe(this, functions -> {
            this.paginate(functions, pageMap, MoreFunctionGridView.PAGE_SIZE);
            showPageIndicators(pageMap);
            pagerAdapter.setPages(pageMap);
            pagerAdapter.notifyDataSetChanged();
        });


        // 观察线路切换
        if (!isVoice) {
            // Only show mode tracks the line state, since only it creates multiItem.
            NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    handleMultiPlayed(integer);
                }

                private void handleMultiPlayed(@Nullable Integer integer) {
                    // A null value is ignored, so the line item keeps its current icon and place.
                    if (integer == null) {
                        return;
                    }
                    updateMultiItem(integer);
                }
            });
            List<LivingMultiLineBean> livingMultiLineBeans = LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue();
            // Starting value comes from LivingRoomUtil and is replaced by the code of the first
            // bean marked selected, if the bean list exists and has one.
            int value = LivingRoomUtil.getMultiLineCode();

            if (livingMultiLineBeans != null) {
                for (LivingMultiLineBean livingMultiLineBean : livingMultiLineBeans) {
                    if (livingMultiLineBean.isSelected()) {
                        value = livingMultiLineBean.getMultiCode();
                        break;
                    }
                }
            }
            // Removes or restores the line item and posts the list again before the first frame.
            updateMultiItem(value);
            updateNoticeNumber();

            // The video item is disabled and shown with the greyed icon while an upload is in
            // progress, and the click handler ignores items that are not clickable.
            videoItem.setItemClickable(!uploadingVideo);
            videoItem.setImageResourceId(uploadingVideo ? R.drawable.living_room_more_video_unclickable_icon : R.drawable.living_room_more_video_icon);
            NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean finish) {
                    handleUploadFinished(finish);
                }

                private void handleUploadFinished(@Nullable Boolean finish) {
                    // The bus message can arrive after the dialog left its activity; this guard
                    // stops it from touching the adapter then.
                    if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
                        return;
                    }
                    // Any non-null value, true or false, re-enables the video item.
                    if (finish != null) {
                        videoItem.setItemClickable(true);
                        videoItem.setImageResourceId(R.drawable.living_room_more_video_icon);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }


        // The page-show event is only sent when a room was set; user_id is the anchor id and type
        // is voice or show.
        if (room != null) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(room.anchorId));
            map.put("type", isVoice ? "voice" : "show");
            DataTrackerManager.getInstance().trackEvent("sys/pageshow/room_more_feature", map);
        }
    }

    @Override
    protected void setupWindow(Window window) {
        // Puts the window at the bottom of the screen, full width, with height wrapping the
        // content.
        CommonExtensionsKt.applyWindowStyle(window, 0f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }


    /**
     * Delivered on the main thread; only codes 111, 112 and 122 refresh the contact badge, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkWaitListEvent(LinkWaitListViewEvent event) {
        if (event.getCode() == 111 ||
                event.getCode() == 112 ||
                event.getCode() == 122) {
            updateNoticeNumber();
        }
    }

    /**
     * Reads the waiting-user count from LivingShowLinkManager into the contact item's badge and
     * notifies the adapter so visible pages are recreated with it.
     */
    private void updateNoticeNumber() {
        int value = LivingShowLinkManager.getInstance().getWaitUserCount();
        contactItem.setNoticeNumber(value);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Voice mode gets two items (lag and emoji); show mode gets five, plus dice and finger
     * guessing only when a link session is active. The list is sorted before returning, so
     * insertion order does not decide the display order.
     */
    private List<MoreFunctionBean> buildFunctionList() {
        List<MoreFunctionBean> dataList = new ArrayList<>();
        if (isVoice) {
            MoreFunctionBean lagItem = new MoreFunctionBean(getString(R.string.living_room_more_item_lag), R.drawable.living_room_more_lag_icon, ID_LAG);
            MoreFunctionBean gifItem = new MoreFunctionBean(getString(R.string.living_room_more_emoji), R.drawable.living_room_more_gif_icon, ID_EMOJI);
            // The emoji red dot defaults to shown and stays shown until the preference is set to
            // false by clicking the emoji item.
            gifItem.setShowNoticeRedPoint(SharedPreferenceManager.getBoolean("living_preference", "living_audio_gif_game_red_point", true));
            dataList.add(lagItem);
            dataList.add(gifItem);
        } else {

            contactItem = new MoreFunctionBean(getString(R.string.living_show_more_item_contact), R.drawable.living_room_more_icon_contact, ID_CONTACT);
            MoreFunctionBean shareItem = new MoreFunctionBean(getString(R.string.living_show_more_item_share), R.drawable.living_room_more_share_icon, ID_SHARE);
            videoItem = new MoreFunctionBean(getString(R.string.living_show_more_item_video), R.drawable.living_room_more_video_icon, ID_VIDEO);
            multiItem = new MoreFunctionBean(getString(R.string.living_show_more_item_multi), R.drawable.living_room_more_multi_icon, ID_CLARITY);
            MoreFunctionBean lagItem = new MoreFunctionBean(getString(R.string.living_room_more_item_lag), R.drawable.living_room_more_lag_icon, ID_LAG);
            MoreFunctionBean moraItem = new MoreFunctionBean(getString(R.string.living_room_more_mora), R.drawable.living_room_more_mora_icon, ID_MORA);
            MoreFunctionBean diceItem = new MoreFunctionBean(getString(R.string.living_room_more_dice), R.drawable.living_room_more_dice_icon, ID_DICE);

            dataList.add(contactItem);
            dataList.add(shareItem);
            dataList.add(videoItem);
            dataList.add(lagItem);
            dataList.add(multiItem);
            if (LivingShowLinkManager.getInstance().isLinkSession()) {
                dataList.add(diceItem);
                dataList.add(moraItem);
            }

        }

        Collections.sort(dataList);
        return dataList;
    }

    private void showPageIndicators(SparseArray<List<MoreFunctionBean>> pageItems) {
        if (dotContainer == null) {
            return;
        }
        dotContainer.removeAllViews();
        // Dots are drawn only for two or more pages, the first one enabled; with zero or one page
        // the container is hidden instead.
        if (pageItems != null && pageItems.size() > 1) {
            int width = DensityUtil.dip2px(getContext(), 5);
            // One 5dp square LayoutParams with a 6dp left margin is shared by all the dots.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.leftMargin = DensityUtil.dip2px(getContext(), 6);
            for (int i = 0; i < pageItems.size(); i++) {
                TextView dot = new TextView(getContext());
                dot.setBackgroundResource(R.drawable.living_room_show_more_dots);
                dot.setEnabled(i == 0);
                dot.setLayoutParams(params);
                dotContainer.addView(dot);
            }
        } else {
            dotContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void updateIndicator(int position) {
        // Nothing to update when the dots are hidden, as happens with one page.
        if (dotContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        int count = dotContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView dot = (TextView) dotContainer.getChildAt(i);
            // Exactly one dot is enabled, the one whose index equals the selected page.
            dot.setEnabled(i == position);
        }
    }

    /**
     * Builds share data for the current room and posts it as a LivingShareEvent with code 1013 on
     * the EventBus, leaving the share UI to whoever handles that event.
     */
    private void shareRoom() {
        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        shareEventData.setFullScreen(false);
        shareEventData.setShareScene(6);
        shareEventData.setContent(ShareUtil.getRoomShareContent());
        // The share URL is the room-share prefix followed by the current room id from
        // LivingRoomManager.
        shareEventData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
        shareEventData.setShareType(2);
        shareEventData.setShareSource(4);
        List<HomeRoomScreenShotBean> homeRoomScreenShotBeans = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
        // Only the first screenshot is used as thumbnail, and only if its URL is not empty;
        // otherwise no thumbnail is set.
        if (homeRoomScreenShotBeans != null && homeRoomScreenShotBeans.size() > 0) {
            if (!CommonUtil.isNullOrEmpty(homeRoomScreenShotBeans.get(0).getUrl())) {
                shareEventData.setThumbnail(homeRoomScreenShotBeans.get(0).getUrl());
            }
        }

        LivingShareEvent shareEvent = new LivingShareEvent(1013, shareEventData);
        EventBusManager.post(shareEvent);
    }

    /**
     * Asks the user to confirm a lag report; cancel logs LAG_REPORT_CANCEL, confirm logs the
     * device and room details through trackRoomInfo. This dialog itself stays open.
     */
    private void showConfirmDialog() {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }
        // The confirm dialog is created once and reused, and a second tap while it is showing does
        // nothing.
        if (confirmDialog == null) {
            confirmDialog = new CommonTextDialog(getActivity());
        }
        if (confirmDialog == null || confirmDialog.isShowing()) {
            return;
        }
        confirmDialog.setTitle(ResourceUtils.getString(getContext(), R.string.living_room_quality_confirm))
                .setMessage(ResourceUtils.getString(getContext(), R.string.living_room_quality_confirm_text))
                .setNegativeVisible(true)
                .setPositiveText(ResourceUtils.getString(getContext(), R.string.living_room_quality_confirm_right))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(final BaseCommonDialog dialog, View view) {
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.LAG_REPORT_CANCEL, null);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, final View v) {
                        dialog.dismiss();
                        trackRoomInfo();
                    }
                }).setCanceledOnTouchOutside(true).show();
    }

    /**
     * Sends the lag report as a tracking event with device model, OS release, app version and room
     * ids.
     */
    private void trackRoomInfo() {
        // The app field joins version name and version code with an underscore, for example name
        // 1.2.0 and code 120 give "1.2.0_120".
        String versionName = VersionUtil.getVersionName(NiMoApplication.getContext()) + "_" + VersionUtil.getVersionCode(NiMoApplication.getContext());
        Map<String, String> map = new HashMap<>();
        long gameId = 0;
        long uid = 0;
        if (room != null) {
            gameId = room.getRoomType();
            uid = room.getId();
        }

        map.put("game_id", gameId + "");
        map.put("phone", Build.MODEL);
        map.put("app", versionName);
        map.put("system", Build.VERSION.RELEASE + "");
        // When no room was set, or the room id is 0, streamer falls back to LivingRoomManager's
        // current room id.
        map.put("streamer", uid == 0 ? (LivingRoomManager.getInstance().getRoomId() + "") : (uid + ""));
        map.put("uid", getUid() + "");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.LAG_REPORT_CONFIRM, map);
    }

    /**
     * A logged-in user gives the UserMgr user id; otherwise the uid from the stored login data,
     * and -1 when there is none.
     */
    public long getUid() {
        long myUid = -1;
        if (UserMgr.getInstance().isLogin()) {
            myUid = UserMgr.getInstance().getUserId();
        } else {
            AppLoginData loginData = UserMgr.getInstance().getLoginData();
            if (loginData != null) {
                myUid = loginData.uid;
            }
        }
        return myUid;
    }

    /**
     * -1 removes the line item. Any other value puts it back in sorted position and picks an icon:
     * 2, 4, 5 and 6 each have their own, while 3 and every other value use the default. The list
     * is edited in place and posted again, so the observer rebuilds the pages.
     */
    private void updateMultiItem(int integer) {
        if (integer == -1) {
            items.remove(multiItem);
        } else {
            // The contains check stops the item from being added twice when the same or another
            // non-removing code arrives again; sorting puts it back in its place.
            if (!items.contains(multiItem)) {
                items.add(multiItem);
                Collections.sort(items);
            }
            if (integer == 2) {
                multiItem.setImageResourceId(R.drawable.living_room_more_multi_disconnect_icon);
            } else if (integer == 3) {
                multiItem.setImageResourceId(R.drawable.living_room_more_multi_icon);
            } else if (integer == 4) {
                multiItem.setImageResourceId(R.drawable.living_room_more_multi_link_icon);
            } else if (integer == 5) {
                multiItem.setImageResourceId(R.drawable.living_room_more_multi_hand_icon);
            } else if (integer == 6) {
                multiItem.setImageResourceId(R.drawable.living_room_more_multi_interview_icon);
            } else {
                multiItem.setImageResourceId(R.drawable.living_room_more_multi_icon);
            }
        }
        // setValue is the main-thread LiveData call; here it runs from onViewCreated and the
        // main-thread bus observer.
        functionsLiveData.setValue(items);
    }

    @Override
    public void onStart() {
        // An exception from the base onStart is printed and swallowed, so the dialog does not
        // crash the host.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning the device to landscape closes the dialog; portrait changes keep it open.
        boolean isLandscape = isLandscape(getActivity());
        if (isLandscape) {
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
     * 获得存储权限后开始剪辑视频
     */
    @OnGranted(
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
    )
    protected void startVideoClip() {
        // The clip file name gets the current time in milliseconds, so each grant writes a new
        // file.
        videoPath = LivingMediaSessionManager.getClipVideoPath("nimo_clip_video_" + System.currentTimeMillis());
        LivingMediaSessionManager.getInstance().clipVideo(30000, 0, videoPath);
    }

    @OnShowRationale(
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
    )
    protected void onStoragePermissionRationale() {
    }

    @OnDenied(
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
    )
    protected void onStoragePermissionDenied() {
        // The toast joins the refusal text, the storage permission name, a comma and the
        // microphone permission name.
        ToastUtil.show(ResourceUtils.getString(R.string.living_camera_video_storage_refuse) + ResourceUtils.getString(R.string.permission_storage)
                + "," + ResourceUtils.getString(R.string.permission_microphone));
    }

    @OnNeverAsk(
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
    )
    protected void onStoragePermissionNeverAsk() {
        // Same message as the denial case.
        ToastUtil.show(ResourceUtils.getString(R.string.living_camera_video_storage_refuse) + ResourceUtils.getString(R.string.permission_storage)
                + "," + ResourceUtils.getString(R.string.permission_microphone));

    }

    // 按每页 maxSize 个把功能项分页
    private void paginate(List<MoreFunctionBean> items, SparseArray<List<MoreFunctionBean>> pageItems, int maxSize) {
        pageItems.clear();
        int count = items.size();
        int pages = count % maxSize == 0 ? count / maxSize : count / maxSize + 1;
        for (int i = 0; i < pages; i++) {
            int start = i * maxSize;
            int end = start + maxSize;
            // Clamps the last page so it stops at the list's end.
            if (end >= count) {
                end = count;
            }
            List<MoreFunctionBean> page = new ArrayList<>();
            for (int j = start; j < end; j++) {
                page.add(items.get(j));
            }
            pageItems.put(i, page);
        }
    }

    /**
     * Maps an item id to the button value sent with the click tracking event; any other id becomes
     * "unknown".
     */
    private String getButtonName(int id) {
        switch (id) {
            case ID_CONTACT:
                return "contact";
            case ID_SHARE:
                return "share";
            case ID_VIDEO:
                return "video";
            case ID_CLARITY:
                return "clarity";
            case ID_LAG:
                return "lag";
            case ID_MORA:
                return "mora";
            case ID_DICE:
                return "dice";
            case ID_EMOJI:
                return "emoji";
            default:
                return "unknown";
        }
    }

    /**
     * Each page is a MoreFunctionGridView over one list from pages; the pages map belongs to the
     * adapter and is refilled by setPages.
     */
    private class MoreFunctionPagerAdapter extends PagerAdapter {
        private SparseArray<List<MoreFunctionBean>> pages = new SparseArray<>();

        public MoreFunctionPagerAdapter() {

        }

        public void refreshAllGiftGrids() {
            int childCount = viewPager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewGroup child = (ViewGroup) viewPager.getChildAt(i);
                if (child instanceof GiftGridView) {
                    ((GiftGridView) child).refreshAdapter();
                }
            }
        }

        public void refreshGiftGridAt(int index) {
            if (index <= viewPager.getChildCount() - 1) {
                ViewGroup child = (ViewGroup) viewPager.getChildAt(index);
                if (child instanceof GiftGridView) {
                    ((GiftGridView) child).refreshAdapter();
                }
            }
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Captured by the click listener below, so clicks always read this page's list, not
            // the current one.
            List<MoreFunctionBean> items = getPageItems(position);
            MoreFunctionGridView grid = (MoreFunctionGridView) LayoutInflater.from(getContext()).inflate(R.layout.more_function_dialog_grid_view_layout, container, false);
            if (items != null) {
                grid.setData(items);
            } else {
                grid.setData(new ArrayList<>());
            }
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The inner position is the index inside this page's grid; items marked not
                    // clickable, such as the video item during an upload, ignore taps.
                    if (items == null || !items.get(position).isItemClickable()) {
                        return;
                    }

                    if (room != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", String.valueOf(room.anchorId));
                        map.put("type", isVoice ? "voice" : "show");
                        map.put("button", getButtonName(items.get(position).getId()));
                        DataTrackerManager.getInstance().trackEvent("usr/click/room_more_feature", map);
                    }

                    switch (items.get(position).getId()) {
                        case ID_CONTACT:
                            // Linking must be allowed at all; then a ready link opens the link
                            // dialog, otherwise the wait list is shown. This dialog closes in
                            // every case.
                            if (LivingRoomUtil.canLink()) {
                                if (LivingShowLinkManager.getInstance().isLinkReady()) {
                                    LivingShowLinkDialog dialog = LivingShowLinkDialog.newInstance();
                                    showDialog(dialog, "LivingShowLinkDialog");
                                } else {
                                    LinkWaitListView.getInstance().show();
                                }
                            } else {
                                ToastUtil.show(ResourceUtils.getString(R.string.living_room_game_error_toast));
                            }
                            DataTrackerManager.getInstance().trackEvent("starshow_guestlive_detailstuneup_click", null);
                            dismissAllowingStateLoss();
                            return;
                        case ID_SHARE:
                            shareRoom();
                            dismissAllowingStateLoss();
                            return;
                        case ID_VIDEO:
                            // Without a login the check stops here and the dialog stays open.
                            if (!LivingRoomUtil.checkLogin(getContext(), "show_clip", false, 51)) {
                                return;
                            }
                            Integer value = NiMoMessageBus.getInstance().with("changePlayer", Integer.class).getValue();
                            // When the changePlayer bus value is 1, clipping is refused with a
                            // toast and the dialog stays open.
                            if (value != null && value.intValue() == 1) {
                                ToastUtil.show(ResourceUtils.getString(R.string.livingroom_chat_cantuse_tab));
                                return;
                            }
                            // Clipping starts elsewhere from this bus message; the dialog just
                            // closes.
                            NiMoMessageBus.getInstance().with("messagebus_cliping_video_click", Boolean.class).setValue(true);
                            dismissAllowingStateLoss();
                            return;
                        case ID_CLARITY:
                            NiMoMessageBus.getInstance().with("living_show_multi_click", Integer.class).setValue(1);
                            dismissAllowingStateLoss();
                            return;
                        case ID_LAG:
                            // The lag report dialog opens on top while this dialog stays open.
                            showConfirmDialog();
                            return;
                        case ID_MORA:
                            if (!LivingRoomUtil.checkLogin(getContext(), "emoji_game", false, 51)) {
                                return;
                            }
                            if (!LivingShowLinkManager.getInstance().isLinkSession()) {
                                ToastUtil.show(getResources().getString(R.string.living_game_connect_first));
                                return;
                            }
                            // The request is only sent with a room; the dialog is not closed here
                            // but by the finger-guessing observer in onCreate, based on the
                            // response code.
                            if (room != null) {
                                viewModel.loadFingerGuessingGame(room.getId());
                            }
                            // break instead of return; nothing follows the switch, so both end the
                            // handler.
                            break;
                        case ID_DICE:
                            if (!LivingRoomUtil.checkLogin(getContext(), "emoji_game", false, 51)) {
                                return;
                            }
                            if (!LivingShowLinkManager.getInstance().isLinkSession()) {
                                ToastUtil.show(getResources().getString(R.string.living_game_connect_first));
                                return;
                            }
                            // As with finger guessing, the dice observer in onCreate decides
                            // whether to close the dialog once the response arrives.
                            if (room != null) {
                                viewModel.loadDiceGame(room.getId());
                            }
                            break;
                        case ID_EMOJI:
                            // Clears the red dot on the item and stores the flag so
                            // buildFunctionList hides it next time.
                            items.get(position).setShowNoticeRedPoint(false);
                            SharedPreferenceManager.putBoolean("living_preference", "living_audio_gif_game_red_point", false);
                            AudioGifGameDialog dialog = AudioGifGameDialog.newInstance(room);
                            showDialog(dialog, "AudioGifGameDialog");
                            dismissAllowingStateLoss();
                            return;
                        default:
                            return;
                    }
                }
            });

            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is treated as changed, so notifyDataSetChanged destroys and recreates all
            // grids, which is how badge, icon and clickable changes reach the screen.
            return POSITION_NONE;
        }

        public SparseArray<List<MoreFunctionBean>> getPages() {
            return pages;
        }

        public List<MoreFunctionBean> getPageItems(int position) {
            // Returns null when the position is past the last page; the lookup is by key, which
            // matches because paginate uses keys 0 to pages-1.
            if (pages == null || pages.size() < position + 1) {
                return null;
            }
            return pages.get(position);
        }

        public void setPages(SparseArray<List<MoreFunctionBean>> pages) {
            // Copies the key-to-list entries, so later clears of pageMap do not empty the adapter;
            // the lists themselves are shared.
            this.pages.clear();
            if (pages != null && pages.size() > 0) {
                for (int i = 0; i < pages.size(); i++) {
                    int key = pages.keyAt(i);
                    this.pages.put(key, pages.valueAt(i));
                }
            }
        }
    }
}
