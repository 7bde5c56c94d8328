/*
 * Weekly leaderboard page of the vertical game rank panel, built on BaseLivingRankFragment with a
 * LivingRoomRankAdapter. A header row shows which of two leaderboard texts is active, and tapping
 * it flips isCurrentType and restarts the list refresh. Tapping an entry opens that user's card,
 * and every emission of the secondary room property refreshes the list. The rank-page action sends
 * logged-out users to login; for logged-in users it tracks the click and posts event code 14.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingRankFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Game Live Ranking
 *
 */
public class LivingGameRankFragment extends BaseLivingRankFragment {

    @BindView(R.id.empty_pic)
    TextView tvPic;

    @Override
    protected BaseRankAdapter createAdapter() {
        return new LivingRoomRankAdapter(requireContext());
    }

    /**
     * Logged-out users get a toast and a login launch with request code -1 and a 'columns' source.
     * Logged-in users get the same tracking, viewer-count update and event 14 as the horizontal
     * VIP gift button.
     */
    @Override
    protected void openRankPage() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShortResource(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "columns");
            bundle.putInt("businessType", 1);
            LoginUtil.launchLogin(getActivity(), -1, bundle);
        } else {
            DataTrackerManager.getInstance().trackEventWithoutExtra("live_rank_gift_click", null);
            LivingRoomManager.getInstance().setViewerCount(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? 1 : 0);
            EventBusManager.postIfSubscribed(new EventCenter<>(14, 0));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        //显示查看排行按钮
        tvPic.setVisibility(View.VISIBLE);

        // Inflated with a null parent because addHeaderView attaches it to the list below.
        View headView = getLayoutInflater().inflate(R.layout.living_rank_head_game, null);
        TextView rank_type = headView.findViewById(R.id.tv_game_rank_head);  //排行榜文案
        // isCurrentType comes from the base class and selects the leaderboard2 text when true and
        // the leaderboard1 text when false; onHeaderClicked repeats this mapping.
        rank_type.setText(isCurrentType ? ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard2) : ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard1));
        rankAdapter.setOnItemViewClickListener(new BaseRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rankItem, int position) {
                showUserCard(rankItem.getUdbUserId());
            }
        });
        headView.setOnClickListener(v -> onHeaderClicked(rank_type, v));
        rankListView.addHeaderView(headView);
        // The subscription is registered through the base class's addDisposable, and observeOn
        // delivers each room update, and so each onRefresh call, on the main thread.
        addDisposable(LivingRoomManager.getInstance().getSecondaryRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        onRoomUpdated(roomBean);
                    }

                    private void onRoomUpdated(RoomBean roomBean) throws Exception {
                         onRefresh();
                    }
                }
        ));
    }

    /**
     * The flag is flipped first, so the label already shows the new leaderboard type when the list
     * refresh starts.
     */
    private void onHeaderClicked(TextView rank_type, View v) {
        isCurrentType = !isCurrentType;
        rank_type.setText(isCurrentType ? ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard2) : ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard1));
        rankListView.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }

}
