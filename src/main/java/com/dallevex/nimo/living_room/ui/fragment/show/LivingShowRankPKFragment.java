/*
 * Shows one side's fan ranking in a PK match, or an empty panel with the anchor's avatar when
 * there are no fans. newInstance stores the side, anchor id and avatar URL as arguments; initViews
 * reads them back, sets up the list and observes a fragment-scoped PkRankViewModel. That
 * ViewModel's fan-list and error LiveData drive showPkRankList and showError. Every reload goes
 * through refreshData, which asks the ViewModel for the anchor's fans. Reloads start from lazy
 * loading, pull-to-refresh, EventCenter code 13 and the error overlay's retry button.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPkRankAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.viewmodel.PkRankViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomShowRankDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.PKFanData;
import com.calnorel.wup.nimobase.PKFanListRsp;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class LivingShowRankPKFragment extends LivingRoomBaseFragment implements OnRefreshListener {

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
    LivingRoomPkRankAdapter adapter;
    /**
     * 主播id
     */
    long anchorId;
    /**
     * 主播头像
     */
    private String avatarUrl;
    /**
     * Read from the arguments; together with anchorId it decides in initViews whether the gift
     * button is shown.
     */
    boolean side;
    /**
     *  是否是第一次加载
     */
    boolean firstLoad = true;
    /**
     * Obtained with this fragment as owner, so each instance of the page gets its own ViewModel
     * and its own fan list.
     */
    PkRankViewModel viewModel;

    public LivingShowRankPKFragment() {

    }

    /**
     * The values go into a Bundle rather than into fields, so they survive fragment re-creation;
     * initViews reads them back under the same keys.
     */
    public static LivingShowRankPKFragment newInstance(boolean side, long anchorId, String avatarUrl) {

        LivingShowRankPKFragment fragment = new LivingShowRankPKFragment();
        Bundle args = new Bundle();
        args.putBoolean("side", side);
        args.putLong("anchorId", anchorId);
        args.putString("avatarUrl", avatarUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    protected void onPageSelected(int position) {

    }

    protected void onPageHidden() {

    }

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
        // With no arguments, anchorId stays 0, avatarUrl stays null and side stays false, which
        // selects the mode without a gift button.
        Bundle bundle = getArguments();
        if (null != bundle) {
            anchorId = bundle.getLong("anchorId");
            avatarUrl = bundle.getString("avatarUrl");
            side = bundle.getBoolean("side");
        }
        viewModel = ViewModelProviders.of(this).get(PkRankViewModel.class);
        // Observing with the view's lifecycle stops updates once the view is destroyed; a response
        // without a fan list is ignored.
        viewModel.fanListData.observe(getViewLifecycleOwner(), new Observer<PKFanListRsp>() {
            @Override
            public void onChanged(@Nullable PKFanListRsp rsp) {
                if (rsp != null && rsp.getVFans() != null){
                    showPkRankList(rsp.getVFans());
                }
            }
        });
        // Only non-null errors are shown, with their message placed on the retry overlay.
        viewModel.fanListError.observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable throwable) {
                if (throwable != null){
                    showError(throwable.getMessage());
                }
            }
        });
        showAnchorAvatar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        adapter = new LivingRoomPkRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        // Tapping a fan row broadcasts that fan's user id on the show_user_info_dialog channel.
        adapter.setOnItemViewClickListener(new LivingRoomPkRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData data, int position) {
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(data.fan.lUid);
            }

        });

        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        btnGift.setBackground(ResourceUtils.getDrawable(getContext(), 2131231554));
        // The gift button is hidden and the first empty text is used when side is false, or when
        // side is true and the logged-in user is this anchor. For example, with side true and
        // anchorId 42, user 42 gets no button, while user 7 sees the button with its label and the
        // second empty text.
        if (( side && anchorId == UserMgr.getInstance().getUserId()) || !side){
            tvEmpty.setText(2131757613);
            btnGift.setVisibility(View.GONE);
        }else{
            tvEmpty.setText(2131757612);
            btnGift.setText(2131757614);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // refreshData touches views and the ViewModel, so events that arrive while the fragment is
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

    /**
     * Clearing firstLoad here means a later successful load does not jump to the user's row.
     */
    public void showError(String msg) {
        rankListView.setRefreshing(false);
        toggleLoading(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        firstLoad = false;
    }

    public void showPkRankList(ArrayList<PKFanData> rankList) {
        rankListView.setRefreshing(false);
        if (null != rankList && rankList.size() > 0) {
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);
            adapter.setFans(rankList);
            // Only the first non-empty list scrolls, to the row returned by findUserPosition with
            // a 200 pixel offset from the top. An empty result keeps firstLoad set for the next
            // non-empty one.
            if (firstLoad) {
                firstLoad = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(adapter.findUserPosition(), 200);
            }
        } else {
            showEmptyState();
        }
    }


    /**
     * 显示空数据
     */
    private void showEmptyState() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        showAnchorAvatar();
    }
    /**
     * 展示主播头像
     */
    private void showAnchorAvatar(){
        // Loads nothing for a missing or empty URL, or while the empty panel is hidden.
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
     * Hides any error overlay, shows the spinner and asks the ViewModel for the anchor's fans; the
     * answer arrives through the LiveData observers set in initViews.
     */
    private void refreshData() {
        toggleLoading(false, (View.OnClickListener) null);
        rankListView.setRefreshing(true);
       viewModel.loadFanList(anchorId);
    }

    /**
     * Logged-out users get a toast and the login screen, tagged from=columns with template type 2
     * and business type 2. Otherwise it posts EventCenter code 14 and 0 on open_gift_dialog, then
     * dismisses the dialog two levels up. This fragment must sit inside a child fragment of a
     * LivingRoomShowRankDialog, or the cast or a null parent throws.
     */
    @OnClick(R.id.btn_gift)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()){
            ToastUtil.showShort(2131756711);
            Bundle bundle = new Bundle();
            bundle.putString("from","columns");
            bundle.putInt("templateType", 2);
            bundle.putInt("businessType", 2);
            LoginUtil.launchLogin(getActivity(), -1, bundle);
            return;
        }

        EventBusManager.post(new EventCenter(14, 0));
        //发送消息
        NiMoMessageBus.getInstance().with("open_gift_dialog").post(0);

        //关闭dialog
        ((LivingRoomShowRankDialog) getParentFragment().getParentFragment()).dismiss();
    }

    /**
     * Returns a LivingRoomRankPresenterImpl to the base class; the fan list itself comes from the
     * ViewModel, not from this presenter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createPresenterImpl();
    }

    public LivingRoomRankPresenterImpl createPresenterImpl() {
        return new LivingRoomRankPresenterImpl();
    }
}
