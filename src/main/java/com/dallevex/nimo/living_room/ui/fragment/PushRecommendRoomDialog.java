/*
 * Shows a full-screen recommendation for another live room: the shared player view is moved into
 * the dialog and plays the recommended room while an 8-second countdown ticks on the main thread.
 * When the countdown ends or the rebound view is tapped, a click is tracked and the living room
 * activity is opened; the shadow and close views track a close event and only dismiss. The
 * dismissing flag links these paths: it keeps the countdown from opening the room twice and tells
 * onDestroy whether to stop playback. onDestroy also gives player control back, detaches the
 * status listener and clears the dialog-showing flag that onCreateView set.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import com.dallevex.nimo.utils.CommonUtil;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class PushRecommendRoomDialog extends BaseDialogFragment implements VideoPlayerStatusListener {

    public static final String TAG = "PushRecommendRoomDialog";

    private NiMoAutoAdjustFrameLayout mediaContainer;

    /**
     * Kept so onDestroy can dispose the countdown if the dialog closes before all 40 ticks have
     * arrived.
     */
    private Disposable countdownDisposable;

    private RoomBean roomBean;
    private String source;
    private long currentAnchorId;
    private String currentType;
    /**
     * abStrategy, dateSource and roomFrom are derived once in onCreate and sent with every
     * tracking event.
     */
    private String abStrategy;
    private String dateSource;
    private String roomFrom;
    private int recommendType;

    /**
     * Set by openLivingRoom before it dismisses; it turns later onCountdownFinished calls into
     * no-ops and makes onDestroy leave playback running.
     */
    private boolean dismissing = false;

    /**
     * Packs the values into the arguments Bundle so they are restored with the fragment; onCreate
     * reads them back under the same keys, with source stored as "from".
     */
    public static PushRecommendRoomDialog newInstance(RoomBean roomBean, String source,long currentAnchorId,String currentType,int recommendType) {
        PushRecommendRoomDialog dialog = new PushRecommendRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomBean", roomBean);
        bundle.putString("from", source);
        bundle.putLong("currentAnchorId", currentAnchorId);
        bundle.putString("currentType",currentType);
        bundle.putInt("recommendType",recommendType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, 2131820785);
        setCancelable(true);
        // Without arguments roomBean stays null, which the later null checks allow for, and
        // recommendType stays 0.
        if (getArguments() != null) {
            roomBean = (RoomBean) getArguments().getSerializable("roomBean");
            source = getArguments().getString("from");
            currentAnchorId = getArguments().getLong("currentAnchorId");
            currentType = getArguments().getString("currentType");
            recommendType = getArguments().getInt("recommendType");
        }

        // Any value other than "A", null included, becomes "C".
        abStrategy = "A".equals(ABTestManager.getInstance().getGameRecommendFollow()) ? "A" : "C";
        // roomFrom holds the manager's normalized source only when source is "list"; otherwise it
        // is empty.
        roomFrom =  "list".equals(source) ?  LivingRoomManager.getInstance().getNormalizedRoomSource() : "";

        // recommendType values outside 1 to 4 leave dateSource null, so date_source is tracked as
        // null.
        switch (recommendType){
            case 1:
                dateSource = "guild";
                break;
            case 2:
                dateSource = "5minutes";
                break;
            case 3:
                dateSource = "popular";
                break;
            case 4:
                dateSource = "follower";
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater newInflater = LayoutInflater.from(getActivity());
        View rootView = newInflater.inflate(R.layout.push_recommend_room_dialog, null, false);
        // Paired with setRecommendDialogShowing(false) in onDestroy.
        LivingRoomManager.getInstance().setRecommendDialogShowing(true);

        mediaContainer = rootView.findViewById(R.id.living_media_container);

        // The player container from LivingMediaSessionManager is re-parented into this dialog, and
        // the dialog registers as status listener so it can reveal the container. User player
        // controls stay off until onDestroy enables them again.
        ViewGroup mVideoContainer = LivingMediaSessionManager.getInstance().getPlayContainer();
        mediaContainer.addView(mVideoContainer);
        LivingMediaSessionManager.getInstance().setPlayContainer(mVideoContainer);
        LivingMediaSessionManager.getInstance().setPlayerStatusListener(this);
        LivingFloatingVideoUtil.playRoom(roomBean, false);
        LivingMediaSessionManager.getInstance().setPlayerControlEnabled(false);

        CircleProgressView progress_bar = rootView.findViewById(R.id.progress_bar);
        TextView progress_count = rootView.findViewById(R.id.progress_count);
        // 8 second countdown, ticking every 200 ms
        countdownDisposable = Observable.interval(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .take(8000 / 200).subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long time) {
                        updateProgress(time);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        onCountdownFinished();
                    }

                    public void updateProgress(Long time) {
                        long period = 40;
                        // Remaining milliseconds after this tick: for time 0 it is 8000 - 200 =
                        // 7800, and for the last tick, time 39, it is 8000 - 8000 = 0.
                        long progress = Math.max(200 * period - (time + 1) * 200, 0);
                        if (progress > 0) {
                            // The bar gets the remaining fraction, 7800 / 200 / 40 = 0.975 on the
                            // first tick. The label rounds to the nearest second with integer
                            // division: (7800 + 500) / 1000 = 8 shows "8s", and 600 ms left shows
                            // "1s".
                            progress_bar.setProgress((float) progress / 200 / period);
                            progress_count.setText(String.format("%ss", (progress + 500) / 1000));
                        } else {
                            // The last tick reaches zero and opens the room here; onComplete then
                            // calls onCountdownFinished again, which dismissing turns into a
                            // no-op.
                            onCountdownFinished();
                        }
                    }
                });

        String reboundUrl = LivingRoomUtil.getLoadingPicUrl(roomBean);
        // Falls back to the anchor avatar when there is no loading picture URL; the cover is
        // loaded blurred behind the player.
        if (TextUtils.isEmpty(reboundUrl)) {
            reboundUrl = roomBean != null ? roomBean.getAnchorAvatarUrl() : null;
        }
        ImageView living_cover = rootView.findViewById(R.id.living_cover);
        ImageLoadManager.getInstance().with(getActivity())
                .setAnimationType(3)
                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl().setBlur(10))
                .placeHolder(2131233150)
                .url(reboundUrl)
                .into(living_cover);

        // Under any strategy other than "A", a followed room shows the tag with the anchor's
        // avatar, and an unfollowed one shows its superscript text if it has any.
        if(!"A".equals(ABTestManager.getInstance().getGameRecommendFollow())) {
            if (roomBean != null) {
                if (roomBean.isFollow()) {
                    rootView.findViewById(R.id.ll_tag).setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().with(getActivity())
                            .placeHolder(2131233141)
                            .error(2131233141)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .asCircle()
                            .url(roomBean.getAnchorAvatarUrl())
                            .into(rootView.findViewById(R.id.iv_avatar));
                } else {
                    if (!TextUtils.isEmpty(roomBean.getSuperscriptText())) {
                        TextView tv_tag = rootView.findViewById(R.id.tv_tag);
                        tv_tag.setVisibility(View.VISIBLE);
                        tv_tag.setText(roomBean.getSuperscriptText());
                    }
                }

            }
        }

        // The page-show event carries the same fields as the click events except status.
        HashMap<String,String> params = new HashMap<>();
        params.put("source",source);
        params.put("user_id",String.valueOf(currentAnchorId));
        params.put("recommenduser_id",roomBean != null?String.valueOf(roomBean.getAnchorId()):"0");
        params.put("type",currentType);
        params.put("strategy",abStrategy);
        params.put("date_source",dateSource);
        params.put("from",roomFrom);
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/off_recommend",params);

        return rootView;
    }

    @Override
    public void onPlayerStatusChanged(NiMoPlayState state) {
        // Reveals the media container the first time the player reports state 101 or 114; once it
        // is visible, later states are ignored.
        if (mediaContainer != null && mediaContainer.getVisibility() != View.VISIBLE) {
            if (state != null && (state.code == 101 || state.code == 114)) {
                // post queues the visibility change on the container's message queue.
                mediaContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mediaContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * status is "auto" when the countdown finished and "click" when the rebound view was tapped.
     */
    private void trackClick(String status) {
        HashMap<String,String> params = new HashMap<>();
        params.put("source",source);
        params.put("user_id",String.valueOf(currentAnchorId));
        params.put("recommenduser_id", roomBean != null?String.valueOf(roomBean.getAnchorId()):"0");
        params.put("type",currentType);
        params.put("status",status);
        params.put("strategy",abStrategy);
        params.put("date_source",dateSource);
        params.put("from",roomFrom);
        DataTrackerManager.getInstance().trackEvent("usr/click/off_recommend",params);
    }

    private void onCountdownFinished() {
        // Returns once openLivingRoom has run, so the countdown opens and tracks the room at most
        // once.
        if (dismissing) {
            return;
        }
        trackClick("auto");
        openLivingRoom();
    }

    private void openLivingRoom() {
        // Set first so onDestroy, reached through the dismiss below, leaves playback running and
        // posts no stop event.
        dismissing = true;
        // Without an activity or a room only the dismiss happens; otherwise the activity is named
        // by class name and gets the room's ids and types.
        if (getActivity() != null && roomBean != null) {
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            intent.putExtra("from", "off_recommend");
            intent.putExtra("roomId", roomBean.getId());
            intent.putExtra("anchorId", roomBean.getAnchorId());
            intent.putExtra("room_type_list", roomBean.getRoomType());
            intent.putExtra("templateType", roomBean.getTemplateType());
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity(), intent);
        }
        // dismissAllowingStateLoss dismisses even if the activity has already saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick({1963066312, 1963066590, 1963065782})
    public void onViewClick(View v) {
        int id = v.getId();
        // Shadow and close taps track a separate close event and dismiss without setting
        // dismissing, so onDestroy stops playback.
        if (id == R.id.shadow || id == R.id.iv_close) {
            HashMap<String,String> params = new HashMap<>();
            params.put("source",source);
            params.put("user_id",String.valueOf(currentAnchorId));
            params.put("recommenduser_id",roomBean != null?String.valueOf(roomBean.getAnchorId()):"0");
            params.put("type",currentType);
            params.put("strategy",abStrategy);
            params.put("date_source",dateSource);
            params.put("from",roomFrom);
            DataTrackerManager.getInstance().trackEvent("usr/click/off_recommend/close",params);
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_rebound) {
            trackClick("click");
            openLivingRoom();
        }
    }

    @Override
    public void onDestroy() {
        // Listener and controls are handed back because the player belongs to
        // LivingMediaSessionManager, not to this dialog.
        LivingMediaSessionManager.getInstance().setPlayerStatusListener((VideoPlayerStatusListener) null);
        LivingMediaSessionManager.getInstance().setPlayerControlEnabled(true);
        // Playback is stopped and a LivingStatusEvent with code 1054 posted only when the dialog
        // closed without opening the room.
        if (!dismissing) {
            LivingMediaSessionManager.getInstance().stopPlayback();
            EventBusManager.post(new LivingStatusEvent(1054, null));
        }
        // Disposing stops the remaining ticks so a closed dialog cannot open the room later.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        LivingRoomManager.getInstance().setRecommendDialogShowing(false);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen both ways; the window exists by onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            if(null != lp) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape closes the dialog; dismissing is still false there, so onDestroy
        // stops playback.
        if (CommonUtil.isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
