/*
 * Shows a follow prompt for the current room's anchor. It closes after five seconds, on close or
 * shadow taps, or when a follow or unfollow request fails. onCreate reads the room and subscribes
 * to the room property to keep the anchor name current, and to the chat-open property, which sets
 * the follow button's status. onViewCreated wires the clicks, starts the timer and sends the show
 * event. When logged in, follow and unfollow go through the anchor detail presenter, whose
 * callbacks update the button or show a toast and dismiss; otherwise login is launched. onDestroy
 * disposes both subscriptions and cancels the pending dismiss.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.presenter.NimoAnchorDetailPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.living_room.ui.widget.FollowText;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 关注提示弹窗
 *
 */
public class FollowFragmentDialog extends NimoBaseDialogFragment implements INimoLivingShowAnchorDetailCardView {
    public final static String TAG = "FollowFragmentDialog";

    protected UserInfoViewModel     viewModel;
    private View                         shadowView;
    private AvatarView                   avatarView;//主播头像
    private FollowText                   followText;//关注按钮
    private ImageView                    closeImage;
    private View                         rootView;
    private TextView                     contentText;
    /**
     * Disposed and nulled in onDestroy, together with roomDisposable.
     */
    private Disposable                   statusDisposable;
    private RoomBean room;

    private Disposable roomDisposable;
    /**
     * Created on the thread that constructs the fragment, so dismissTask runs on that thread's
     * looper.
     */
    private Handler    handler = new Handler();
    //5s后自动消失
    private Runnable              dismissTask = null;
    /**
     * Set at the end of onViewCreated; trackClick reports the time since then in whole seconds.
     */
    private long                  openTime    = 0;

    //false 时上报 online_portrait
    private boolean isOffline = false;
    /**
     * trackClick maps ACTION_CLOSE to the close event; any other value, such as the 0 sent from
     * onFollow, reports the follow event.
     */
    public static final int ACTION_CLOSE     = 1;//点x号
    public static final int      ACTION_ALTERNATE = 2;

    @Nullable
    @Override
    protected AbsBasePresenter createPresenter() {
        // Subclasses can override buildPresenter, but the follow handlers cast presenter to
        // NimoAnchorDetailPresenterImpl, so an override must return that type.
        return buildPresenter();
    }

    public static FollowFragmentDialog newInstance() {
        return new FollowFragmentDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
        // Initial room snapshot; if it is null, the avatar and name stay unset until the
        // subscription delivers a room.
        room = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        // Emissions are ignored unless the fragment is added and its activity is alive; a null
        // value is skipped.
        statusDisposable = LivingRoomManager.getInstance().getChatOpenProperty()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (isAdded()) {

                            if (CommonViewUtil.isActivityDestroyed(getActivity())) {
                                return;
                            }
                            if (aBoolean != null) {
                                if (followText != null) {
                                    followText.setStatus(aBoolean);

                                }

                            }
                        }
                    }
                });
        // Each non-null room replaces the snapshot and refreshes the text. Before onCreateView,
        // contentText is null, so updateAnchorName does nothing and onViewCreated calls it again.
        roomDisposable = LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roombean) throws Exception {
                if(roombean != null){
                    room = roombean;
                    updateAnchorName();
                }


            }
        });
    }

    private void updateAnchorName() {
        if (room != null && contentText != null) {
            try {
                // Formats with Locale.US whatever the device locale; any exception is printed and
                // the previous text stays.
                String content = String.format(Locale.US, ResourceUtils.getString5(R.string.follow_portrait_popup), room.getAnchorName());
                contentText.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the XML root are not applied;
        // the layout and ids come from the living_room module's R, while strings use the app R.
        rootView = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.game_follow_tips_dialog, null, false);
        shadowView = rootView.findViewById(com.dallevex.nimo.living_room.R.id.shadow);
        avatarView = rootView.findViewById(com.dallevex.nimo.living_room.R.id.follow_avatar_view);
        followText = rootView.findViewById(com.dallevex.nimo.living_room.R.id.game_follow_text);
        closeImage = rootView.findViewById(com.dallevex.nimo.living_room.R.id.close_img);
        contentText = rootView.findViewById(com.dallevex.nimo.living_room.R.id.content_text);
        return rootView;
    }

    private void scheduleAutoDismiss() {
        // Does nothing before onCreateView; otherwise it removes any pending dismiss first, so
        // calling it again restarts the five seconds.
        if (rootView != null && handler != null) {
            handler.removeCallbacks(dismissTask);
            handler.postDelayed(dismissTask, 5000);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (room != null) {
            // The avatar is loaded once from the room known at view creation; later room updates
            // change only the name text.
            avatarView.loadAvatar(room.anchorAvatarUrl, "");
        }
        dismissTask = new Runnable() {
            @Override
            public void run() {
                // If the fragment was removed or its activity is gone, the task only logs and does
                // not dismiss.
                if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                    dismissAllowingStateLoss();
                    return;
                }
                LogUtil.debug("FollowFragmentDialog", "huehn FollowFragmentDialog : run 2");
            }
        };

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and shadow taps both report the close event with the seconds shown, then
                // dismiss.
                trackClick(ACTION_CLOSE);
                dismissAllowingStateLoss();
            }
        });
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick(ACTION_CLOSE);
                dismissAllowingStateLoss();
            }
        });
        followText.setListener(new FollowText.IFollowListener() {
            @Override
            public void onFollow() {
                if (UserMgr.getInstance().isLoggedIn()) {
                    // The button stays unclickable while the request is pending; the failure
                    // callbacks dismiss the dialog.
                    followText.setClickable(false);
                    // The source type is stored in LivingGameRoomFollowType first and read back
                    // with getNowType(false) as the follow's source argument.
                    LivingGameRoomFollowType.setNowType(isOffline?"offline_popup":"online_portrait_popup");
                    // Without a room or presenter no request is sent, yet the button has already
                    // been made unclickable.
                    if (room != null && presenter != null && UserMgr.getInstance().isLoggedIn()) {
                        ((NimoAnchorDetailPresenterImpl) presenter).follow(room.anchorId, UserMgr.getInstance().getUserId(), room.id, LivingGameRoomFollowType.getNowType(false));
                    }
                } else {
                    // When not logged in, a toast is shown and login is launched with
                    // from=follow_anchor; the dialog stays open.
                    ToastUtil.showShortResource2(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("businessType", 1);
                    LoginUtil.launchLogin(getActivity(), 1, bundle);
                }
                // Tracking runs in both login states: trackClick(0) sends the follow click event
                // and trackFollowClick(false) reports state follow.
                trackClick(0);
                trackFollowClick(false);
            }

            @Override
            public void onUnfollow() {
                if (UserMgr.getInstance().isLoggedIn()) {
                    followText.setClickable(false);
                    if (room != null && presenter != null && UserMgr.getInstance().isLoggedIn()) {
                        ((NimoAnchorDetailPresenterImpl) presenter).followFromShare(room.anchorId, UserMgr.getInstance().getUserId(), isOffline ? "offline_popup" : "online_portrait_popup");
                    }
                } else {
                    ToastUtil.showShortResource2(R.string.login_first);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "follow_anchor");
                    bundle.putInt("businessType", 1);
                    LoginUtil.launchLogin(getActivity(), 1, bundle);
                }
                // Reports state following; unlike onFollow, no trackClick event is sent.
                trackFollowClick(true);
            }
        });

        scheduleAutoDismiss();

        trackShow();

        // Set after trackShow and all listeners are wired, so clicks measure from the end of view
        // setup.
        openTime = System.currentTimeMillis();


        // Covers a room that arrived before contentText existed.
        updateAnchorName();
    }

    private void trackShow() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("screen", "portrait");
            params.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            params.put("position", isOffline ? "offline" : "online_portrait");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/follow_popup", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackClick(int action) {
        try {
            String key = "usr/click/follow_popup_follow";
            if (action == ACTION_CLOSE) {
                key = "usr/click/follow_popup_close";
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("screen", "portrait");
            params.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            params.put("position", isOffline ? "offline" : "online_portrait");

            // Whole seconds since onViewCreated, truncated; for example, a close 7,400 ms after
            // opening reports 7.
            int lasting_time = (int) ((System.currentTimeMillis() - openTime) / 1000);

            LogUtil.debug("FollowFragmentDialog", "huehn LivingRoomUtil : eventClick eventId : " + key + "     params : " + (isOffline ? "offline" : "online_portrait"));

            params.put("lasting_time", String.valueOf(lasting_time));
            DataTrackerManager.getInstance().trackEventWithoutExtra(key, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void trackFollowClick(boolean hasFollow) {
        try {
            HashMap<String, String> params = new HashMap<>();
            //点击关注，登录态的关注状态要根据关注状态来，不是每次都是关注的
            params.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");

            params.put("screen", "non_full");
            params.put("result", "follow");
            params.put("marketUpload", "market_follow");
            params.put("way", "game");

            // hasFollow is true only from onUnfollow, so an unfollow tap reports following and a
            // follow tap reports follow.
            params.put("state", hasFollow ? "following" : "follow");
            params.put("position", isOffline ? "offline_popup" : "online_portrait_popup");
            params.put("from", LivingRoomManager.getInstance().getNormalizedRoomSource());
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View getLoadingTarget() {
        // The inflated root is the loading target; it is null before onCreateView.
        return rootView;
    }


    /**
     * 关注成功
     */
    @Override
    public void showFollowResult(FollowResult result) {
        // Only a successful result shows the toast and updates the button; a null or failed result
        // is ignored and the dialog stays open.
        if (result != null) {
            if (result.isSuccess()) {
                ToastUtil.showShortText3(ResourceUtils.getString5(R.string.streamer_profile_follow_success));
                if (followText != null) {
                    followText.setStatus(result.isSuccess());
                }
            }
        }
    }


    /**
     * 请求关注出错
     */
    @Override
    public void showFollowerCount(int e) {
        // Shows the follow-failed toast and closes the prompt; the int argument is not read.
        ToastUtil.showShortResource2(R.string.follow_failed);
        dismissAllowingStateLoss();
    }

    /**
     * 取关成功
     */
    @Override
    public void showUnfollowResult(FollowResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                if (followText != null) {
                    followText.setStatus(result.isSuccess());
                }
            }
        }
    }

    /**
     * 请求取关出错
     *
     */
    @Override
    public void showFollowLoading() {
        // Shows the unfollow-failed toast and closes the prompt.
        ToastUtil.showShortResource2(R.string.unfollow_failed);
        dismissAllowingStateLoss();
    }

    @Override
    public void showAnchorDetail(LivingShowAnchorDetailInfoBean detailInfoBean) {

    }


    @Override
    public void hideFollowLoading() {

    }

    @Override
    public void showRoyalLevel(UserRoyalLevelRsp userRoyalLevelRsp) {

    }

    @Override
    public void showUserBadge(UserBadgeInfoRsp userBadgeInfoRsp) {

    }

    @Override
    public void showReportReasons(List<ReportReasonBean> reasons) {

    }


    protected NimoAnchorDetailPresenterImpl buildPresenter() {
        return new NimoAnchorDetailPresenterImpl();
    }

    @Override
    public void onDestroy() {
        // Disposing stops room and chat-open emissions from reaching the fragment after
        // destruction.
        if (statusDisposable != null) {
            statusDisposable.dispose();
            statusDisposable = null;
        }
        if (roomDisposable != null) {
            roomDisposable.dispose();
            roomDisposable = null;
        }
        // Removes the pending auto-dismiss so it cannot fire after destroy.
        if (handler != null && dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
        super.onDestroy();
    }
}
