/*
 * Shows a paged list of VIP audience members for the current live room, with a header giving the
 * total count and an empty state that shows the anchor's avatar when the first page has no
 * entries. initViews connects the list to a view model shared with the activity and starts the
 * first load. onRefresh and onLoadMore reset or advance pageIndex and loadedCount, then
 * loadVipList requests that page. Its observer fills or appends the adapter, posts the total as a
 * LivingVipCountEvent (which this class also receives to update the header) and enables load-more
 * until loadedCount reaches the reported total. A login success, the first rank update event and a
 * message-bus flag all restart from page one, and the gift button either sends a logged-out user
 * to login or asks for the gift dialog and closes an enclosing rank dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Context;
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
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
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

public class LivingShowRoyalAudienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Values for the ARG_FROM argument; only MODE_COMPACT changes anything, by adjusting the top
     * margins of the empty-state views in initViews.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_COMPACT = 2;
    public static final String ARG_FROM = "from";
    @BindView(R.id.audience_list)
    protected SnapPlayRecyclerView mAudienceList;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    /**
     * Not bound by ButterKnife: it is set from the inflated list header in initHeaderView and
     * stays null until then, which is why onVipCountEvent checks it.
     */
    TextView vipNumText;
    @BindView(R.id.flt_info)
    LinearLayout emptyLayout;
    private CommonLoaderMoreView loadMoreView;
    private LivingGameTopViewModel viewModel;
    private LivingRoomGameAudienceListAdapter audienceAdapter;
    private long roomId;
    /**
     * Page of the latest request, starting at 1; loadVipList compares it with the page captured at
     * request time.
     */
    private int pageIndex = 1;
    /**
     * Running count of items shown since the last refresh, compared with the response's total to
     * decide whether more pages exist.
     */
    private int loadedCount = 0;
    private int source = MODE_NORMAL;
    /**
     * Set after the first UpdateRankEvent and never cleared, so later rank updates cause no
     * further refreshes for this instance.
     */
    private boolean rankUpdated = false;

    /**
     * The source is kept in the arguments Bundle, which the framework restores when the fragment
     * is recreated, so readArguments can read it again.
     */
    public static LivingShowRoyalAudienceFragment newInstance(int source) {
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, source);
        LivingShowRoyalAudienceFragment fragment = new LivingShowRoyalAudienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected int getLayoutId() {
        return R.layout.living_room_show_audience_layout;
    }

    protected boolean isAutoLoad() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int requestId) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected void initViews() {

        // loadVipList reads the room id again before every request, so this value is only the
        // starting one.
        roomId = LivingRoomManager.getInstance().getRoomId();

        // Must run before the MODE_COMPACT check below, otherwise source would still hold its
        // default MODE_NORMAL.
        readArguments();

        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onActivityCreated ");
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get the same view model instance.
        viewModel = ViewModelProviders.of(getActivity()).get(LivingGameTopViewModel.class);
        // The list's own footer serves as the load-more indicator; onLoadMore sets it to LOADING
        // and the response handler hides it.
        loadMoreView = (CommonLoaderMoreView) mAudienceList.getLoadMoreFooterView();

        audienceAdapter = new LivingRoomGameAudienceListAdapter(false);
        mAudienceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudienceList.setRecycleViewAdapter(audienceAdapter);
        mAudienceList.setOnLoadMoreListener(this);
        mAudienceList.setOnRefreshListener(this);
        audienceAdapter.setHorizontal(false);

        audienceAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<VipBarItem>() {
            @Override
            public void onItemClick(View view, VipBarItem t, int position) {
                showUserCard(t.lUserId);
            }
        });

        initHeaderView();
        // In compact mode the info block loses its top margin and the no-rank block gets a 10dp
        // margin; the null checks skip views that have no layout params yet.
        if (source == MODE_COMPACT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 0);
                emptyLayout.setLayoutParams(layoutParams);
            }

            LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) fltNotRank.getLayoutParams();
            if(layoutParamss != null) {
                layoutParamss.topMargin = DensityUtil.dip2px(getContext(), 10);
                fltNotRank.setLayoutParams(layoutParamss);
            }
        }
        // The first load starts here, because loadData is empty.
        onRefresh();



        // Lifecycle-bound to this fragment's view. Only a non-null true value triggers a reload.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refresh) {
                if (refresh != null && refresh) {
                    onRefresh();
                }
            }
        });
    }

    /**
     * Leaves source at MODE_NORMAL when there are no arguments or the key is absent.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_FROM)) {
            source = arguments.getInt(ARG_FROM);
        }
    }

    /**
     * Adds the header only when the header container is empty, so the calls from initViews and
     * from each non-empty response add it once. The text starts with "0" formatted into the prefix
     * string, followed by the suffix string.
     */
    private void initHeaderView() {
        if (mAudienceList.getHeaderContainer().getChildCount() == 0) {
            View headerView = getLayoutInflater().inflate(R.layout.living_show_royal_audience_head, null);
            mAudienceList.addHeaderView(headerView);
            vipNumText =  headerView.findViewById(R.id.vip_num_text);

            vipNumText.setText(String.format(ResourceUtils.getString(R.string.im_vip_number_des_pre), "0") + ResourceUtils.getString(R.string.im_vip_number_des));

        }
    }

    /**
     * 粉丝数目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountEvent(LivingVipCountEvent event) {
        // Uses the same prefix-plus-suffix pattern as initHeaderView, with the count shortened by
        // formatCountUpperSuffix; loadVipList posts 0 for an empty first page.
        if (event != null) {
            if (vipNumText != null) {
                vipNumText.setText(String.format(ResourceUtils.getString(R.string.im_vip_number_des_pre), NumberConvertUtil.formatCountUpperSuffix(event.getCount())) + ResourceUtils.getString(R.string.im_vip_number_des));
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resetting paging makes the next response go through setData instead of addData and
        // restarts the count used by the load-more check.
        pageIndex = 1;
        loadedCount = 0;
        loadVipList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. The response handler drops a response whose
        // requested page no longer matches pageIndex when the data arrives.
        pageIndex++;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadVipList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRankEvent(UpdateRankEvent event) {
        // Only the first non-null event triggers a refresh; rankUpdated blocks the rest.
        if (event != null && !rankUpdated) {
            onRefresh();
            rankUpdated = true;
        }
    }

    private void loadVipList() {
        roomId = LivingRoomManager.getInstance().getRoomId();
        // Captured so the observer can tell whether a refresh or another load-more moved pageIndex
        // on before this page's data arrived.
        final int requestPage = pageIndex;
        viewModel
                .getVipBarList2(roomId, pageIndex).observe(this, new Observer<VipBarListRsp>() {
            @Override
            public void onChanged(@Nullable VipBarListRsp rsp) {
                if (requestPage != pageIndex) {
                    return;
                }
                if (rsp != null) {
                    // An empty or missing list counts as the empty state only on page 1; an empty
                    // later page falls through and the size check below turns load-more off.
                    if ((rsp.getVVipList() == null || rsp.getVVipList().size() == 0) && pageIndex == 1) {
                        showEmptyState(true);
                        EventBusManager.post(new LivingVipCountEvent(0));
                        LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh 0");
                        return;
                    }
                    initHeaderView();
                    showEmptyState(false);
                    // iTotal is the overall count, not the page size; onVipCountEvent uses it to
                    // update the header.
                    EventBusManager.post(new LivingVipCountEvent(rsp.iTotal));
                    LogUtil.log("LivingGameVerticalGiftRankFanMainFragment", "LivingGameVerticalGiftRankFanMainFragment onRefresh onChanged : "
                            + (rsp.getVVipList() != null ? rsp.getVVipList().size() : 0));

                    if (rsp.getVVipList() != null) {
                        showVipItems(rsp.getVVipList());


                        loadedCount += rsp.getVVipList().size();
                        // Example: with a total of 45 and 20 items per page, loadedCount goes 20
                        // and 40 with load-more on, then 45, where it turns off. A page with no
                        // items also turns it off.
                        mAudienceList.setLoadMoreEnabled(!(loadedCount >= rsp.getITotal()) && rsp.getVVipList().size() > 0);
                    }
                } else if (pageIndex == 1) {
                    // A null response shows the empty state only for the first page.
                    showEmptyState(true);
                }

                // Ends both a pull-to-refresh and a load-more spinner for non-empty and null
                // responses; the empty first-page branch returns before reaching this.
                mAudienceList.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            }
        });
    }

    private void showVipItems(@NonNull List<VipBarItem> mVipBarList) {
        // pageIndex is read when data arrives, but the stale-response check in loadVipList ensures
        // it still equals the requested page.
        if (pageIndex == 1) {
            audienceAdapter.setData(mVipBarList);
        } else {
            audienceAdapter.addData(mVipBarList);
        }
    }

    /**
     * Swaps the no-rank block and the list. The avatar is loaded only after the block is made
     * visible, because loadAnchorAvatar checks that visibility.
     */
    private void showEmptyState(boolean show) {
        fltNotRank.setVisibility(show ? View.VISIBLE : View.GONE);
        mAudienceList.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            loadAnchorAvatar();
        }
    }

    @Override
    public void onScrollUpdate(int from, int size, boolean empty) {

    }

    private void showUserCard(long uid) {
        // Returns without showing anything when the activity is already destroyed.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            return;
        }

        String by = "from_show_audience";

        UserCardDialog userCardDialog = UserCardDialog.newInstance(uid, by);


        // canShowDialog decides against the current activity whether the dialog is shown;
        // otherwise the click does nothing.
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void loadAnchorAvatar() {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // Skips loading when the room has no properties, the avatar URL is null or empty, or the
        // no-rank block is hidden.
        if (roomBean != null && roomBean.getAnchorAvatarUrl() != null && !roomBean.getAnchorAvatarUrl().equals("") && fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl())
                    .into(ivAvatar);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration runs from onCreate to onDestroy rather than over the view's lifetime.
        EventBusManager.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Any login success restarts the list from page one, whatever page was shown.
        onRefresh();
    }

    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        // A logged-out user gets a toast and the login screen, with extras naming the origin and
        // template type, and the method stops there.
        if (!UserMgr.getInstance().isLogin()) {
            ToastUtil.showShort(R.string.feed_login_to_continue);
            Bundle b = new Bundle();
            b.putString("from", "live_gift");
            b.putInt("templateType", 2);
            LoginUtil.launchLogin(getActivity(), -1, b);
            return;
        }
        DataTrackerManager.getInstance().trackEvent("live_rank_gift_click",null);

        // Requests the gift dialog through the message bus with the value 0 rather than opening it
        // here.
        NiMoMessageBus.getInstance().with("open_gift_dialog").post(Integer.valueOf(0));

        // Closes the enclosing rank dialog only when this fragment is hosted inside one.
        if (getParentFragment() instanceof LivingRoomShowRankDialog) {
            LivingRoomShowRankDialog livingRoomShowRankDialog = (LivingRoomShowRankDialog) getParentFragment();
            livingRoomShowRankDialog.dismiss();
        }

    }

    /**
     * onCreate registers with EventBus itself, so the base does not.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetConnected() {
    }
}
