/*
 * Landscape gift leaderboard shown inside GameLivingRoomHorizontalRankDialog, built on
 * BaseLivingRankFragment. It supplies the adapter and layout, and adds a header that switches
 * between two boards through the inherited isCurrentType flag. A room switch calls onRefresh, and
 * rotating to portrait closes the parent dialog. openRankPage asks for login first, then closes
 * the dialog and logs the click.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameHorizontalGiftRankAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingRankFragment;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class LivingGameHorRankFragment extends BaseLivingRankFragment {

    /**
     * Declared but never read in this class.
     */
    private static final int DEFAULT_TYPE = 0;
    @BindView(R.id.empty_pic)
    protected TextView ivEmpty;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to portrait acts, and only while the fragment is added and has a parent.
        // The cast requires that parent to be GameLivingRoomHorizontalRankDialog.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isAdded() && getParentFragment() != null) {
                ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
            }
        }
    }

    @Override
    protected BaseRankAdapter createAdapter() {
        return new LivingRoomGameHorizontalGiftRankAdapter(requireContext());
    }

    @Override
    protected void openRankPage() {
        // A logged-out user gets a toast and the login screen, with from=live_gift and
        // templateType=1. The method returns before dismissing or tracking.
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShortResource(com.dallevex.nimo.R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(getActivity(), 0, bundle);
            return;
        }
        if (getParentFragment() instanceof GameLivingRoomHorizontalRankDialog) {
            ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismissAllowingStateLoss();
        }
        //埋点
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_rank_gift_click", null);
        // A true live-status value becomes 1 and false becomes 0 before it is passed to
        // setViewerCount.
        int isOwnerInt = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? 1 : 0;
        LivingRoomManager.getInstance().setViewerCount(isOwnerInt);
    }

    @Override
    protected void initViews() {
        super.initViews();

        View headView = getLayoutInflater().inflate(R.layout.living_rank_head_game, null);
        TextView unchecked = headView.findViewById(R.id.tv_game_rank_head);
        // The title follows isCurrentType: true shows leaderboard2 and false shows leaderboard1.
        // toggleRankTitle keeps the same mapping.
        unchecked.setText(isCurrentType ? ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard2) : ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard1));
        rankAdapter.setOnItemViewClickListener(new BaseRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank bean, int position) {
                showUserCard(bean.getUdbUserId());
            }
        });
        // Tapping anywhere on the header switches boards.
        headView.setOnClickListener(v -> {
            toggleRankTitle(unchecked,v);
        });
        rankListView.addHeaderView(headView);
        //监听切直播间处理
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleRoomRefresh((RoomBean) o);
                    }
                    public void handleRoomRefresh(RoomBean result) throws Exception {
                        onRefresh();
                    }
                }));
        // The empty view starts hidden.
        ivEmpty.setVisibility(View.GONE);
    }

    private void toggleRankTitle(TextView tvRankTip,View v) {
        // Flips the board type, renames the header to match and then starts a list refresh so the
        // other board is loaded.
        isCurrentType = !isCurrentType;
        tvRankTip.setText(isCurrentType ? ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard2) : ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard1));
        rankListView.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }
}
