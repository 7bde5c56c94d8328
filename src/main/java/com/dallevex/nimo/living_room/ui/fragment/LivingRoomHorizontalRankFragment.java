/*
 * Shows the gift ranking of the current live room as a list inside a landscape dialog. The data is
 * fetched through LivingRoomRankPresenterImpl and shown either as the list or as an empty state
 * with the anchor's avatar. Room and anchor ids are read from LivingRoomManager on every refresh.
 * A refresh starts on view setup, on pull-to-refresh, on event code 13, on login success and on
 * retry after an error. The presenter answers through showRoomRanks or showRoomRankError, and both
 * stop the refresh spinner. The gift button either sends a logged-out user to login or closes the
 * parent dialog and asks LivingRoomManager to open the gift dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameHorizontalGiftRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomHorizontalRankFragment extends BaseFragment<ILivingRoomRankView, LivingRoomRankPresenterImpl> implements OnRefreshListener, ILivingRoomRankView {

    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;

    private LivingRoomGameHorizontalGiftRankAdapter rankAdapter;

    /**
     * Cached copies of the ids; refreshRankData overwrites both before each request, so they match
     * the room of the last fetch.
     */
    private long liveRoomId;

    private long anchorUid;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;

    @BindView(R.id.rank_root)
    FrameLayout rankRoot;

    @BindView(R.id.empty_pic)
    TextView tvPic;

    private final static int ZERO = 0;

    public static LivingRoomHorizontalRankFragment newInstance() {
        return new LivingRoomHorizontalRankFragment();
    }

    @Override
    public LivingRoomRankPresenterImpl createPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    /**
     * Dismisses the parent dialog when the device turns to portrait; the cast assumes the parent
     * is a GameLivingRoomHorizontalRankDialog, and nothing happens while the fragment is detached
     * or has no parent.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isAdded()) {
                if (getParentFragment() != null) {
                    ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
                }
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        tvPic.setVisibility(View.GONE);

        liveRoomId = LivingRoomManager.getInstance().getRoomId();
        anchorUid = LivingRoomManager.getInstance().getAnchorId();

        // The header is inflated without a parent, so no container supplies layout params for its
        // root.
        View head = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        rankAdapter = new LivingRoomGameHorizontalGiftRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(rankAdapter);
        // Tapping a rank row opens the user card for that row's user.
        rankAdapter.setOnItemViewClickListener((rankBean, position) -> {
            showUserCard(rankBean.getUdbUserId());
        });
        rankListView.addHeaderView(head);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // The spinner is shown before the first fetch and stays until showRoomRanks or
        // showRoomRankError turns it off.
        rankListView.setRefreshing(true);

        refreshRankData();
    }

    /**
     * Skips the dialog when the activity is invalid or the dialog reports it cannot show;
     * otherwise the dialog is hosted by this fragment's child fragment manager, tagged with its
     * class name.
     */
    private void showUserCard(long uid) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        UserCardDialog userCardDialog = UserCardDialog.newInstance(uid, "from_game_rank");
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * Events that arrive while the fragment is detached are ignored; of the rest, only code 13
     * starts a new fetch.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (!isAdded()) {
            return;
        }

        if (eventCenter.getCode() == 13) {
            refreshRankData();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * A null or empty list shows the empty state; a non-empty one makes the list visible again if
     * an earlier empty result hid it.
     */
    @Override
    public void showRoomRanks(List<RankBean.Data.Rank> ranks) {
        rankListView.setRefreshing(false);
        if (ranks != null && ranks.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }

            fltNotRank.setVisibility(View.GONE);
            // After the ranks are set, if LivingRoomManager asked to scroll to the user's own
            // rank, the list scrolls so that row sits 200 pixels below the top.
            rankAdapter.setRanks(ranks);
            //对rank进行滚动
            if (LivingRoomManager.getInstance().isScrollToSelfRank()) {
                ((LinearLayoutManager) rankListView.getLayoutManager()).scrollToPositionWithOffset(rankAdapter.findSelfPosition(), 200);
            }
        } else {
            showEmptyState();
        }

        // The scroll request is cleared after every response, including empty ones, so it applies
        // to one result only.
        LivingRoomManager.getInstance().setScrollToSelfRank(false);
    }

    /**
     * An error stops the spinner and shows the loading view with the message; tapping that view
     * fetches again.
     */
    @Override
    public void showRoomRankError(String errorMsg) {
        rankListView.setRefreshing(false);

        toggleLoading(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRankData();
            }
        });
    }

    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }

    /**
     * Loads the avatar only when the room has a non-empty avatar URL and the empty-state layout is
     * visible, which showEmptyState has just made true.
     */
    private void loadAnchorAvatar() {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("")) {
            if (fltNotRank.getVisibility() == View.VISIBLE) {
                ImageLoadManager.getInstance().with(getContext()).url(LivingRoomManager
                        .getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl()).into(ivAvatar);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshRankData();
    }

    /**
     * The ids are read again on each call, so a room switch between refreshes requests ranks for
     * the new room.
     */
    private void refreshRankData() {
        liveRoomId = LivingRoomManager.getInstance().getRoomId();
        anchorUid = LivingRoomManager.getInstance().getAnchorId();
        presenter.getRankList(liveRoomId, anchorUid);
    }

    /**
     * Paired with the registration in onCreate, so the fragment stops receiving login events once
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    /**
     * Fetches the ranks again on the main thread when a login succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        onRefresh();
    }

    /**
     * A logged-out user gets a toast and the login screen, with the source and template type
     * passed in the bundle, and nothing else happens.
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLogin()) {
            //未登录提示未登录
            ToastUtil.showShort(R.string.living_room_toast_unlogin);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(getActivity(), 0, bundle);
            return;
        }

        ((GameLivingRoomHorizontalRankDialog) getParentFragment()).dismiss();
        // After the parent dialog is dismissed, the click is tracked and the gift dialog is
        // requested with 1 when the live status is true and 0 otherwise.
        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
        LivingRoomManager.getInstance().setGiftDialogRequest(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue().booleanValue() ? 1 : 0);
    }
}
