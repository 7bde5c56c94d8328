/*
 * Runs a portrait live room whose rooms are paged vertically, one room per page, for show rooms
 * (template 2) and voice rooms (template 3). A single inflated content view holds the status,
 * close button and the media, info, interaction and recommendation slots. It starts in a temporary
 * container and is moved into whichever pager page settles at transform position 0. A swipe picks
 * the previous or next room from the activity-scoped room view model and posts "changePullStream"
 * to request stream info. The room LiveData observer then resubscribes the socket, updates
 * tracking, and swaps the media and info fragments when room, anchor or template change. Child
 * fragments load after a delay and retry every 100 ms until the content view is attached, and
 * message-bus observers handle PK covers, closing, automatic room changes and recommendations.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ExpressionUpdateEvent;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.event.RePullEvent;
import com.dallevex.nimo.event.WebRechargeEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.LivingShowMainPageAdapter;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioInfoFragment;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.ExitRecommendUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowStatusView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoVerticalWebViewViewPager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingShowScrollBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秀场竖屏直播间主页面Fragment
 */

public class LivingShowPortraitFragment extends LivingRoomFloatPermissionBaseFragment implements View.OnClickListener {

    /**
     * Used both as the log tag and as the value getFragmentTag returns.
     */
    public static final String TAG = "LivingShowPortraitFragment";

    /**
     * Delay before the info fragment is reloaded after the room observer sees a different room,
     * anchor or template.
     */
    private static final int REFRESH_DELAY_MS = 500;
    /**
     * Fallback when the dynamic config key "LivingRoomFragmentShowDelayTime" is absent; initViews
     * delays all three child fragment loads by this value.
     */
    private static final int DEFAULT_DELAY_MS = 1000;
    /**
     * The vertical pager of room pages. shouldAttachCover compares each page view's id with
     * pagePosition, and transformPage tags each page with its latest transform position.
     */
    @BindView(R.id.living_show_main_vp)
    NiMoVerticalWebViewViewPager mRvShow;
    @BindView(R.id.living_show_main_root)
    FrameLayout mRootContainer;
    /**
     * The first parent of contentView. Because of it, replaceMediaFragment finds an attached media
     * slot in initViews before any pager page exists.
     */
    @BindView(R.id.temp_media_container)
    FrameLayout tempMediaContainer;

    /**
     * Kept across show-room loads so the same instance is put back while it is still added.
     */
    LivingShowInfoFragment infoFragment;
    LivingAudioInfoFragment audioInfoFragment;
    /**
     * Taken from contentView; supplies the living status, the cover image view, the cover
     * visibility callback and the status helper started in onResume and stopped in onPause.
     */
    NiMoShowStatusView statusView;
    /**
     * Gets top padding from StatusBarUtil so the close button sits below the translucent status
     * bar.
     */
    FrameLayout closeContainer;

    private ImageView closeButton;
    private LivingShowMainPageAdapter pageAdapter;
    /**
     * Last selected pager position. It starts at 0, so the first onPageSelected, caused by
     * setCurrentItem(20000) in initViews, only records the position and does not switch rooms.
     */
    private int pagePosition = 0;
    /**
     * Room template from the arguments (default 2), then from each room bean with a positive
     * template. 2 selects show fragments, 3 selects voice fragments, and 1 makes loadInfoFragment
     * reopen the room activity.
     */
    private int templateType;


    /**
     * 横竖屏长宽比策略
     */
    private int ratioStrategy;
    /**
     * 是否已订阅
     */
    private boolean subscribed = false;
    private int weekStarActionType = 0;


    /**
     * Activity-scoped through ViewModelProviders.of(getActivity()), so other fragments of the same
     * activity get this same instance.
     */
    NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * The last room accepted by the room observer, and null before the first one. The observer
     * unsubscribes this room before it subscribes the new one, and uses null to detect the first
     * delivery.
     */
    private RoomBean roomBean;
    /**
     * Obtained lazily from the activity scope by the recharge and expression event handlers.
     */
    private FansViewModel fansViewModel;

    /**
     * One instance reused for every swipe: onPageSelected sets its direction and position and
     * posts it on "changePullStream".
     */
    private LivingShowScrollBean scrollBean;
    /**
     * Mirrors the "show_change_room_guide" preference; the first real swipe sets it and writes it
     * once.
     */
    private boolean changeRoomGuideShown;

    /**
     * Room id of the last "non_full_live_enter" event; starts at 0, so the first room with a
     * non-zero id is always tracked.
     */
    private long lastTrackedRoomId;
    /**
     * Info, recommendation and interaction load tasks are each created once and reused. Because
     * the same object is reused, removeRunAsync can cancel a pending run before it is queued
     * again.
     */
    private Runnable infoLoadTask;
    private Runnable recommendLoadTask;
    private Runnable interactionLoadTask;
    /**
     * Inflated once without a parent and moved between containers by attachInfoContainer; every
     * child fragment slot lives inside it.
     */
    private FrameLayout contentView;
    /**
     * 首次加载时上报一次加载中状态
     */
    boolean videoLoadingPending = true;

    /**
     * Read from the arguments and passed to the media fragments; cleared when a positive
     * "changePlayer" switches to the linker fragment.
     */
    private boolean floatPlaying;
    /**
     * Ensures sendRoomRequest is sent only once. onRePull resets it when the view model's room
     * list has at most one entry, so the next room delivery with a non-zero room type requests
     * again.
     */
    private boolean roomDetailRequested = false;
    /**
     * Set when a pull was asked before the room's data came (no anchor to pull yet): the room's
     * data asks it again (observeRoomInfo).
     */
    private boolean pullWaitsForRoom;
    /**
     * True while a "showPkCover" or "showPkViewVIsible" message was last true. refreshPageCovers
     * then uses the second launch background for the current page.
     */
    private boolean pkCoverShown;
    /**
     * Posted on the pager with a 300 ms delay by postCoverCheck while the pager has no children
     * yet, and removed from the pager in onDestroy.
     */
    private Runnable coverCheckTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copies of this task first, so repeated posts collapse into
            // one run; refreshPageCovers may queue it again if the pager is still empty.
            if (mRvShow != null) {
                mRvShow.removeCallbacks(this);
            }
            refreshPageCovers();
        }
    };

    /**
     * Packs the room's launch state into arguments. The keys must match those read back in
     * initViews; the subscribed flag goes under "living_show_subscribe".
     */
    public static LivingShowPortraitFragment newInstance(long roomId, long anchorId, boolean floatPlaying,
                                                         int ratioStrategy, boolean followStatus, int fanCount, boolean subscribed, String loadingPicUrl, int templateType, int weekStarActionType) {
        LivingShowPortraitFragment fragment = new LivingShowPortraitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putBoolean("floatPlaying", floatPlaying);
        bundle.putInt("ratioStrategy", ratioStrategy);
        bundle.putBoolean("followStatus", followStatus);
        bundle.putInt("fanCount", fanCount);
        bundle.putInt("weekStarActionType", weekStarActionType);
        bundle.putBoolean("living_show_subscribe", subscribed);
        bundle.putString("loading_pic_url", loadingPicUrl);
        bundle.putInt("templateType", templateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to the status view's helper; before initViews has created statusView it logs and
     * returns LivingStatus.InValid.
     */
    @Override
    public LivingStatus getLivingStatus() {
        if (statusView != null) {
            return statusView.getLivingShowStatusHelper().getLivingStatus();
        } else {
            LogUtil.logFormatted(TAG, "getCurrentAlertId is alert InValid");
            return LivingStatus.InValid;
        }
    }



    /**
     * Gives the base class the root container as the view to use for its loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    /**
     * The order of these steps matters. Arguments are read before showEmptyState, which seeds the
     * view model with roomId, anchorId and templateType. contentView is attached to the temporary
     * container before replaceMediaFragment, which needs an attached media slot. statusView and
     * closeButton are found before handleOverlayPermissionResult and observeRoomInfo use them.
     */
    @Override
    protected void initViews() {
        LogUtil.e(TAG, "timeRecord LivingShowPortraitFragment initViewsAndEvents:" + System.currentTimeMillis());
        if (getActivity() != null) {
            // Paints the window background with the local video background colour, so gaps around
            // the pages show that colour.
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            decorView.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.color_local_video_view_bg));
        }

        Bundle bundle = getArguments();
        // Missing keys fall back to 0 for ids, 2 for ratioStrategy and templateType, and false for
        // the flags.
        if (bundle != null) {
            roomId = bundle.getLong("roomId", 0L);
            anchorId = bundle.getLong("anchorId", 0L);
            floatPlaying = bundle.getBoolean("floatPlaying", false);
            ratioStrategy = bundle.getInt("ratioStrategy", 2);
            followStatus = bundle.getBoolean("followStatus", false);
            fanCount = bundle.getInt("fanCount", 0);
            weekStarActionType = bundle.getInt("weekStarActionType", 0);
            subscribed = bundle.getBoolean("living_show_subscribe");
            templateType = bundle.getInt("templateType", 2);
        }
        // Paired with LivingShowLinkManager.destroy() in onDestroyView.
        LivingShowLinkManager.getInstance().registerEventBus();
        CommonUtil.applyRtlLayout(mRootContainer, false);
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        StatusBarUtil.setLightMode(getActivity(), false);
        StatusBarUtil.setTranslucent(getActivity(), 0.0F);
        // showEmptyState seeds the room list with the launch room, asks for the next room, and
        // loads the recommendation list by anchor and system LCID. Long.parseLong throws
        // NumberFormatException if the LCID string is not numeric.
        resetState();
        showEmptyState();
        // A room type of 0 defers the room request; the room observer sends it once a bean with a
        // non-zero room type arrives.
        if (LivingRoomManager.getInstance().getRoomType() != 0) {
            requestRoomInfo(LivingRoomManager.getInstance().getRoomType());
        }
        // Inflated with a null parent so attachInfoContainer can add it to whichever container
        // currently hosts it.
        contentView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.living_show_main_content, null);
        closeContainer = contentView.findViewById(R.id.living_show_close_container);
        CommonUtil.applyRtlLayout(closeContainer, true);
        statusView = contentView.findViewById(R.id.living_show_room_status);
        statusView.setTemplateType(templateType);
        closeButton = contentView.findViewById(R.id.living_show_room_close);
        StatusBarUtil.setToolbarPadding(getActivity(), closeContainer);

        attachInfoContainer(tempMediaContainer);
        replaceMediaFragment();
        // Registers the player and pull observers and posts the first pull request.
        // observeRoomInfo then reacts to the room LiveData, which that pull and the view model
        // update.
        observePlayerEvents();
        //首次进入初始加载头像
        observeRoomInfo();

        scrollBean = new LivingShowScrollBean();
        pageAdapter = new LivingShowMainPageAdapter();
        changeRoomGuideShown = SharedPreferenceManager.readValue("living_preference", "show_change_room_guide", false);
        mRvShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fades the swipe hints on the neighbouring pages as the drag progresses.
                updateSlideHints(position, positionOffset);
            }


            @Override
            public void onPageSelected(int position) {
                LogUtil.debug(TAG, "dq-cover onPageSelected: %s",position);
                // A real switch needs a previous position above 0 that differs from the new one.
                // Example: from 20000 to 20001, pagePosition < position, so upScroll is true and
                // getNextRoomInfo(true) supplies the room; from 20000 to 19999 it is false.
                if(pagePosition > 0 && pagePosition != position) {
                    if (pagePosition > position) {
                        scrollBean.setUpScroll(false);
                    } else {
                        scrollBean.setUpScroll(true);
                    }

                    if (!changeRoomGuideShown) {
                        changeRoomGuideShown = true;
                        SharedPreferenceManager.writeValue("living_preference",
                                "show_change_room_guide", true);
                    }
                    if (statusView != null) {
                        // The status view stops using a cover taken from a recommendation item;
                        // showCoverBitmap sets that flag back to true.
                        statusView.setUseCoverPicFromListItemIv(false);
                    }
                    // Signals the switch to other listeners: 0 to the PK container location and
                    // gift channels, then 1 on "messagebus_show_room_changed_start".
                    NiMoMessageBus.getInstance().with("messagebus_pk_container_location", Integer.class).setValue((Integer) 0);

                    NiMoMessageBus.getInstance().with("messagebus_living_show_send_gift", Integer.class).setValue((Integer)0);

                    NiMoMessageBus.getInstance().with("messagebus_show_room_changed_start", Integer.class).setValue((Integer) 1);

                    // The source is set before switchRoomByScroll, so the room observer sees a
                    // non-recommend source and loads the new anchor's avatar cover.
                    LivingRoomManager.getInstance().setRoomSource("show_slide");
                    pagePosition = position;
                    scrollBean.setPagePosition(pagePosition);
                    scrollBean.setPositionChange(true);
                    roomInfoViewModel.setSwitchedByScroll(true);

                    // trackRoomChange, called next, reports the direction that scrollBean carries
                    // here.
                    roomInfoViewModel.switchRoomByScroll(roomInfoViewModel.getNextRoomInfo(scrollBean.isUpScroll()));
                    trackRoomChange();
                    //通知播放器拉流
                    NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).setValue(scrollBean);
                } else {
                    pagePosition = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.logFormatted(TAG, "dq-cover onPageScrollStateChanged" +
                        " state=%s,dq-loading start=%s", state, System.currentTimeMillis());
            }
        });
        // Runs on every page at every scroll step; see transformPage.
        mRvShow.setPageTransformer(false, (v, position) -> transformPage(v, position));
        mRvShow.setAdapter(pageAdapter);
        // pagePosition is still 0 here, so the resulting onPageSelected only records 20000 and
        // switches nothing.
        mRvShow.setCurrentItem(20000, true);

        // Wires the close button and the bus observers, and sets the status view's cover listener.
        handleOverlayPermissionResult();
        // The same config-driven delay (1000 ms by default) is used for the info, interaction and
        // recommendation fragments.
        loadFragments(DynamicConfigManager.getInstance().getInt("LivingRoomFragmentShowDelayTime", DEFAULT_DELAY_MS));

    }

    /**
     * Pages exactly one step away (position 1.0 or -1.0) get their neighbour cover through
     * getAvatarForOffset(1) or (-1). The page at 0 whose id equals pagePosition and that lacks the
     * room container receives contentView. Only the first such attach posts Video_Loading, because
     * videoLoadingPending is then cleared.
     */
    private void transformPage(View view, float position) {
        if (position % 1 == 0 && (position == 1.0F || position == -1.0F)) {
            loadRoomCover(view, position);
        }
        ViewGroup group = (ViewGroup) view;
        // Records the latest transform position on the page view; refreshPageCovers finds the current
        // page by looking for the tag 0F.
        view.setTag(position);
        if (shouldAttachCover(view, position, group)) {
            attachInfoContainer(group);

            if (videoLoadingPending) {
                LivingUtils.postLivingStatusEvent(LivingStatus.Video_Loading, false, "0");
                videoLoadingPending = false;
            }
        }
        // While the coin box guide is showing, every transform step posts "start_show_touch" true.
        if (LivingRoomManager.getInstance().isCoinBoxGuideShowing()) {
            NiMoMessageBus.getInstance().with("start_show_touch", Boolean.class).setValue(true);
        }
    }

    /**
     * A null value counts as false. Both "showPkCover" and "showPkViewVIsible" messages arrive
     * here, and each refreshes the current page's default cover.
     */
    private void onPkCoverChanged(Boolean aBoolean) {
        pkCoverShown = aBoolean != null && aBoolean;
        if (pkCoverShown) {
            // The error cover is loaded only while PK is shown; refreshPageCovers then refreshes the
            // current page's default cover for the new state.
            statusView.loadErrorCover(getActivity());
        }
        refreshPageCovers();
    }

    /**
     * Re-runs refreshPageCovers through coverCheckTask after 300 ms; that task first removes its
     * other queued copies from the pager.
     */
    private void postCoverCheck() {
        mRvShow.postDelayed(coverCheckTask, 300L);
    }


    /**
     * Only the page tagged 0F, the one transformPage last placed at the centre, gets a default
     * cover: the voice cover for template 3, otherwise the PK or normal launch background. The
     * scan ends at the first child without a cover view. With no children it retries in 300 ms.
     */
    private void refreshPageCovers() {
        if (mRvShow == null) {
            return;
        }
        if (mRvShow.getChildCount() == 0) {
            postCoverCheck();
            return;
        }
        for (int i = 0; i < mRvShow.getChildCount(); i++) {
            View view = mRvShow.getChildAt(i);
            Object object = view.getTag();
            View liveCover = view.findViewById(R.id.living_show_main_item_cover);
            if (liveCover == null) {
                break;
            }
            if (object instanceof Float && (float) object == 0F) {
                // 当前页：语音房用语音默认封面，否则按是否PK选默认封面
                if (templateType == 3) {
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .res(R.drawable.bg_voice_room_default_cover).into(liveCover);
                } else {
                    if (pkCoverShown) {
                        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                                .res(R.drawable.img_default_launch_bg2).into(liveCover);
                    } else {
                        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                                .res(R.drawable.img_default_launch_bg).into(liveCover);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds a bean from the launch arguments and the manager's room type so the view model's room
     * list starts with the current room before any server data arrives.
     */
    private void showEmptyState() {
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(LivingRoomManager.getInstance().getRoomType());
        roomBean.setId(roomId);
        roomBean.setAnchorId(anchorId);
        roomBean.setFloating(floatPlaying);
        roomBean.setTemplateType(templateType);
        roomInfoViewModel.addFirstRoom(roomBean);
        roomInfoViewModel.getNextRoomInfo(true);
        roomInfoViewModel.loadRoomRecommendList(anchorId, Long.parseLong(LanguageUtil.getSystemLcid()));
    }

    /**
     * Sets the flag before sending so the room observer does not send the same request again.
     */
    private void requestRoomInfo(long room_type) {
        roomDetailRequested = true;
        roomInfoViewModel.sendRoomRequest(roomId, String.valueOf(room_type));
    }

    /**
     * 更新提示信息
     */
    private void updateSlideHints(int position, float positionOffset) {
        if (!(Math.abs(positionOffset) >= 0 && Math.abs(positionOffset) < 1 && mRvShow.getChildCount() >= 3)) {
            return;
        }
        positionOffset = positionOffset * 100 / 100;
        for (int i = 0; i < mRvShow.getChildCount(); i++) {
            View view = mRvShow.getChildAt(i);
            if (view.findViewById(R.id.living_show_room_container) != null) {
                continue;
            }

            View slideUp = view.findViewById(R.id.slide_up);
            View slideDown = view.findViewById(R.id.slide_down);
            if (slideDown == null || slideUp == null) {
                continue;
            }

            if (pagePosition <= position) {
                setSlideAlpha(positionOffset, slideDown);
                slideUp.setAlpha(0f);
            } else {
                setSlideAlpha(1 - positionOffset, slideUp);
                slideDown.setAlpha(0f);
            }
        }
    }

    /**
     * Ramps alpha from 0 to 0.6 over offsets below 0.16, holds 0.6 strictly between 0.16 and 0.9,
     * and sets 0 otherwise, including exactly 0.16 and 0.9 or more. Example: offset 0.08 gives
     * (0.08 / 0.16) * 0.6 = 0.3.
     */
    private void setSlideAlpha(float positionOffset, View slideDown) {
        if (positionOffset < 0.16) {
            slideDown.setAlpha((positionOffset / 0.16f) * 0.6f);
        } else if (positionOffset > 0.16 && positionOffset < 0.9) {
            slideDown.setAlpha(0.6f);
        } else {
            slideDown.setAlpha(0f);
        }
    }

    /**
     * 更新Item预加载信息
     */
    public void loadRoomCover(View view, float position) {
        if (view == null || roomInfoViewModel == null) {
            return;
        }
        ImageView liveCover = (ImageView) view.findViewById(R.id.living_show_main_item_cover);
        Pair<Integer, String> pair = roomInfoViewModel.getAvatarForOffset((int) position);
        String previewCoverUrl = pair.second;
        int templateType = pair.first;
        LogUtil.debug("dq-cover", liveCover + "===" + position + "==== " + previewCoverUrl);

        loadCoverImage(liveCover, previewCoverUrl, templateType);
    }

    /**
     * Template 3 always gets the voice default cover. Otherwise an empty URL, or a last path
     * segment containing "default_avatar.png", gets the launch background, and any other URL is
     * loaded by preloadCover. Example: ".../a/default_avatar.png" gives the segment
     * "default_avatar.png", so the default is used.
     */
    public void loadCoverImage(ImageView cover, String largeCoverUrl, int templateType) {
        if (templateType == 3) {
            ImageLoadManager.getInstance().with(getContext())
                    .res(R.drawable.bg_voice_room_default_cover)
                    .into(cover);
        } else {
            if (!TextUtils.isEmpty(largeCoverUrl)) {
                String imageName = largeCoverUrl.substring(largeCoverUrl.lastIndexOf('/') + 1);
                if (imageName.contains("default_avatar.png")) {
                    ImageLoadManager.getInstance().with(getContext())
                            .res(R.drawable.img_default_launch_bg).into(cover);
                } else {
                    preloadCover(largeCoverUrl, cover);
                }
            } else {
                ImageLoadManager.getInstance().with(getContext())
                        .res(R.drawable.img_default_launch_bg).into(cover);
            }
        }
    }

    /**
     * The activity is captured before the asynchronous load so the callback can check it later.
     * URLs go through ShowCoverConfig's replacer. The launch background serves as placeholder and
     * error image, so a failed load leaves it in place.
     */
    public void preloadCover(String previewCoverUrl, ImageView cover) {
        LogUtil.d(TAG, "preLoadImageCover 55");
        FragmentActivity activity = getActivity();

        if (TextUtils.isEmpty(previewCoverUrl) || cover == null) {
            return;
        }
        ImageLoadManager
                .getInstance()
                .with(NiMoApplication.getContext())
                .imageRequestUrlReplace(new ShowCoverConfig().buildCoverReplacer())
                .url(previewCoverUrl)
                .placeHolder(R.drawable.img_default_launch_bg)
                .error(R.drawable.img_default_launch_bg)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The bitmap is applied only when CommonViewUtil.isActivityInvalid(activity) is false and
                        // the bitmap is non-null and not recycled. On failure the error drawable
                        // stays in place.
                        boolean valid = !CommonViewUtil.isActivityInvalid(activity) && bitmap != null && !bitmap.isRecycled();
                        if (valid) {
                            LogUtil.d(TAG, "preLoadImageCover 66");
                            cover.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFail(String s, Drawable errorDrawable) {
                        // Failures are only logged.
                        LogUtil.logFormatted("dq-cover", "loadCoverImage failed=$s", s);
                    }

                });

    }

    /**
     * Every bus observer here is tied to this fragment's lifecycle, so none fires after the
     * fragment is destroyed. The close button reports to onClick.
     */
    private void handleOverlayPermissionResult() {
        closeButton.setOnClickListener(this);
        NiMoMessageBus.getInstance().with("autoChangeRoom", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isUpScroll) {
                // true moves one item forward and false one back. setCurrentItem then fires
                // onPageSelected, which performs the room switch as for a manual swipe.
                int messageCurrentItem = isUpScroll ? mRvShow.getCurrentItem() + 1 : mRvShow.getCurrentItem() - 1;
                // 自动切换直播间
                mRvShow.setCurrentItem(messageCurrentItem, true);
            }
        });

        // Paging is turned off while the recommendation panel is visible; a null value counts as
        // hidden and turns paging back on.
        NiMoMessageBus.getInstance().with("messagebus_show_recommend_visible", Boolean.class).observe(this, visible -> {
            if (visible == null) {
                visible = false;
            }
            NiMoVerticalWebViewViewPager mrv = mRvShow;
            if (mrv != null) {
                mrv.setCanScroll(!visible);

            }
        });

        // The message carries the tapped room's cover URL, and an empty one is ignored. The loaded
        // bitmap goes to showCoverBitmap with templateType as it is when the load finishes.
        NiMoMessageBus.getInstance().with("show_live_recommend_clicked", String.class)
                .observe(this, o -> {
                    String backCover = o;
                    if (!TextUtils.isEmpty(backCover)) {
                        ImageLoadManager
                                .getInstance()
                                .with(getContext())
                                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                .url(backCover)
                                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap resource) {
                                        showCoverBitmap(resource, templateType);
                                    }

                                    @Override
                                    public void onFail(String s, Drawable errorDrawable) {
                                        LogUtil.e(TAG, "recommendItemClick onFail");
                                    }
                                });
                    }
                });

        NiMoMessageBus.getInstance().with("messagebus_show_room_close", Boolean.class).observe(this, close -> {
            if (close != null && close) {
                // Inside LivingRoomActivity an exit recommendation may take the close. In any
                // other activity, or if none is shown, the close goes through shouldHandleKey with
                // type 1.
                if (!(getActivity() instanceof LivingRoomActivity) || !ExitRecommendUtil.getInstance().tryShowRecommend((LivingRoomActivity) getActivity())) {
                    shouldHandleKey(1);
                }
            }
        });
        NiMoMessageBus.getInstance().with("showPkCover", Boolean.class).observe(this, aBoolean -> onPkCoverChanged(aBoolean));

        NiMoMessageBus.getInstance().with("showPkViewVIsible", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onPkCoverChanged(aBoolean);
            }
        });

        // A hidden cover makes the current page's default cover refresh.
        statusView.setCoverStatusListener(visible -> {
            onCoverStateChanged(visible);
        });
    }

    private void onCoverStateChanged(boolean visible) {
        if (!visible) {
            refreshPageCovers();
        }
    }

    /**
     * Template 3 always shows the live-end cover and ignores the bitmap. A null or recycled bitmap
     * shows the placeholder. Either way the status view is told to use this list-item cover, until
     * the next swipe clears the flag.
     */
    public void showCoverBitmap(Bitmap cover, int templateType) {
        if (statusView != null) {
            if (templateType == 3) {
                statusView.loadLiveEndCover(getContext());
            } else {
                if (cover == null || cover.isRecycled()) {
                    statusView.loadPlaceholderCover(getContext());
                } else {
                    statusView.setCoverBitmap(cover);
                }
            }
            statusView.setUseCoverPicFromListItemIv(true);
        }
    }

    /**
     * 房间信息事件监听
     */
    private void observeRoomInfo() {
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean bean) {
                // Null beans and ids of 0 or below are ignored entirely, so none of the state
                // below changes.
                if (bean == null || bean.getId() <= 0) {
                    return;
                }
                // This uses the previous roomBean, and null on the first delivery, so it must run
                // before roomBean is reassigned below.
                WsSubscriber.getInstance().unsubscribeRoom(roomBean);
                WsSubscriber.getInstance().subscribeRoom(bean);
                // The avatar cover is loaded on the first delivery or for any source other than a
                // recommendation tap; after a tap, the cover set by showCoverBitmap stays.
                if (!"show_recommend".equals(LivingRoomManager.getInstance().getRoomSource()) || roomBean == null) {//非推荐位切换或首次进入时加载头像
                    loadCoverImage(statusView.getIvCover(), bean.getAnchorAvatarUrl(), bean.getTemplateType());
                }
                roomInfoViewModel.publishRoomCover(bean);
                trackLiveShowOpen(bean);
                // Watch history and common tracking parameters need an anchor id, a room id and an
                // anchor name. The fields locked here are unlocked in onDestroyView unless the
                // room keeps floating.
                if (bean.getAnchorId() != 0 && bean.getId() != 0 && !CommonUtil.isEmpty(bean.getAnchorName())) {
                    roomInfoViewModel.startWatchHistory(bean, LivingRoomManager.getInstance().getRoomSource());
                    if (TextUtils.equals(LivingRoomManager.getInstance().getNormalizedRoomSource(), "discover")) {
                        DataTrackerManager.getInstance().setCommonParams(bean.getAnchorId(), bean.getRoomType(),
                                bean.getRoomSort(), bean.getId(), bean.getFanCount(), bean.getViewerNum(), "直播间", "Live页/" + LivingRoomManager.getInstance().getDiscoveryFrom(),
                                6, 5, LivingRoomManager.getInstance().getDiscoveryReason(), LivingRoomManager.getInstance().getDiscoveryTraceId());
                    } else {
                        DataTrackerManager.getInstance().setCommonParamsNoRef(bean.getAnchorId(), bean.getRoomType(),
                                bean.getRoomSort(), bean.getId(), bean.getFanCount(), bean.getViewerNum());
                    }
                    DataTrackerManager.getInstance().lockCommonFields();
                }
                // Computed before the fields are overwritten. Example: launch arguments roomId 5,
                // anchor 7, template 2, and a first bean with the same values gives false, so the
                // media fragment from initViews is not replaced. A bean with template 0 counts as
                // changed, yet templateType keeps its old value.
                boolean changed = !(roomId == bean.getId() && anchorId == bean.getAnchorId() && templateType == bean.getTemplateType());
                if (bean.getTemplateType() > 0) {
                    templateType = bean.getTemplateType();
                }
                if (statusView != null) {
                    statusView.setTemplateType(templateType);
                }

                roomBean = bean;
                roomId = roomBean.getId();
                anchorId = roomBean.getAnchorId();

                LivingShowLinkManager.getInstance().setRoom(roomBean);
                // The info fragment reloads after REFRESH_DELAY_MS; the pending load task is
                // removed first so only one runs.
                if (changed) {
                    replaceMediaFragment();
                    scheduleInfoLoad(REFRESH_DELAY_MS);
                }

                // A pull asked before any room existed is repeated now. The pull observer reads
                // the now non-null LiveData value and clears the flag.
                if (pullWaitsForRoom) {
                    //通知播放器拉流
                    NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).setValue(new LivingShowScrollBean(20000, true, true));
                }
                trackRoomEnter();
                LogUtil.debug(TAG, "roomBeanMutableLiveData changed mRoomId=%s", roomId);

                // The first bean with a non-zero room type triggers the detail request that
                // initViews could not send.
                if (!roomDetailRequested && bean.getRoomType() != 0) {
                    requestRoomInfo(bean.getRoomType());
                }
            }

        });

    }

    /**
     * Reports "non_full_live_enter" once per room id, so repeated deliveries for the same room are
     * not counted twice.
     */
    private void trackRoomEnter() {
        if (lastTrackedRoomId == roomId) {
            return;
        }
        lastTrackedRoomId = roomId;

        Map<String, String> params = new HashMap<>();
        params.put("from", LivingRoomManager.getInstance().getNormalizedRoomSource());
        params.put("way", "starshow");
        DataTrackerManager.getInstance().trackEventWithoutExtra("non_full_live_enter", params);
    }

    /**
     * Runs through the loader. Only templates 2 and 3 count, and the else-if chain reports at most
     * one retention event: day offsets 1, 2 and 6 map to the second-day, 3-day and 7-day events.
     */
    private void trackLiveShowOpen(@NonNull RoomBean bean) {
        NiMoLoaderManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (bean.getTemplateType() == 2 ||
                        bean.getTemplateType() == 3) {
                    DataTrackerManager.getInstance().trackEvent("open_liveshow", null);
                    if (ScoreUtils.isLivingDayOffset(1)) {
                        DataTrackerManager.getInstance().trackEvent("open_second_day_liveshow", null);
                    } else if (ScoreUtils.isLivingDayOffset(2)) {
                        DataTrackerManager.getInstance().trackEvent("3days_retention_liveshow", null);
                    } else if (ScoreUtils.isLivingDayOffset(6)) {
                        DataTrackerManager.getInstance().trackEvent("7days_retention_liveshow", null);
                    }
                }
            }
        });
    }


    /**
     * The room stays portrait; the base class gets no permission to auto-rotate.
     */
    @Override
    protected boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * 重置显示状态
     */
    private void resetState() {
        applyDisplayMode(false, false, true);
        fullScreenProperty.setPropertiesValue(false);
    }

    /**
     * True only for the centred page (position 0) whose view id equals pagePosition and that does
     * not already contain the room container.
     */
    private boolean shouldAttachCover(View view, float position, ViewGroup parent) {
        return parent.getId() == pagePosition && position == 0.0F && !hasRoomContainer(view);
    }

    private boolean hasRoomContainer(View view) {
        return view.findViewById(R.id.living_show_room_container) != null;
    }

    /**
     * A view can have only one parent, and addView throws IllegalStateException otherwise, so
     * contentView is removed from its current container first. Its child fragment slots move with
     * it.
     */
    private void attachInfoContainer(ViewGroup parent) {
        long first = System.currentTimeMillis();
        if (contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
            LogUtil.e(TAG, "loadInfoFragment:removeView");
            ViewGroup parentView = (ViewGroup) contentView.getParent();
            parentView.removeView(contentView);
            LogUtil.e(TAG, "clear nearby room container");
        }
        LogUtil.e(TAG, "loadInfoFragment:addView");
        parent.addView(contentView);
        long second = System.currentTimeMillis();
        LogUtil.logFormatted(TAG, "dq-cover addView RoomContainer" +
                ",time=%s,duration=%s", second, second - first);

    }

    /**
     * 观察播放器变更事件
     */
    private void observePlayerEvents() {
        NiMoMessageBus.getInstance().with("changePlayer", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer changePlayer) {
                LogUtil.e(TAG, "SHOW_LIVING_SHOW_CHANGE_PLAYER");
                // Changes closer than 1500 ms apart are dropped when Lock.tryAcquireWithInterval
                // refuses. A positive value shows the linker fragment and clears floatPlaying.
                // Zero or less restores the media fragment and requests a fresh pull.
                if (isAdded() && Lock.tryAcquireWithInterval(1500)) {
                    if (changePlayer == null) {
                        return;
                    }
                    if (changePlayer > 0) {
                        floatPlaying = false;
                        switchMediaFragment(true);
                    } else {
                        switchMediaFragment(false);
                        LivingShowScrollBean scrollBean = new LivingShowScrollBean(20000, true, true);
                        NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).setValue(scrollBean);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).observe(this, new Observer<LivingShowScrollBean>() {
            @Override
            public void onChanged(@Nullable LivingShowScrollBean scrollBean) {
                if (isAdded()) {
                    // These locals shadow the fields of the same names; the fields are not changed
                    // here.
                    boolean isUpScroll = scrollBean.isUpScroll();
                    int pagePosition = scrollBean.getPagePosition();
                    LogUtil.debug(TAG, "current scroll orientation is up:%b position:%d", isUpScroll, pagePosition);
                    RoomBean roomBean = roomInfoViewModel.currentRoomLiveData.getValue();
                    // The keep-floating flag is consumed once: it is read, then cleared, so only
                    // this pull skips leaving the channel.
                    boolean isScrollableMedia = LivingRoomManager.getInstance().isKeepFloating();


                    if (isScrollableMedia) {
                        LivingRoomManager.getInstance().setKeepFloating(false);
                    }
                    // The media channel is left only when live has started and the current room is
                    // not floating. The media session must also be on another room id, and the
                    // room must not be kept floating.
                    if (roomInfoViewModel.liveStarted && roomBean != null && !roomBean.isFloating()
                            && LivingMediaSessionManager.getInstance().getRoomId() != roomBean.getId() && !isScrollableMedia) {
                        LivingMediaSessionManager.getInstance().leaveChannel();
                    }

                    // With no room yet the request goes out with anchor id 0, and the flag makes
                    // the room observer ask again once a room arrives.
                    pullWaitsForRoom = roomBean == null;
                    LogUtil.e(TAG, "sendPullInfoRequest");
                    roomInfoViewModel.sendPullInfoRequest(roomBean != null ? roomBean.getAnchorId() : 0, false);
                }
            }
        });

        //通知播放器拉流
        NiMoMessageBus.getInstance().with("changePullStream", LivingShowScrollBean.class).setValue(new LivingShowScrollBean(20000, true, true));
    }


    /**
     * Nothing happens unless the activity is valid and contentView is attached with a media slot.
     * Template 2 installs the show media fragment with ADJUST_RESIZE, template 3 installs the
     * audio fragment with ADJUST_PAN, and any other template leaves the slot unchanged. Both modes
     * keep the soft keyboard hidden.
     */
    private void replaceMediaFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (contentView != null && contentView.getParent() != null && contentView.findViewById(R.id.living_show_room_media) != null) {
            LogUtil.e(TAG, "timeRecord replaceFragment LivingMediaManagerFragment:" + System.currentTimeMillis());
            if (templateType == 2) {
                replaceFragmentAllowingLoss(R.id.living_show_room_media,
                        LivingShowMediaFragment.newInstance(roomId, anchorId, ratioStrategy, floatPlaying, templateType), "LivingShowMediaFragment");

                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }

            } else if (templateType == 3) {

                replaceFragmentAllowingLoss(R.id.living_show_room_media,
                        LivingAudioMcFragment.newInstance(roomId, anchorId, floatPlaying), "LivingAudioMcFragment");
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }

        }
    }

    /**
     * true swaps the media slot to the linker fragment; false puts back a new show media fragment
     * built from the current fields. Unlike replaceMediaFragment, it does not check activity
     * validity or the template.
     */
    private void switchMediaFragment(boolean showLinker) {
        if (showLinker) {
            //showing linker fragment
            replaceFragmentAllowingLoss(R.id.living_show_room_media,
                    LivingShowLinkerFragment.newInstance(roomId, anchorId), "LivingShowLinkerFragment");
        } else {
            //show media fragment
            replaceFragmentAllowingLoss(R.id.living_show_room_media,
                    LivingShowMediaFragment.newInstance(roomId, anchorId, ratioStrategy, floatPlaying, templateType), "LivingShowMediaFragment");
        }
    }


    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetStateChanged(int netState) {
    }


    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    /**
     * The three loads share one delay and are queued independently on the loader.
     */
    private void loadFragments(long delayMillis) {
        LogUtil.e(TAG,"loadFragment");
        scheduleInfoLoad(delayMillis);
        scheduleInteractionLoad(delayMillis);
        scheduleRecommendLoad(delayMillis);
    }

    /**
     * Cancels any pending run of the same task, so repeated calls collapse to the latest delay.
     * The task reads templateType when it runs, not when it is scheduled. Example: a room change
     * to template 3 runs 500 ms later and loads the audio info fragment.
     */
    private void scheduleInfoLoad(long delayMillis) {
        if (infoLoadTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(infoLoadTask);
        }
        if (infoLoadTask == null) {
            infoLoadTask = new Runnable() {
                @Override
                public void run() {
                    loadInfoFragment(templateType);
                }
            };
        }
        NiMoLoaderManager.getInstance().execute(infoLoadTask, delayMillis);
    }

    private void scheduleInteractionLoad(long delayMillis) {
        if (interactionLoadTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(interactionLoadTask);
        }
        if (interactionLoadTask == null) {
            interactionLoadTask = new Runnable() {
                @Override
                public void run() {
                    loadInteractionFragment();
                }
            };
        }
        NiMoLoaderManager.getInstance().execute(interactionLoadTask, delayMillis);
    }

    private void scheduleRecommendLoad(long delayMillis) {
        if (recommendLoadTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(recommendLoadTask);
        }
        if (recommendLoadTask == null) {
            recommendLoadTask = new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "loadShowLiveRecommendFragmentRunnable  runnable");
                    loadLiveRecommendFragment();
                }
            };
        }
        NiMoLoaderManager.getInstance().execute(recommendLoadTask, delayMillis);
    }

    /**
     * businessType 2 loads the show info fragment, 3 loads the audio info fragment, which is
     * reused whenever one exists, and 1 reopens the room activity. Until contentView is attached
     * with an info slot, the task re-queues itself every 100 ms.
     */
    private void loadInfoFragment(int businessType) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        LogUtil.e(TAG, "loadInfoFragment:" + businessType);

        if (contentView != null && contentView.getParent() != null && contentView.findViewById(R.id.living_show_room_info) != null) {
            LogUtil.e(TAG, "loadInfoFragment valid activity ");
            if (businessType == 2) {
                LogUtil.e(TAG, "loadInfoFragment:LIVING_ROOM_TYPE_SHOW");
                // The info fragment in place is reused on later loads, keeping the subscribed flag
                // it was created with; one that a voice room's page replaced is made anew, as a
                // fragment loads its data once.
                if (infoFragment == null || !infoFragment.isAdded()) {
                    infoFragment = LivingShowInfoFragment.newInstance(subscribed);
                }

                replaceFragmentAllowingLoss(R.id.living_show_room_info, infoFragment, "LivingShowInfoFragment");

            } else if (businessType == 3) {
                LogUtil.e(TAG, "loadInfoFragment:LIVING_ROOM_TYPE_VOICE");
                if (audioInfoFragment == null) {
                    audioInfoFragment = LivingAudioInfoFragment.newInstance();
                }
                replaceFragmentAllowingLoss(R.id.living_show_room_info, audioInfoFragment, "LivingAudioInfoFragment");
            } else if (businessType == 1) {
                // 跳转重启直播间
                openRoomActivity(anchorId, templateType, "show_anchor_restart_live");
            }
        } else {
            // 容器尚未就绪，稍后重试
            NiMoLoaderManager.getInstance().removeRunAsync(infoLoadTask);
            NiMoLoaderManager.getInstance().execute(infoLoadTask, 100);
        }
    }

    /**
     * 重启直播间
     */
    private void openRoomActivity(long anchorId, int businessType, String from) {

        LogUtil.debug(TAG, "refreshRoom localAnchorId: %s businessType:%d", anchorId + "", businessType);

        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putInt("templateType", businessType);
        if (businessType == 1) {
            bundle.putInt("businessType", 1);
        } else {
            bundle.putInt("businessType", 2);
        }
        bundle.putString("from", from);
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity(), intent);
    }


    /**
     * Each successful run installs a new recommendation fragment for the current template;
     * otherwise it retries every 100 ms, like the info load.
     */
    private void loadLiveRecommendFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (contentView != null && contentView.getParent() != null && contentView.findViewById(R.id.living_show_live_recommend) != null) {
            LogUtil.e(TAG, "loadShowLiveRecommendFragment valid activity ");
            replaceFragmentAllowingLoss(R.id.living_show_live_recommend,
                    LivingShowLiveRecommendFragment.newInstance(templateType),
                    LivingShowLiveRecommendFragment.TAG);
        } else {
            NiMoLoaderManager.getInstance().removeRunAsync(recommendLoadTask);
            NiMoLoaderManager.getInstance().execute(recommendLoadTask, 100);
        }
    }

    /**
     * Installs a new touch interaction fragment once the interaction slot is attached, retrying
     * every 100 ms until then.
     */
    private void loadInteractionFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (contentView != null && contentView.getParent() != null && contentView.findViewById(R.id.living_show_room_interaction) != null) {
            LogUtil.e(TAG, "loadInteractionFragment valid activity ");
            replaceFragmentAllowingLoss(R.id.living_show_room_interaction, LivingShowTouchFragment.newInstance(), LivingShowTouchFragment.TAG);
        } else {
            NiMoLoaderManager.getInstance().removeRunAsync(interactionLoadTask);
            NiMoLoaderManager.getInstance().execute(interactionLoadTask, 100);
        }
    }

    /**
     * Only the close button is registered here; it closes with type 1, the same as the close
     * message.
     */
    @Override
    public void onClick(View v) {
        if (!isAdded()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.living_show_room_close) {
            shouldHandleKey(1);

        }
    }

    /**
     * Maps Video_Loading, Live_Anchor_downed and Video_Start to "loading", "liveover" and "live",
     * and any other status to "notlive". Type 1 reports "close" and any other type "back". Nothing
     * is tracked before statusView exists.
     */
    private void trackExit(int type) {
        if (statusView != null) {
            LivingStatus status = statusView.getLivingShowStatusHelper().getLivingStatus();
            String statusStr = "notlive";
            switch (status) {
                case Video_Loading:
                    statusStr = "loading";
                    break;
                case Live_Anchor_downed:
                    statusStr = "liveover";
                    break;
                case Video_Start:
                    statusStr = "live";
                    break;
            }
            Map<String, String> params = new HashMap<>();
            params.put("status", statusStr);
            if (type == 1) {
                params.put("type", "close");
            } else {
                params.put("type", "back");
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("starshow_exit_click", params);
        }
    }

    /**
     * Visible, added show and then audio info fragments get the key first, and the first that
     * returns true consumes it. Otherwise the exit is tracked before the base class handles the
     * key.
     */
    @Override
    public boolean shouldHandleKey(int type) {
        Fragment fragment = findChildFragment("LivingShowInfoFragment");
        if (fragment!=null && fragment.isAdded() && fragment.isVisible()) {
            if (fragment instanceof LivingShowInfoFragment
                    && ((LivingShowInfoFragment) fragment).shouldHandleKey(type)) {
                return true;
            }
        }

        Fragment fragmentAudio = findChildFragment("LivingAudioInfoFragment");
        if (fragmentAudio!=null && fragmentAudio.isAdded() && fragmentAudio.isVisible()) {
            if (fragmentAudio instanceof LivingAudioInfoFragment) {
                if (((LivingAudioInfoFragment) fragmentAudio).shouldHandleKey(type)) {
                    return true;
                }
            }
        }
        trackExit(type);
        return super.shouldHandleKey(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusView != null) {
            statusView.startStatusHelper();
        }
    }

    /**
     * Returns the first child of the show media fragment's media area when it is a ViewGroup, so
     * floating playback can take that view. In any other case the base container is used.
     */
    @Override
    public ViewGroup getFloatingContainer() {
        LivingShowMediaFragment showMediaFragment = (LivingShowMediaFragment) findChildFragment("LivingShowMediaFragment");
        if (showMediaFragment != null) {
            ViewGroup fragmentView = (ViewGroup) showMediaFragment.getView();
            if (fragmentView != null) {
                ViewGroup mediaContainer = (ViewGroup) fragmentView.findViewById(R.id.living_show_content_media_area);
                if (mediaContainer != null) {
                    View mediaView = mediaContainer.getChildAt(0);
                    if (mediaView instanceof ViewGroup) {
                        return ((ViewGroup) mediaView);
                    }
                }
            }
        }
        return super.getFloatingContainer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (statusView != null) {
            statusView.stopStatusHelper();
        }
    }

    /**
     * When the room is kept floating, the tracking fields stay locked and the socket subscription
     * stays open for the floating player. The link manager registered in initViews is always
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        LogUtil.e(TAG, "onDestroyView--");
        super.onDestroyView();
        if (!LivingRoomManager.getInstance().isKeepFloating()) {
            DataTrackerManager.getInstance().unlockCommonFields();
            WsSubscriber.getInstance().unsubscribeRoom(this.roomInfoViewModel.currentRoomLiveData.getValue());
        }
        LivingShowLinkManager.getInstance().destroy();
    }

    /**
     * Cancels the pending cover check and all three delayed fragment loads so none runs against a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "onDestroy-- removeRunAsync loadShowLiveRecommendFragmentRunnable");
        super.onDestroy();
        if (mRvShow != null) {
            mRvShow.removeCallbacks(coverCheckTask);
        }
        if (statusView != null) {
            statusView.pauseStatusHelper();
        }

        if (infoLoadTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(infoLoadTask);
        }
        if (recommendLoadTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(recommendLoadTask);
        }
        if (interactionLoadTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(interactionLoadTask);
        }
    }

    /**
     * Maps the media session's layout mode: 1 game, 21 PK, 2 show, 3 voice; any other value falls
     * back to game.
     */
    @Override
    protected LivingRoomType getLivingRoomType() {
        int currentLivingRoom = LivingMediaSessionManager.getInstance().getLayoutMode();
        if (currentLivingRoom == 1) {
            return LivingRoomType.GAME_ROOM;
        } else if (currentLivingRoom == 21) {
            return LivingRoomType.PK_ROOM;
        } else if (currentLivingRoom == 2) {
            return LivingRoomType.SHOW_ROOM;
        } else if (currentLivingRoom == 3) {
            return LivingRoomType.VOICE_ROOM;
        } else {
            return LivingRoomType.GAME_ROOM;
        }
    }

    /**
     * Reports "up" or "down" from the direction onPageSelected has just set on scrollBean.
     */
    private void trackRoomChange() {
        Map<String, String> params = new HashMap<>();
        params.put("action", scrollBean.isUpScroll() ? "up" : "down");
        DataTrackerManager.getInstance().trackEventWithoutExtra("starshow_room_change", params);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // A presenter with no behaviour of its own beyond the base attach.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    /**
     * Stops early if background handling consumes the event or the floating media manager is
     * active; in those cases appForeground keeps its old value. Coming to the foreground unmutes
     * only when no permission dialog is flagged. The resulting state is passed to the data
     * session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppForegroundChanged(LivingAppForeGround livingAppForeGround) {

        if (!isAdded()) {
            return;
        }
        boolean shouldStopStream = LivingFloatingMediaManager.getInstance().isActive();
        boolean isAppForeGround = livingAppForeGround.getData();
        LogUtil.e(TAG, "shouldStopStream: " + shouldStopStream + " ");
        if (dealAppBackgroundLivingStatus(livingAppForeGround)) {
            return;
        }
        if (shouldStopStream) { //应该自动停流
            return;
        }

        boolean hasCheckDiffs = PermissionExtraInfoManager.getInstance().getExtraInfo().isShowPermissionDialog();
        LogUtil.e(TAG, "onAppGround isAppForeGround= " + isAppForeGround + " " + hasCheckDiffs);
        if (isAppForeGround) {
            appForeground = true;
            if (!hasCheckDiffs) {
                LivingMediaSessionManager.getInstance().setMuted(false);
            }
        } else {
            appForeground = false;
        }
        LivingDataSessionManager.getInstance().setAppForeground(appForeground);

    }


    /**
     * Volatile; written here from the main-thread handler and passed to the data session on each
     * change.
     */
    private volatile boolean appForeground = false;


    /**
     * Only a successful recharge with amount 1 reloads the emoticon list. Template 1 requests list
     * type 1, and every other template requests type 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebRecharge(WebRechargeEvent webRecharge) {
        if (webRecharge == null) {
            return;
        }
        LogUtil.log("huehn show handlerExpressionResult");
        boolean success = webRecharge.isSuccess();
        if (webRecharge.getAmount() == 1 && success) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            fansViewModel.loadEmoticonList(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getTemplateType() == 1 ? 1 : 2);
        }
    }


    /**
     * Marks emoticons as loading in the shared fans view model when the event reports an update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpressionUpdate(ExpressionUpdateEvent updateEvent) {
        if (updateEvent == null) {
            return;
        }
        if (updateEvent.getUpdated()) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            fansViewModel.emoticonLoading = true;
        }
    }

    /**
     * Declared without a thread mode, so EventBus delivers it on the posting thread. With at most
     * one room in the list, the next room delivery requests room details again; the pull uses
     * anchor id 0 when there is no current room.
     */
    @Subscribe
    public void onRePull(RePullEvent event) {
        if (event != null && roomInfoViewModel != null) {
            if (roomInfoViewModel.roomList.size() <= 1) {
                roomDetailRequested = false;
            }
            RoomBean current = roomInfoViewModel.currentRoomLiveData.getValue();
            roomInfoViewModel.sendPullInfoRequest(current != null ? current.getAnchorId() : 0, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_main;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Shows the tapped room's cover as the loading cover of the room being switched to, with that
     * room's template. Does nothing before the status view exists.
     */
    public void showSwitchSnapshot(Bitmap snapshot, int templateType) {
        if (statusView == null) {
            return;
        }
        statusView.setTemplateType(templateType);
        statusView.setCoverBitmap(snapshot);
    }
}
