/*
 * Shows a live room's ranking list in a pull-to-refresh list, or an empty panel with the anchor's
 * avatar and a gift button when there are no ranks. initViews reads the room id, anchor id and
 * avatar from the activity-scoped room ViewModel and sets up the list, adapter and refresh
 * listener. Every reload goes through refreshData, which asks the presenter for the ranks of that
 * room and anchor. Results arrive through showRoomRanks or showRoomRankError, and both stop the
 * refresh spinner. Reloads start from lazy loading, pull-to-refresh, EventCenter code 13, a
 * login-success event and the error overlay's retry button.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowRankListFragment extends BaseFragment<ILivingRoomRankView, LivingRoomRankPresenterImpl> implements OnRefreshListener, ILivingRoomRankView {

    @BindView(R.id.rank_list_view)
    SnapPlayRecyclerView rankListView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rank_root)
    FrameLayout rankRoot;
    /**
     * Created in initViews; showRoomRanks hands it each non-empty list and asks it for the row to
     * scroll to on the first load.
     */
    LivingRoomRankAdapter adapter;
    /**
     * Both ids stay 0 when the room ViewModel has no current room, and that 0 is then sent with
     * the rank request.
     */
    long roomId;
    long anchorId;
    /**
     * Set only when the room supplies a non-empty URL; showAnchorAvatar loads nothing while it is
     * null or empty.
     */
    String avatarUrl;
    // 是否是第一次加载
    boolean firstLoad = true;

    public LivingShowRankListFragment(){

    }

    @Override
    public LivingRoomRankPresenterImpl createPresenter() {
        return createPresenterImpl();
    }

    public static LivingShowRankListFragment newInstance(){
        return new LivingShowRankListFragment();
    }

    public LivingRoomRankPresenterImpl createPresenterImpl() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Starts the first request the same way a pull-to-refresh does.
     */
    @Override
    protected void loadData() {

        refreshData();
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    /**
     * Loading and error overlays from toggleLoading are placed over the rankRoot container.
     */
    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_list_layout;
    }

    @Override
    protected void initViews() {
        // The room data below comes from an activity-scoped ViewModel, so all setup is skipped
        // when the activity is not usable.
        if (CommonViewUtil.isInvalidActivity(getActivity())){
            return;
        }

        // Scoping to the activity means this fragment reads the same current room as anything else
        // using that activity's ViewModel; the value is read once here, and later changes are not
        // observed.
        RoomBean bean = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.getValue();
        if (null != bean) {
            roomId = bean.getId();
            anchorId = bean.getAnchorId();
            if (!CommonUtil.isNullOrEmpty(bean.getAnchorAvatarUrl())){
                avatarUrl = bean.getAnchorAvatarUrl();
            }
        }

        // Loads the avatar now only if the empty panel is already visible in the fresh layout;
        // otherwise showEmptyState loads it later.
        showAnchorAvatar();
        // The header row is inflated without a parent and handed to the list, which places it
        // above the rank rows.
        View view = getLayoutInflater().inflate(R.layout.living_rank_head,null);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        rankListView.addHeaderView(view);
        adapter = new LivingRoomRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        // Tapping a rank row records a tracking event and then broadcasts that user's id on the
        // show_user_info_dialog channel for any listener to act on.
        adapter.setOnItemViewClickListener(new LivingRoomRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RankBean.Data.Rank rank,int index) {
                trackRankClick();
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(rank.getUdbUserId());

            }

        });

        // Pull-to-refresh calls back onRefresh on this fragment, which runs the same refreshData
        // as every other reload path.
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        btnGift.setBackground(ResourceUtils.getDrawable(getContext(), 2131231554));
    }

    private void trackRankClick(){
        HashMap<String,String> map = new HashMap<>();
        map.put("from","ranking");
        DataTrackerManager.getInstance().trackEvent("starshow_personal_click",map);
    }
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // refreshData touches views and the presenter, so events that arrive while the fragment is
        // detached are dropped.
        if (!isAdded()) {
            return;
        }
        switch (eventCenter.getCode()) {
            case 13:
                refreshData();
                break;

        }
    }

    @Override
    public void showRoomRanks(List<RankBean.Data.Rank> rankList) {
        // The spinner is cleared first, so it stops on both the filled branch and the empty
        // branch.
        rankListView.setRefreshing(false);
        if (null != rankList && rankList.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);
            adapter.setRankList(rankList);
            // Only the first non-empty result scrolls: the list jumps to the row the adapter
            // reports, 200 pixels below the top, and later refreshes keep the current scroll
            // position. An empty result leaves firstLoad set, so the first later non-empty result
            // still scrolls.
            if (firstLoad) {
                firstLoad = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(adapter.findCurrentUserPosition(), 200);
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showRoomRankError(String msg) {
        // Shows the message on the loading overlay with a retry button that runs refreshData.
        // Clearing firstLoad means a later successful load will not jump to the user's row.
        rankListView.setRefreshing(false);
        toggleLoading(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        firstLoad = false;
    }

    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        showAnchorAvatar();
    }

    private void showAnchorAvatar(){
        // Nothing is loaded while the URL is missing or empty, or while the empty panel is hidden.
        if (null != avatarUrl && !avatarUrl.equals("")) {
            if (fltNotRank.getVisibility() == View.VISIBLE){
                ImageLoadManager.getInstance().with(getContext())
                        .url(avatarUrl)
                        .into(ivAvatar);
            }

        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Hides any error overlay, shows the pull-to-refresh spinner, then requests ranks with the ids
     * captured in initViews; the answer comes back through showRoomRanks or showRoomRankError.
     */
    private void refreshData() {
        toggleLoading(false, (View.OnClickListener) null);
        rankListView.setRefreshing(true);

        presenter.getRankList(roomId, anchorId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * Paired with the unregister in onDestroy, so onLoginSuccess can receive events between those
     * two calls.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    /**
     * After a login the ranks are fetched again on the main thread, because the refresh touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        onRefresh();
    }

    /**
     * A logged-out user gets a toast and the login screen, tagged from=live_gift with template
     * type 2, and the gift flow stops there. A logged-in user triggers a tracking event,
     * EventCenter code 14 and a post of 0 on open_gift_dialog. If the parent is a
     * LivingRoomShowRankDialog it is dismissed; with any other parent that step is skipped.
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()){
            ToastUtil.showShort(2131756711);
            Bundle bundle = new Bundle();
            bundle.putString("from","live_gift");
            bundle.putInt("templateType", 2);
            LoginUtil.launchLogin(getActivity(), -1, bundle);
            return;
        }
        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click",null);
        EventBusManager.post(new EventCenter(14, 0));
        //发送消息
        NiMoMessageBus.getInstance().with("open_gift_dialog").post(0);


        //关闭dialog
        if (getParentFragment() instanceof LivingRoomShowRankDialog) {
            ((LivingRoomShowRankDialog) getParentFragment()).dismiss();
        }
    }

    /**
     * True for the page of the current rank (LivingShowCurrentRankListFragment sets it in
     * onCreate), false for the overall rank; the rank request itself carries no such choice.
     */
    protected boolean isCurrentRank = false;
}
