/*
 * Shows a paged, refreshable list of the live room's VIP audience, with a header line giving the
 * VIP count and, when the list is empty, a panel with the anchor's avatar and a gift button.
 * initViews sets up the list, adapter and header and then calls onRefresh. onRefresh and
 * onLoadMore set page and loadedCount and call requestVipList, which observes the view model's
 * LiveData for that page and then replaces or appends adapter rows, switches the empty panel and
 * posts a LivingVipCountEvent. That event comes back through the event bus to onVipCountEvent,
 * which rewrites the header count. Refreshes also come from a message bus key, the first
 * UpdateRankEvent, login success and a RESULT_OK login result.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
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
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.VipBarItem;
import com.calnorel.wup.nimobase.VipBarListRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameRoyalAudienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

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
    @BindView(R.id.flt_info)
    LinearLayout emptyLayout;

    /**
     * Set by addHeaderView from the inflated header and null until then, which onVipCountEvent
     * checks before writing.
     */
    TextView vipNumText;

    private CommonLoaderMoreView loadMoreView;
    private LivingGameTopViewModel topViewModel;
    private LivingRoomGameAudienceListAdapter audienceAdapter;
    private long roomId;

    /**
     * 1-based page for the next request: onRefresh resets it to 1 and onLoadMore increments it.
     * addItems treats page 1 as replace and any later page as append.
     */
    private int page = 1;
    /**
     * Running count of rows received since the last refresh, compared with the reply's total to
     * decide whether load-more stays enabled.
     */
    private int loadedCount = 0;
    /**
     * Layout mode, MODE_NORMAL unless the ARG_FROM argument says otherwise; MODE_COMPACT changes
     * two top margins in initViews.
     */
    private int fromType = 1;

    public final static String ARG_FROM = "from";
    public final static int MODE_NORMAL = 1;
    public final static int MODE_COMPACT = 2;

    /**
     * Stores the mode under ARG_FROM so readArguments can read it back when initViews runs.
     */
    public static LivingGameRoyalAudienceFragment newInstance(int from) {
        Bundle bundle =  new Bundle();
        bundle.putInt(ARG_FROM,from);
        LivingGameRoyalAudienceFragment fragment = new LivingGameRoyalAudienceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_game_audience_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // The room id and mode are read before anything else because the compact-mode margins
        // below depend on fromType.
        roomId = LivingRoomManager.getInstance().getRoomId();
        readArguments();

        LogUtil.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onActivityCreated ");
        // Scoped to the activity, so every fragment in the same activity gets the same
        // LivingGameTopViewModel instance.
        topViewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        // The footer is cast to CommonLoaderMoreView; onLoadMore sets it to LOADING and the reply
        // handler sets it to GONE.
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();
        audienceAdapter = new LivingRoomGameAudienceListAdapter(false);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setHorizontal(false);
        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem data, int position) {
                // Tapping a row opens the user card for that row's lUserId.
                showUserCard(data.lUserId);
            }
        });

        addHeaderView();
        // In compact mode the empty info block's top margin becomes dip2px of 0 and the no-rank
        // panel's becomes dip2px of 10. The casts assume those parent layout types, and null
        // layout params are left unchanged.
        if (fromType == MODE_COMPACT) {
            RelativeLayout.LayoutParams layoutParamsInfo = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
            if (layoutParamsInfo != null) {
                layoutParamsInfo.topMargin = DensityUtil.dip2px(getContext(), 0);
                emptyLayout.setLayoutParams(layoutParamsInfo);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fltNotRank.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 10);
                fltNotRank.setLayoutParams(layoutParams);
            }
        }
        // The first request is sent only here, after the view model exists; requestVipList returns
        // early without it.
        onRefresh();

        //接收大Fragment需要刷新maninfragment的消息
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only a true value refreshes; null and false are ignored. The host fragment
                // publishes true on every tab change.
                if (aBoolean != null && aBoolean) {
                    onRefresh();
                }
            }
        });
    }


    /**
     * fromType keeps its default when there are no arguments or the key is missing.
     */
    private void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.containsKey(ARG_FROM)) {
            fromType = bundle.getInt(ARG_FROM);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onFirstVisible() {

    }

    public void onViewAction(int viewId, int action, boolean status) {

    }

    protected void onTabSelected(int tabId) {

    }

    public void onPageIndexChanged(int pagerIndex) {

    }

    /**
     * The header is added only while the header container is empty, so the calls from initViews
     * and from each non-empty reply add it once. The count text starts from the string "0" until a
     * LivingVipCountEvent arrives.
     */
    private void addHeaderView() {
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View header = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            mAudienceList.addHeaderView(header);
            vipNumText = header.findViewById(R.id.vip_num_text);
            String num = "0";
            vipNumText.setText(String.format(ResourceUtils.getString(2131758071), num)+ResourceUtils.getString(2131758070));
        }
    }

    /**
     * Fills the same format string as the header's initial text with the count formatted by
     * NumberConvertUtil.formatCountWithSpacedK. Events that arrive before the header exists are
     * dropped. This fragment posts the event itself from requestVipList, so the count reaches the
     * header through the event bus on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountEvent(LivingVipCountEvent event) {
        if (event != null) {
            if (vipNumText != null) {
                vipNumText.setText(String.format(ResourceUtils.getString(2131758071),NumberConvertUtil.formatCountWithSpacedK(event.getCount()))+ResourceUtils.getString(2131758070));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /*******
     * RefreshListView
     ****************************************************************/
    @Override
    public void onRefresh() {
        // Resets paging so the reply replaces the adapter data and loadedCount counts again from
        // zero.
        page = 1;
        loadedCount = 0;
        requestVipList();
    }

    public void onLoadMore() {
        // page is advanced before the request so addItems appends the reply instead of replacing
        // the list.
        page++;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        requestVipList();
    }

    /**
     * Latches after the first UpdateRankEvent, so later events never refresh this instance again.
     */
    private boolean rankUpdated = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRankEvent(UpdateRankEvent event) {
        if (event != null && !rankUpdated) {
            onRefresh();
            rankUpdated = true;
        }
    }

    private void requestVipList() {
        // The room id is read again on every request, so a room switch is picked up without
        // recreating the fragment.
        roomId = LivingRoomManager.getInstance().getRoomId();
        if (topViewModel == null) {
            // initViews has not run yet; it issues the first request itself.
            return;
        }
        // Each call observes a new LiveData with this fragment as owner. A reply for a page other
        // than the current one belongs to an earlier request and is skipped.
        final int requestPage = page;
        topViewModel.getVipBarList2(roomId, page).observe(this, new Observer<VipBarListRsp>() {
            @Override
            public void onChanged(@Nullable VipBarListRsp vipBarListRsp) {
                if (requestPage != page) {
                    return;
                }
                if (vipBarListRsp != null) {
                    // Only an empty or missing list on page 1 counts as "no VIPs", and it posts a
                    // count of 0. On later pages an empty list falls through and is handled as
                    // loaded data.
                    if ((vipBarListRsp.getVVipList() == null || vipBarListRsp.getVVipList().size() == 0) && page == 1) {
                        updateEmptyState(true);
                        EventBusManager.post(new LivingVipCountEvent(0));
                        LogUtil.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh 0");
                        return;
                    }
                    // Hides the empty panel and posts iTotal, which onVipCountEvent then writes
                    // into the header.
                    addHeaderView();
                    updateEmptyState(false);
                    EventBusManager.post(new LivingVipCountEvent(vipBarListRsp.iTotal));
                    LogUtil.d("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh onChanged : " + (vipBarListRsp.getVVipList() == null ? 0 : vipBarListRsp.getVVipList().size()));
                    if (vipBarListRsp.getVVipList() != null) {
                        addItems(vipBarListRsp.getVVipList());
                        loadedCount += vipBarListRsp.getVVipList().size();
                        // Load-more stays on while loadedCount is below getITotal. For example,
                        // with a total of 45 and pages of 20 it is on after 20 and 40 rows and off
                        // after 45.
                        mAudienceList.setLoadMoreEnabled(loadedCount >= vipBarListRsp.getITotal() ? false : true);
                    }
                } else {
                    // A null reply shows the empty panel whatever the page.
                    updateEmptyState(true);
                }
                // Runs for every non-empty reply and for a null one, ending both pull-to-refresh
                // and the load-more footer.
                mAudienceList.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    /**
     * Reads the field page, which the observer has already checked still equals the page of the
     * request, so a reply is never appended under the wrong mode.
     */
    private void addItems(@NonNull List<VipBarItem> items) {
        if (page == 1) {
            audienceAdapter.setData(items);
        } else {
            audienceAdapter.addData(items);
        }
    }

    /**
     * The empty panel and the list are never visible at the same time. The avatar is requested
     * only when the panel is being shown.
     */
    private void updateEmptyState(boolean isEmpty) {
        fltNotRank.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            loadAnchorAvatar();
        }
    }

    /**
     * Does nothing once the activity is destroyed. Otherwise the card is shown in the child
     * fragment manager, tagged with the class name, but only when canShowDialog allows it.
     */
    private void showUserCard(long uid) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }
        UserCardDialog dialog = UserCardDialog.newInstance(uid, "from_game_rank");
        if (dialog.canShowDialog(getActivity())) {
            dialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * Loads the anchor avatar from the room property only when the URL is non-null and non-empty
     * and the no-rank panel is visible. updateEmptyState makes the panel visible just before
     * calling this.
     */
    private void loadAnchorAvatar(){
        RoomBean bean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (bean != null && bean.getAnchorAvatarUrl() != null && !bean.getAnchorAvatarUrl().equals("") && fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl())
                    .into(ivAvatar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onCreate to onDestroy, so the bus handlers can fire while no
        // view exists. onVipCountEvent guards vipNumText, and requestVipList guards the view
        // model.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event){
        // Any login success reloads from page 1, just as a RESULT_OK login result does in
        // onActivityResult.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the request code passed to LoginUtil.login in onViewClicked.
        if (requestCode == -1 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // A logged-out user gets a toast and the login screen, launched with request code -1,
        // source "live_gift" and templateType 1. A logged-in user instead sends a tracking event,
        // gets a viewer count of 1 or 0 set from the live-status property, and causes
        // EventCenter(14, 0) to be posted.
        if (!UserMgr.getInstance().isLogged()) {
            ToastUtil.showShort(2131756711);
            Bundle paramas = new Bundle();
            paramas.putString("from", "live_gift");
            paramas.putInt("templateType", 1);
            LoginUtil.launchLogin(getActivity(), -1, paramas);
            return;
        }
        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click", null);
        LivingRoomManager.getInstance().setViewerCount(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue().booleanValue() ? 1 : 0);
        EventBusManager.post(new EventCenter(14, 0));
    }

    @Override
    public void onScrollUpdate(int dy, int itemH, boolean isScrolledUp) {
    }

    @Override
    public void onPositionChanged(int position) {
    }
}
