/*
 * Shows and hides a landscape follow popup for the current anchor. A FollowLandEvent with a true
 * visibility flag makes the popup visible, refreshes the avatar and follow status from
 * LivingRoomManager, records the show time, logs a show event and starts a five-second auto-hide
 * timer; any other event hides it. initViews wires the close and follow or unfollow callbacks to
 * tracking and to FollowLandTipsEvent posts, and subscribes to the followed and room properties so
 * that following or an anchor change hides the popup. The show time stored by the event handler is
 * what the click tracking uses to compute lasting_time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FollowLandEvent;
import com.dallevex.nimo.event.FollowLandTipsEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.FollowGameLandView;
import com.dallevex.nimo.living_room.ui.widget.FollowText;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingFollowGameLandFragment extends LivingRoomBaseFragment {

    public static final String TAG = "LivingFollowGameLandFragment";

    @BindView(R.id.follow_game_frame_layout)
    protected FrameLayout rootLayout;
    @BindView(R.id.follow_game)
    protected FollowGameLandView followGameLandView;

    /**
     * Despite its name this holds the anchor id last seen, and is compared with RoomBean.anchorId
     * to detect that the room now shows a different anchor.
     */
    private long roomId = 0;
    /**
     * Epoch millis of the latest show; trackPopupClick subtracts it from the click time to report
     * lasting_time in whole seconds.
     */
    private long showStartMillis=0;

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, so the hide
     * runnable runs on that thread.
     */
    private Handler hideHandler = new Handler();

    /**
     * Created only in initViews; until then it is null, which makes restartHideTimer and
     * onDestroyView skip the handler.
     */
    private Runnable hideRunnable = null;

    public static LivingFollowGameLandFragment newInstance() {
        LivingFollowGameLandFragment fragment = new LivingFollowGameLandFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_game_land;
    }

    protected void onVisibilityChanged(int visibility) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {


        // Dereferences the current room property value directly, so a room value must already be
        // present when the views are set up.
        followGameLandView.setUrl(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().anchorAvatarUrl);
        followGameLandView.setStatus(LivingRoomManager.getInstance().getFollowedProperty().getPropertiesValue());
        // Close tap logs a close click (type 1) and hides the popup without cancelling the timer;
        // the runnable's visibility check makes its later run a no-op.
        followGameLandView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPopupClick(1);
                rootLayout.setVisibility(View.GONE);
            }
        });
        if(followGameLandView.getFollowText() != null) {
            // Follow logs both the popup follow click and the follow click with state "follow";
            // unfollow logs only the follow click with state "following".
            followGameLandView.getFollowText().setListener(new FollowText.IFollowListener() {
                @Override
                public void onFollow() {
                    trackPopupClick(0);
                    trackFollowClick(false);
                    EventBusManager.post(new FollowLandTipsEvent(true));
                }

                @Override
                public void onUnfollow() {
                    trackFollowClick(true);
                    EventBusManager.post(new FollowLandTipsEvent(false));
                }
            });
        }
        hideRunnable  = new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can fire after the fragment is detached or its activity
                // destroyed, so it returns without touching views.
                if(!isAdded() || CommonViewUtil.isActivityDestroyed(getActivity()))
                {
                    return;
                }

                if(rootLayout!=null &&rootLayout.getVisibility() == View.VISIBLE)
                {
                    rootLayout.setVisibility(View.GONE);
                }
            }
        };
        // Non-null follow values refresh the button state; once the user follows, the popup has
        // nothing left to offer and is hidden.
        addDisposable(LivingRoomManager.getInstance().getFollowedProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) throws Exception {
                if(!isAdded() || CommonViewUtil.isActivityDestroyed(getActivity()))
                {
                    return;
                }

                if (followGameLandView != null && value != null) {
                    followGameLandView.setStatus(value);
                    if(value)
                    {
                        rootLayout.setVisibility(View.GONE);
                    }

                }
            }
        }));
        // Room changes hide a visible popup only when the anchor id differs from the one last
        // stored.
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean value) throws Exception {
                if (value != null) {
                    if(!isAdded() || CommonViewUtil.isActivityDestroyed(getActivity()))
                    {
                        return;
                    }
                    // hide the popup when the room switches to another anchor
                    if (roomId !=  value.anchorId && rootLayout!=null && rootLayout.getVisibility() == View.VISIBLE) {
                        rootLayout.setVisibility(View.GONE);
                    }
                    // Stores the manager's anchor id, not value.anchorId, as the reference for the
                    // next comparison.
                    roomId = LivingRoomManager.getInstance().getAnchorId();
                }
            }
        }));
        // Seeds the anchor id that the room subscription compares against.
        roomId = LivingRoomManager.getInstance().getAnchorId();

    }

    private void trackPopupShow() {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put("screen", "landscape");
            map.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            map.put("position", "online_landscape");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/follow_popup", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Type 1 logs the close event; any other value logs the follow event, and type 0 also records
     * the follow source as the landscape popup. Example: shown at 10000 ms and clicked at 13700 ms
     * gives lasting_time (13700 - 10000) / 1000 = 3, the integer division dropping the fraction.
     */
    private void trackPopupClick(int type) {
        try{

            String eventId;

            if(type == 1){
                eventId = "usr/click/follow_popup_close";
            } else {
                if(type == 0){
                    LivingGameRoomFollowType.setNowType("online_landscape_popup");
                }
                eventId = "usr/click/follow_popup_follow";
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("screen", "landscape");
            map.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            map.put("position", "online_landscape");

            int lastingTime = (int) ((System.currentTimeMillis() - showStartMillis) / 1000);
            LogUtil.debug("FollowFragmentDialog", "huehn LivingRoomUtil : eventClick eventId : " + eventId + "     params : " + "online_landscape");

            map.put("lasting_time",String.valueOf(lastingTime));
            DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * isFollow is true when the user taps while already following, reported as state "following";
     * false is reported as "follow". The login value here is "logined", unlike the "login" used by
     * the popup events.
     */
    private void trackFollowClick(boolean isFollow) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
            map.put("screen", "full");
            map.put("result", "follow");
            map.put("marketUpload", "market_follow");
            map.put("way", "game");
            map.put("state", isFollow ? "following" : "follow");
            map.put("position", "online_landscape_popup");
            map.put("from", LivingRoomManager.getInstance().getNormalizedRoomSource());
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isLandscapeOnly() {
        return true;
    }

    /**
     * 横屏关注弹窗的显示和隐藏
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowLandEvent(FollowLandEvent event) {

        // Views are bound only while the fragment's view exists, so events arriving outside that
        // window are ignored.
        if(rootLayout==null)
        {
            return;
        }


        if(!isAdded() || CommonViewUtil.isActivityDestroyed(getActivity()))
        {
            return;
        }

        // A null event is treated like a hide request.
        if (event != null && event.getVisible()) {
            rootLayout.setVisibility(View.VISIBLE);
            // Taken before tracking so the show time matches the moment the popup became visible.
            showStartMillis = System.currentTimeMillis();
            trackPopupShow();

            if (followGameLandView != null) {
                // Refreshed on every show because the anchor or follow state may have changed
                // while the popup was hidden.
                followGameLandView.setUrl(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().anchorAvatarUrl);
                followGameLandView.setStatus(LivingRoomManager.getInstance().getFollowedProperty().getPropertiesValue());
            }
            // Restarting rather than only posting means repeated shows keep the popup up for five
            // seconds after the latest one.
            restartHideTimer();
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    // hides the popup automatically after 5 seconds
    private void restartHideTimer() {

        if (hideHandler == null || hideRunnable == null) {
            return;
        }

        // Removing first keeps at most one pending hide queued on the handler.
        hideHandler.removeCallbacks(hideRunnable);

        hideHandler.postDelayed(hideRunnable, 5000);

    }

    @Override
    public void onDestroyView() {
        // Cancels a pending hide before the view is destroyed so the runnable does not run against
        // released views.
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        super.onDestroyView();
    }
}
