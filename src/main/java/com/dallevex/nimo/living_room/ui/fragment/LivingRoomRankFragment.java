/*
 * Shows the rank list for the current live room. Room and anchor ids come from LivingRoomManager
 * and are replaced whenever the room property changes; loadRank() passes them to the presenter,
 * which answers through showRoomRanks() or showRoomRankError(). Loading starts when the
 * living-status stream emits 2, and that same event enables pull-to-refresh and reloads after
 * login. Event-bus registration spans onCreate() to onDestroy(). When there are no ranks, an empty
 * panel shows the anchor's avatar and a gift button that leads to the chat page's gift panel.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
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
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.bind.DependencyProperty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomRankFragment extends BaseFragment<ILivingRoomRankView, LivingRoomRankPresenterImpl>
        implements OnRefreshListener, ILivingRoomRankView {

    /**
     * These views are assigned by LivingRoomRankFragment_ViewBinding, so none of them can be used
     * before binding or after unbind().
     */
    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.rank_root)
    FrameLayout rankRoot;
    @BindView(R.id.empty_pic)
    TextView tvPic;
    LivingRoomRankAdapter rankAdapter;

    /**
     * Seeded from LivingRoomManager in initViews() and overwritten when a room property with
     * non-zero ids arrives; every loadRank() call reads the latest pair.
     */
    long roomId;
    long anchorId;
    /**
     * Stays false until the living status first emits 2. Until then onRefresh(), and with it a
     * login success, does not request ranks.
     */
    private boolean needsReload;

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_rank_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public LivingRoomRankPresenterImpl createPresenter() {
        return newPresenter();
    }

    public static LivingRoomRankFragment newInstance() {
        return new LivingRoomRankFragment();
    }

    public LivingRoomRankPresenterImpl newPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // The empty picture is forced visible on every view setup, whatever state the empty panel
        // is in.
        tvPic.setVisibility(View.VISIBLE);
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        // The header is inflated with no parent, so any layout params on its root element in XML
        // are not applied.
        View headerView = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(linearLayoutManager);
        rankAdapter = new LivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(rankAdapter);
        rankAdapter.setOnItemViewClickListener(new LivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank, int position) {
                showUserCard(rank.getUdbUserId());
            }
        });
        rankListView.addHeaderView(headerView);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // The spinner starts at once and is cleared only by showRoomRanks() or
        // showRoomRankError().
        rankListView.setRefreshing(true);
        // Living-status values are handled on the main thread, and the disposable goes through
        // addDisposable.
        addDisposable(LivingRoomManager.getInstance().getLivingStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        handleStatus(integer);
                    }

                    public void handleStatus(Integer status) throws Exception {
                        // An emission can arrive after the fragment is detached; views and the
                        // presenter are not touched then.
                        if (!isAdded()) {
                            return;
                        }
                        // Each emission of 2 starts a new rank request, not only the first, and
                        // from then on refreshes are allowed.
                        if (status == 2) {
                            loadRank();
                            needsReload = true;
                        }
                    }
                })
        );
        addDisposable(LivingRoomManager.getInstance().getRoomProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        handleRoom(roomBean);
                    }

                    public void handleRoom(RoomBean room) throws Exception {
                        // Only a room whose id and anchor id are both non-zero replaces the ids
                        // and clears the shown ranks, so the previous room's list does not linger.
                        // For example, a room with id 0 keeps the old ids and the old list. The
                        // avatar is loaded in either case.
                        if (room != null && room.getId() != 0L && room.getAnchorId() != 0L) {
                            roomId = room.getId();
                            anchorId = room.getAnchorId();
                            if (rankAdapter != null) {
                                rankAdapter.clearRankList();
                            }
                        }
                        loadAnchorAvatar();
                    }
                })
        );
    }

    private void showUserCard(long playerUid) {
        // Does nothing if the hosting activity is no longer usable. Otherwise it opens the user
        // card with source "from_game_rank", and only if the dialog allows showing on this
        // activity.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        UserCardDialog cardDialog = UserCardDialog.newInstance(playerUid, "from_game_rank");
        if (cardDialog.canShowDialog(getActivity())) {
            cardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (!isAdded()) {
            return;
        }
        int type = eventCenter.getCode();
        DependencyProperty<Integer> status = LivingRoomManager.getInstance().getLivingStatus();
        if (type == 13 && (status != null && status.getPropertiesValue() == 2)) {
            loadRank();
        }
    }

    @Override
    public void showRoomRanks(List<RankBean.Data.Rank> rankList) {
        rankListView.setRefreshing(false);
        if (rankList != null && rankList.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);
            rankAdapter.setRankList(rankList);

            // Scroll-to-self is a one-shot flag: it scrolls the current user's row to 200 px below
            // the top of the list. The flag is reset after every result, success or error, so only
            // the next answer after it is set scrolls.
            if (LivingRoomManager.getInstance().isScrollToSelfRank()) {
                LinearLayoutManager manager = (LinearLayoutManager) rankListView.getLayoutManager();
                int position = rankAdapter.findCurrentUserPosition();
                manager.scrollToPositionWithOffset(position, 200);
            }
        } else {
            showEmptyState();
        }
        LivingRoomManager.getInstance().setScrollToSelfRank(false);
    }

    @Override
    public void showRoomRankError(String errorInfo) {
        rankListView.setRefreshing(false);
        toggleLoading(true, errorInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRank();
            }
        });
        LivingRoomManager.getInstance().setScrollToSelfRank(false);
    }

    private void showEmptyState() {
        // The panel is made visible before loadAnchorAvatar(), because that method draws only
        // while the panel is visible.
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }

    private void loadAnchorAvatar() {
        // Skips drawing when there is no room bean, the avatar URL is null or empty, or the empty
        // panel is hidden.
        RoomBean bean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (bean != null) {
            if (bean.getAnchorAvatarUrl() != null && !bean.getAnchorAvatarUrl().equals("")) {
                if (fltNotRank.getVisibility() == View.VISIBLE) {
                    ImageLoadManager.getInstance()
                            .with(getContext())
                            .url(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl())
                            .into(ivAvatar);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (needsReload) {
            loadRank();
        }
    }

    @Override
    protected void onNetStateChanged(int statusCode) {

    }

    private void loadRank() {
        // Uses whatever ids are current; a room change between two calls sends the new pair.
        presenter.getRankList(roomId, anchorId);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroy() {
        // Unregisters to match the registration in onCreate(), so login events stop reaching a
        // destroyed fragment.
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onLoginSuccess() to receive LoginSuccessEvent on the main
        // thread.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        onRefresh();
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {

        // A guest gets a toast and the login screen, which is launched with request code -1 and
        // source "columns", and no gift event is posted.
        if (!UserMgr.getInstance().isLogged()) {
            //未登录
            ToastUtil.showShort(2131756711);

            Bundle args = new Bundle();
            args.putString("from", "columns");
            args.putInt("businessType", 1);
            LoginUtil.launchLogin(getActivity(), -1, args);
            return;
        }

        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
        //横竖屏
        Boolean isLandscape = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();

        // Landscape (true) stores orientation 1 and portrait stores 0, before the panel is asked
        // to open.
        LivingRoomManager.getInstance().setGiftPanelOrientation(isLandscape ? 1 : 0);

        // Event code 14 brings the chat page to the front; 5001 opens its gift panel there.
        EventBusManager.post(new EventCenter(
                14,
                Integer.valueOf(0)
        ));
        EventBusManager.post(new EventCenter(5001, 0));
    }
}
