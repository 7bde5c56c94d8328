/*
 * Shows the landscape entrances to the viewer rank and the VIP list, together with the live
 * audience count. It subscribes to the room property stream from LivingRoomManager, which sets the
 * audience count and the playback flag. On playback it hides the entrances and the count and shows
 * the replay label. EventBus handlers then update the count, the VIP label and the entrance
 * visibility as stream notices and live status changes arrive. The isPlayback field set by the
 * room subscription gates the live status handler. Tapping either entrance clears the red dot,
 * tracks a click and opens the horizontal rank dialog in a different mode.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.SpConfig;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandViewerRankEntranceFragment extends LivingRoomNoteAnimatorFragment {
    public final static String TAG4 = "LandViewerRankEntranceFragment";

    @BindView(R.id.rlt_enter_game_rank_root)
    View mWrapRankGameEnter;

    @BindView(R.id.ll_room_hor_vip)
    View mWrapRoomVip;

    @BindView(R.id.red_point)
    ImageView imvRedPoint;

    @BindView(R.id.living_replay)
    TextView mTvStatus;

    @BindView(R.id.tv_room_hor_vip)
    TextView tvRoomHorVipCount;

    @BindView(R.id.tv_audience_count)
    TextView mTvAudienceCount;

    /**
     * Set in onCreate from the "from" argument written by newInstance.
     */
    public String source;

    /**
     * Rewritten on every room property emission; while true, onLivingStatusChanged returns early
     * so live status events cannot bring back entrances hidden for a replay.
     */
    private boolean isPlayback;
    @BindView(R.id.wrap_audience_count_layout)
    View mWrapAudienceCountLayout;

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * The source is stored under the "from" key, which onCreate reads back into the source field.
     */
    public static LandViewerRankEntranceFragment newInstance(String source){
        LandViewerRankEntranceFragment fragment = new LandViewerRankEntranceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from",source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.enter_game_room_horization_rank;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void initViews() {
        // Click listeners and the red dot are set up before the room subscription starts, so the
        // views are ready when the first emission updates them.
        setupClickListeners();
        observeRoomInfo();
    }

    @SuppressLint("CheckResult")
    private void observeRoomInfo() {
        // The subscription is registered through addDisposable and observed on the main thread
        // because the consumer writes straight to views.
        addDisposable(LivingRoomManager.getInstance().getRoomProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<RoomBean>() {
                            @Override
                            public void accept(RoomBean o) throws Exception {
                                updateRoomInfo(o);
                            }

                            public void updateRoomInfo(RoomBean o) throws Exception {
                                // Emissions can arrive while the fragment is not attached; those
                                // are dropped.
                                if (!isAdded()) {
                                    return;
                                }
                                RoomBean roomBean = o;
                                if (mTvAudienceCount != null) {
                                    // A null room bean shows "0" instead of leaving the previous
                                    // count.
                                    long count = 0;
                                    if (null != roomBean) {
                                        count = roomBean.getViewerNum();
                                    }
                                    mTvAudienceCount.setText(String.valueOf(count));
                                }

                                // Any positive isPlayback value counts as a replay, for example 1
                                // gives playback and 0 gives live; a null bean counts as live.
                                isPlayback = (roomBean != null && roomBean.isPlayback() > 0);
                                if (mTvStatus != null) {
                                    // The replay label and the three live-only areas are set in
                                    // opposite ways, so playback shows only the label and live
                                    // shows only the entrances and count.
                                    mTvStatus.setVisibility(isPlayback ? View.VISIBLE : View.GONE);
                                    mWrapRankGameEnter.setVisibility(isPlayback ? View.GONE : View.VISIBLE);
                                    mWrapAudienceCountLayout.setVisibility(isPlayback ? View.GONE : View.VISIBLE);
                                    mWrapRoomVip.setVisibility(isPlayback ? View.GONE : View.VISIBLE);
                                }
                            }
                        }
                )
        );

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(null != arguments) {
            // Falls back to "" when the key is absent; if there are no arguments at all, source
            // stays null.
            source = arguments.getString("from","");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamNotice(LivingRoomStreamNotice event) {
        // type 4 carries a room viewer count change
        if (event != null && isAdded() && event.getType() == 4) {
            // The data is cast to WS_RoomViewerChange on the assumption that type 4 always carries
            // it; its attendee count overwrites the viewer number set by the room subscription.
            WS_RoomViewerChange wsRoomViewerChange = (WS_RoomViewerChange) event.getData();
            if (mTvAudienceCount != null) {
                mTvAudienceCount.setText(String.valueOf(wsRoomViewerChange.getIAttendee()));
            }
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event){
        if(isPlayback){
            return;
        }
        if (event != null && isAdded() && mWrapAudienceCountLayout != null) {
            // Stop and failure statuses hide the count and both entrances, and start statuses show
            // them; any other status leaves the current visibility as it is.
            if (event.livingStatus.equals(LivingStatus.Live_Stopped) || event.livingStatus.equals(LivingStatus.GET_LINE_FAILED)  || event.livingStatus.equals(LivingStatus.Channel_Failed)) {
                mWrapAudienceCountLayout.setVisibility(View.GONE);
                mWrapRankGameEnter.setVisibility(View.GONE);
                mWrapRoomVip.setVisibility(View.GONE);
            } else if (event.livingStatus.equals(LivingStatus.Live_Start) || event.livingStatus.equals(LivingStatus.Video_Start)) {
                mWrapAudienceCountLayout.setVisibility(View.VISIBLE);
                mWrapRankGameEnter.setVisibility(View.VISIBLE);
                mWrapRoomVip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountEvent(LivingVipCountEvent event){
        if(event != null && tvRoomHorVipCount != null) {
            // The label is a string resource followed by the formatted count in parentheses, in
            // the form "<label> (<count>)".
            tvRoomHorVipCount.setText(ResourceUtils.getString(2131758069) + " (" + NumberConvertUtil.formatCountLowerSuffix(event.getCount()) + ")");
        }
    }

    private void setupClickListeners(){
        // The red dot starts out from SpConfig; either click below hides it and writes false under
        // "game_rank" in "game_rank_record".
        if (SpConfig.isGameRankShown()) {
            imvRedPoint.setVisibility(View.VISIBLE);
        } else {
            imvRedPoint.setVisibility(View.GONE);
        }
        mWrapRankGameEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceManager.put("game_rank_record", "game_rank", false);
                imvRedPoint.setVisibility(View.GONE);
                DataTrackerManager.getInstance().trackEvent("usr/click/rank/fullscreen", null);
                // The rank entrance opens the dialog with newInstance(2) and rank type 1, while
                // the VIP entrance uses newInstance(1) and rank type 0; both share one tag and the
                // same tracking event.
                GameLivingRoomHorizontalRankDialog dialog = GameLivingRoomHorizontalRankDialog.newInstance(2);
                dialog.setRankType(1);
                dialog.show(LandViewerRankEntranceFragment.this.getCompatFragmentManager(), "GameLivingRoomHorizontalRankDialog");
            }
        });


        mWrapRoomVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceManager.put("game_rank_record", "game_rank", false);
                imvRedPoint.setVisibility(View.GONE);
                DataTrackerManager.getInstance().trackEvent("usr/click/rank/fullscreen", null);
                GameLivingRoomHorizontalRankDialog dialog = GameLivingRoomHorizontalRankDialog.newInstance(1);
                dialog.setRankType(0);
                dialog.show(LandViewerRankEntranceFragment.this.getCompatFragmentManager(), "GameLivingRoomHorizontalRankDialog");
            }
        });
    }

}
