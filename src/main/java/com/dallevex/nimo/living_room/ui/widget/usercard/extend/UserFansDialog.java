/*
 * A bottom-anchored dialog fragment hosts a FanPrivilegeFragment for one anchor and can overlay a
 * paged fan group rank list. onCreate reads the room and anchor ids from its arguments and
 * compares the anchor with the room held by LivingRoomManager. It either reuses that room or
 * requests the new room's details, then loads the follow badge and observes both view models.
 * Badge results configure the privilege fragment and record lastStatus, which later chooses the
 * window height through updateDialogLayout. showFanRank reveals the rank overlay and wires the
 * list once; onRefresh and onLoadMore move pageIndex and fetch 20 entries per page.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.FanGroupRankAdapter;
import com.dallevex.nimo.living_room.ui.fragment.FanPrivilegeFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimo_buss.FollowBadgeView;

/**
 * 粉丝特权
 */
public class UserFansDialog extends BaseDialogFragment implements OnLoadMoreListener, OnRefreshListener {

    private View rootView;
    /**
     * Set only in onCreateView when the device is portrait and the dialog has a window; while it
     * is null, updateDialogLayout does nothing.
     */
    private Window window;

    private FanPrivilegeFragment privilegeFragment;

    private FansViewModel fansViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    /**
     * Starts with only the argument ids, then is replaced by the manager's room or by a room
     * delivered through switchRoomLiveData.
     */
    private RoomBean room;
    /**
     * True when the anchor in the arguments differs from the anchor of the room currently held by
     * LivingRoomManager.
     */
    private boolean roomChanged  = false;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.fl_fan_rank)
    FrameLayout fl_fan_rank;
    @BindView(R.id.tv_fan_rank_title)
    TextView tv_fan_rank_title;
    @BindView(R.id.list_fan_rank)
    SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.list_rank_empty)
    FrameLayout list_rank_empty;
    private FanGroupRankAdapter rankAdapter;

    private FollowBadgeView followBadge;
    /**
     * One-based page index for the next rank request; onRefresh resets it and onLoadMore
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Stays -1 until a badge with a nonzero status arrives. -1 falls to the default branch of
     * updateDialogLayout, which hides llForDismiss and leaves the height unchanged.
     */
    private int lastStatus = -1;

    /**
     * The ids travel as arguments under the keys "roomId" and "anchorId", which onCreate reads
     * back.
     */
    public static UserFansDialog newInstance(long roomId, long anchId) {

        UserFansDialog dialogFragment = new UserFansDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131820780);
        room = new RoomBean();
        if(getArguments() != null){
            // An absent key yields the default of 1 for both ids.
            room.id =  getArguments().getLong("roomId", 1);
            room.anchorId = getArguments().getLong("anchorId", 1);
        }
        // When this returns early, the view models and privilegeFragment are not created and no
        // request is made.
        if(CommonViewUtil.isActivityInvalid(getActivity()) || getArguments() == null) return;
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // For example, an argument anchor of 5 against a manager anchor of 7 keeps the partial
        // room and marks it changed. Equal anchors switch to the manager's full RoomBean.
        if(room.anchorId != roomBean.anchorId){
            roomChanged = true;
        }else{
            room = roomBean;
            roomChanged = false;
        }

        roomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        fansViewModel = ViewModelProviders.of(this).get(FansViewModel.class);
        fansViewModel.forceLoad = true;
        privilegeFragment = new FanPrivilegeFragment();
        privilegeFragment.setRoom(room);
        privilegeFragment.setFanFlags(true, roomChanged);
        requestData();
        observeViewModels();
    }

    /**
     * The badge is always requested for the current anchor. Room details are fetched only for a
     * changed room, and their result arrives through switchRoomLiveData.
     */
    private void requestData(){
        fansViewModel.loadFollowBadge(room.getAnchorId());
        if(roomChanged) roomInfoViewModel.loadRoomDetailAsSwitch(room.id, room.anchorId);
    }

    private void observeViewModels(){
        roomInfoViewModel.switchRoomLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                updateRoom((RoomBean) obj);
            }

            void updateRoom(RoomBean resourceBean){
                // A null result is ignored, so the room and the fragment keep their previous
                // values.
                if(resourceBean == null) return;
                room = resourceBean;
                privilegeFragment.setRoom(room);
            }
        });

        fansViewModel.followBadge.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object obj) {
                updateBadge((FollowBadgeView)obj);
            }

            void updateBadge(@Nullable FollowBadgeView badgeView){
                // A null badge or a status of 0 is ignored, so lastStatus, the fragment and the
                // tracking below stay unchanged.
                if(badgeView == null || badgeView.getStatus() == 0) return;
                if(privilegeFragment != null){
                    privilegeFragment.setGiftIndex(badgeView.fanTicketGiftId);
                    privilegeFragment.setFanBadge(badgeView);
                    privilegeFragment.setGiftId(badgeView.fanGift);
                    privilegeFragment.updateFanStatus(badgeView.getStatus(), true);
                    lastStatus = badgeView.getStatus();
                }

                // followBadge still holds the previous badge here. The tracker therefore reports
                // the earlier badge's level when that badge had max equal to 1, and the assignment
                // below makes the current badge the previous one for the next update.
                if(followBadge != null && followBadge.max == 1){
                    LivingRoomDataTracker.trackFanUpgradeSuccess(followBadge.level);
                }
                followBadge = badgeView;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_fans, null, false);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of not restoring it.
        getChildFragmentManager().beginTransaction().add(R.id.fl_root, privilegeFragment).commitAllowingStateLoss();
        // In landscape, or without a dialog window, the view is returned with window left null and
        // the default window layout kept.
        if(!CommonViewUtil.isPortrait(getActivity()) || getDialog() == null || getDialog().getWindow() == null) return rootView;
        getDialog().setCanceledOnTouchOutside(true);
        window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 1 blacks out the content behind the dialog completely.
        params.dimAmount = 1f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Keeps the window 10 pixels tall until updateDialogLayout assigns a real height.
        params.height = 10;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Size 1 sets 55 percent of the screen height (a 2000 px screen gives 1100 px), and size 2
     * wraps the content; both show llForDismiss. Any other value, including -1, keeps the height
     * and hides llForDismiss.
     */
    public void updateDialogLayout(int size){
        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            switch (size){
                case 1:
                    params.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.55);
                    privilegeFragment.llForDismiss.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    privilegeFragment.llForDismiss.setVisibility(View.VISIBLE);
                    break;
                default:
                    privilegeFragment.llForDismiss.setVisibility(View.GONE);
                    break;
            }
            window.setAttributes(params);
        }
    }

    /**
     * Closing the rank list restores the height chosen by the last badge status, hides the overlay
     * and shows the privilege fragment again.
     */
    @OnClick(R.id.iv_fan_rank_close)
    public void onViewClick(View src){
        if(src.getId() == R.id.iv_fan_rank_close){
            updateDialogLayout(lastStatus);
            fl_fan_rank.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().show(privilegeFragment).commitAllowingStateLoss();
        }
    }

    public void showFanRank(){

        // Nothing happens without a room or an attached activity, because the title and the
        // adapter need both.
        if(room == null || getActivity() == null) return;
        fl_fan_rank.setVisibility(View.VISIBLE);
        tv_fan_rank_title.setText(room.getAnchorName());
        // The null check runs this setup only on the first call, so the listeners and the LiveData
        // observer are registered once.
        if(rankAdapter == null){
            rankAdapter = new FanGroupRankAdapter(getActivity());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setRecycleViewAdapter(rankAdapter);
            mRecyclerView.setOnRefreshListener(this);
            mRecyclerView.setOnLoadMoreListener(this);
            fansViewModel.fanGroupRank.observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    updateRankPage((FanGroupRankRsp)obj);
                }

                void updateRankPage(FanGroupRankRsp rsp){
                    if(rsp == null) return;
                    mRecyclerView.setRefreshing(false);
                    if (rsp.data!=null && rsp.data.pageControlView!=null){
                        // Page 1 clears the list, so a refresh replaces the rows instead of
                        // appending to them.
                        if (rsp.data.pageControlView.pageIndex==1){
                            rankAdapter.clearRankList();
                        }
                        // Load more stays enabled while pages remain: page 2 of 3 enables it, and
                        // page 3 of 3 disables it.
                        mRecyclerView.setLoadMoreEnabled(rsp.data.pageControlView.pageIndex < rsp.data.pageControlView.pageCount);
                    }
                    // The empty view shows only when a response brings no rows and the adapter is
                    // empty, so an empty later page keeps the existing rows visible.
                    if(rsp.data != null && rsp.data.content != null && !rsp.data.content.isEmpty()){
                        rankAdapter.appendRankList(rsp.data.content);
                        list_rank_empty.setVisibility(View.GONE);
                    }else if(rankAdapter.isRankEmpty())
                        list_rank_empty.setVisibility(View.VISIBLE);

                    // Clears the consumed response so it is not applied again when observation
                    // restarts. The null re-enters this observer and returns at the null check.
                    fansViewModel.fanGroupRank.setValue(null);
                }
            });
        }
        // The rank list opens at 55 percent of the screen height.
        updateDialogLayout(1);
        getChildFragmentManager().beginTransaction().show(privilegeFragment).commitAllowingStateLoss();
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onScrollUpdate(int offset, int total, boolean dragging) {

    }

    @Override
    public void onPositionChanged(int state) {

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before fetching, so the request asks for the next page.
        pageIndex++;
        fetchRankPage();
    }

    private void fetchRankPage(){
        // Load more is disabled while a request is in flight. The response re-enables it from the
        // page counts, which prevents duplicate page requests.
        mRecyclerView.setLoadMoreEnabled(false);
        fansViewModel.loadFanGroupRank(room.getAnchorId(), pageIndex, 20);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear the adapter before appending.
        pageIndex = 1;
        fetchRankPage();
    }
}
