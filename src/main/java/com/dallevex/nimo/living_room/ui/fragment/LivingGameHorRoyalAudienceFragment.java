/*
 * Shows a paged list of a live room's VIP audience inside a horizontal rank dialog, with an empty
 * state that shows the anchor's avatar and a gift button. Every load goes through onRefresh or
 * onLoadMore, which set page and loadedCount before requestRoyalAudience asks the activity-scoped
 * view model for that page. The response either replaces or appends adapter data and decides
 * whether more pages remain. A login event, the first rank-update event and a true value on a
 * message bus key also trigger a refresh. Each response's total is posted as an event that this
 * fragment also receives to update its list header.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.event.UpdateRankEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameAudienceListAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingGameTopViewModel;
import com.dallevex.nimo.living_room.ui.widget.GameLivingRoomHorizontalRankDialog;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.VipBarItem;
import com.calnorel.wup.nimobase.VipBarListRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameHorRoyalAudienceFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.empty_pic)
    TextView tvPic;
    @BindView(R.id.rlt_empty_dialog)
    RelativeLayout emptyLayout;
    private LivingRoomGameAudienceListAdapter audienceAdapter;
    private long roomId;
    private Unbinder unbinder;
    /**
     * Page number sent with the next request; it starts at 1 and onRefresh resets it to 1, and
     * showAudienceList replaces the data rather than appending only while it is 1.
     */
    private int page = 1;
    /**
     * Items received since the last refresh, compared with the response total to decide whether
     * load-more stays enabled.
     */
    private int loadedCount = 0;
    private CommonLoaderMoreView loadMoreFooter;
    private static final int LOGIN_REQUEST_CODE = 0x000;
    /**
     * Set after the first non-null UpdateRankEvent and never cleared in this class, so only that
     * first event triggers a refresh.
     */
    private boolean rankUpdated = false;
    private LivingGameTopViewModel topViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // roomId must be set before onRefresh, because requestRoyalAudience sends it with every
        // page request; it is read only here.
        roomId = LivingRoomManager.getInstance().getRoomId();
        onRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.living_room_game_audience_layout, container, false);
        unbinder = ButterKnife.bind(this,root);
        EventBusManager.register(this);
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRankEvent(UpdateRankEvent event){
        if(event != null && !rankUpdated){
            onRefresh();
            rankUpdated = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Switching to portrait closes the whole parent rank dialog; the isAdded check skips a
        // fragment that is no longer attached.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            if(isAdded() && getParentFragment() != null){
                ((GameLivingRoomHorizontalRankDialog)getParentFragment()).dismiss();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer belongs to the recycler view itself; onLoadMore sets it to LOADING and each
        // handled response sets it to GONE.
        loadMoreFooter = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();
        audienceAdapter = new LivingRoomGameAudienceListAdapter(true);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setHorizontal(true);
        // Tapping a row opens the user card for that item's lUserId.
        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem vipItem, int position) {
                showUserCard(vipItem.lUserId);
            }
        });
        tvPic.setVisibility(View.GONE);
        // The observer follows this fragment's lifecycle; only a non-null true value refreshes,
        // while false or null are ignored.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    onRefresh();
                }
            }
        });
    }

    private void addRoyalAudienceHeader() {
        // The header is inflated only while the header container is empty, so repeated page loads
        // and refreshes keep a single header; its count shows "0" until a LivingVipCountEvent
        // arrives.
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            vipNumText = headerView.findViewById(R.id.vip_num_text);
            mAudienceList.addHeaderView(headerView);
            vipNumText.setText(String.format(ResourceUtils.getString(2131758071), "0") + ResourceUtils.getString(2131758070));
        }
    }

    /* Updates the VIP audience count shown in the list header. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingVipCountEvent(LivingVipCountEvent livingVipCountEvent) {
        // vipNumText stays null until the header has been added, so a count event that arrives
        // before the first non-empty page is ignored; the count is shortened by
        // formatCountUpperSuffix and placed between the same two string resources as the initial
        // text.
        if (livingVipCountEvent != null && vipNumText != null) {
            vipNumText.setText(String.format(ResourceUtils.getString(2131758071), NumberConvertUtil.formatCountUpperSuffix(livingVipCountEvent.getCount())) + ResourceUtils.getString(2131758070));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; after unbind the @BindView fields are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBusManager.unregister(this);
    }

    public void onRefresh() {
        // Resetting page to 1 makes the next response replace the adapter data, and zeroing
        // loadedCount restarts the tally compared against the total.
        page = 1;
        loadedCount = 0;
        requestRoyalAudience();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request so that requestRoyalAudience sends and captures
        // the new value.
        page++;
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
        requestRoyalAudience();
    }

    private TextView vipNumText;

    private void requestRoyalAudience() {
        // Captures the page this request is for, because a later refresh or load-more can change
        // page before this response arrives.
        final int requestPage = page;
        topViewModel.getVipBarList2(roomId,page).observe(this, new Observer<VipBarListRsp>() {
            @Override
            public void onChanged(@Nullable VipBarListRsp vipBarItemList) {
                // A response for a page other than the current one belongs to an earlier request.
                if (requestPage != page) {
                    return;
                }
                if (null != vipBarItemList) {
                    // A missing or empty list counts as empty only on page 1; on a later page it
                    // falls through, appends nothing and leaves loadedCount unchanged.
                    if ((vipBarItemList.getVVipList() == null || vipBarItemList.getVVipList().size() == 0) && page == 1) {
                        showEmptyState(true);
                        return;
                    } else {
                        addRoyalAudienceHeader();
                    }
                    showEmptyState(false);//有数据的时候
                    // This fragment's own onLivingVipCountEvent receives the total and writes it
                    // into the header added just above.
                    EventBusManager.post(new LivingVipCountEvent(vipBarItemList.iTotal));
                    if (vipBarItemList.getVVipList() != null) {
                        showAudienceList(vipBarItemList.getVVipList());
                        // Example with iTotal 45 and pages of 20: after page 1 loadedCount is 20
                        // and load-more stays on, after page 2 it is 40, and after a third page of
                        // 5 it reaches 45, which turns load-more off.
                        loadedCount += vipBarItemList.getVVipList().size();
                        mAudienceList.setLoadMoreEnabled(loadedCount >= vipBarItemList.getITotal() ? false : true);
                    }
                } else {
                    showEmptyState(true);//请求失败
                }
                // Runs after both a failed response and a listed page, stopping the refresh
                // indicator and hiding the load-more footer.
                mAudienceList.setRefreshing(false);
                loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    private void showAudienceList(@NonNull List<VipBarItem> vipBarItems) {
        // The guard in requestRoyalAudience has already matched page to the response's page, so
        // page 1 here means the first page of a refresh.
        if (page == 1) {
            audienceAdapter.setData(vipBarItems);
        } else {
            audienceAdapter.addData(vipBarItems);
        }
    }

    private void showEmptyState(boolean isEmpty) {
        // The no-rank layout and the list are shown alternately, never both at once.
        fltNotRank.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // loadAnchorAvatar runs after the visibility change above, and it loads only when
        // fltNotRank is visible.
        if (isEmpty) {
            loadAnchorAvatar();
            emptyLayout.setBackground(ResourceUtils.getDrawable(2131233185));

        }
    }

    private void showUserCard(long userID) {
        // Returns without a dialog when the host activity is invalid or canShowDialog rejects it;
        // otherwise the card is shown in the child fragment manager under the class name tag.
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        UserCardDialog dialog = UserCardDialog.newInstance(userID, "from_show_audience");
        if (dialog.canShowDialog(getActivity())) {
            dialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void loadAnchorAvatar() {

        RoomBean dataRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();

        // Loads the avatar only for a non-null room with a non-empty URL; the URL is read again
        // from the room property for the load itself.
        if (dataRoom != null && dataRoom.getAnchorAvatarUrl() != null && !dataRoom.getAnchorAvatarUrl().equals("") && fltNotRank.getVisibility() == View.VISIBLE){
            ImageLoadManager.getInstance().with(getContext()).url(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl()).into(ivAvatar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is the scope, so every fragment in the activity gets the same view model
        // instance, and it is set before onActivityCreated makes the first request.
        topViewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Any login success reloads the list from page 1, including a login started from the gift
        // button.
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // A logged-out user gets a toast and the login screen with a bundle naming this entry
        // point, and the gift flow stops here.
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(2131756711);
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(getActivity(),LOGIN_REQUEST_CODE,bundle);
            return;
        }
        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
        // The gift panel orientation is 1 when the live status property is true and 0 otherwise;
        // the event is posted next and the parent rank dialog is then dismissed.
        LivingRoomManager.getInstance().setGiftPanelOrientation(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue().booleanValue() ? 1 : 0);
        EventBusManager.post(new EventCenter(14,0));
        if(getParentFragment() != null){
            ((GameLivingRoomHorizontalRankDialog)getParentFragment()).dismiss();
        }
    }

    /**
     * Both scroll callbacks do nothing.
     */
    public void onScrollUpdate(int position, int total, boolean isDragging) {}

    public void onPositionChanged(int position) {}
}
