/*
 * Shows a two-sided PK fan ranking: an MVP header, a banner for the side that is ahead, and one
 * vertical fan list per side. The fragment arguments carry a top-fan snapshot, which initViews
 * draws first. Later rank responses come from PkRankViewModel LiveData into updateLeftList and
 * updateRightList. Event codes 9002 and 9003 redraw the banner (and, for 9003, the MVP header) and
 * request the ranks again. The topFans field is shared by initViews, onEventCenter and
 * updateMvpView, and the adapters must exist before updateMvpView can mark the selected fan.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.demand.activity.adapter.PkTopItemDecoration;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPkRankListAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.viewmodel.PkRankViewModel;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimobase.PKFanData;
import com.calnorel.wup.nimobase.PKFanListRsp;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;

public class LivingShowRankPKTopFragment extends LivingRoomBaseFragment implements OnRefreshListener {
    /**
     * Holds the latest top-3 snapshot. It is set from the arguments in initViews and replaced only
     * by event 9003 with a non-null payload. While it is null, the MVP header shows its
     * placeholder state.
     */
    private SyncPKTop3Fans  topFans;

    @BindView(R.id.rank_root)
    RelativeLayout rankRoot;

    @BindView(R.id.iv_avatar)
    ImageView mvpIconImg;

    @BindView(R.id.icon_mvp)
    ImageView mvpMvpIconImg;

    @BindView(R.id.name_mvp)
    TextView mvpNameTv;

    @BindView(R.id.diamond_img)
    ImageView mvpDiamondImg;

    @BindView(R.id.diamond_num)
    TextView mvpDiamondCountTv;

    @BindView(R.id.pk_help)
    ImageView mvpHelpImg;

    @BindView(R.id.pk_rule)
    TextView mvpRuleTv;

    @BindView(R.id.pk_leading_bg)
    RelativeLayout pkLeadingBg;

    @BindView(R.id.left_leading)
    TextView pkLeftLeadingTv;

    @BindView(R.id.right_leading)
    TextView pkRightLeadingTv;

    @BindView(R.id.left_recycler_frame)
    FrameLayout pkLeftFrame;

    @BindView(R.id.left_recycler)
    RecyclerView pkLeftRv;

    @BindView(R.id.right_recycler_frame)
    FrameLayout pkRightFrame;

    @BindView(R.id.right_recycler)
    RecyclerView pkRightRv;

    /**
     * Null until initViews creates them; updateLeftList, updateRightList and updateMvpView skip an
     * adapter while it is still null.
     */
    LivingRoomPkRankListAdapter leftAdapter;
    LivingRoomPkRankListAdapter rightAdapter;

    /**
     * Its monthRankData and monthRankError feed the left list, and weekRankData and weekRankError
     * feed the right list.
     */
    PkRankViewModel rankViewModel;

    @Override
    public AbsBasePresenter createPresenter() {
        // Delegates to createRankPresenter, so overriding that public method changes the presenter
        // used here.
        return createRankPresenter();
    }

    /**
     * Stores the snapshot under the key "syncPKTop3Fans", which initViews reads back; a null
     * snapshot is allowed and gives both lists three blank rows.
     */
    public static LivingShowRankPKTopFragment newInstance(SyncPKTop3Fans syncPKTop3Fans) {
        LivingShowRankPKTopFragment fragment = new LivingShowRankPKTopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("syncPKTop3Fans", syncPKTop3Fans);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LivingRoomRankPresenterImpl createRankPresenter() {
        return new LivingRoomRankPresenterImpl();
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_pk_list_layout;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // Enables the base fragment's lazy loading; loadData then issues the rank requests.
        return true;
    }

    @Override
    protected void loadData() {
        requestRankData();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading UI is tied to the root of the rank layout.
        return rankRoot;
    }

    @Override
    protected void initViews() {
        // Arguments may be absent; that leaves topFans null, so both lists start blank further
        // down.
        Bundle arguments = getArguments();
        if (arguments != null) {
            topFans = (SyncPKTop3Fans) arguments.getSerializable("syncPKTop3Fans");
        }

        // ViewModelProviders.of(this) scopes the model to this fragment. Each observer uses the
        // fragment as its lifecycle owner, so LiveData removes it when the fragment is destroyed.
        rankViewModel = ViewModelProviders.of(this).get(PkRankViewModel.class);
        rankViewModel.monthRankData.observe(this, new Observer<PKFanListRsp>() {
            @Override
            public void onChanged(@Nullable PKFanListRsp pkFanListRsp) {
                onFansReceived(pkFanListRsp);
            }

            public void onFansReceived(@Nullable PKFanListRsp pkFanListRsp) {
                // A null response, null vFans and empty vFans are all treated the same way.
                if (pkFanListRsp == null || pkFanListRsp.getVFans() == null || pkFanListRsp.getVFans().size() <= 0) {
                    // three blank entries keep the rank slots visible
                    ArrayList<PKFanData> emptyList = new ArrayList<>();
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    updateLeftList(emptyList);
                } else {
                    updateLeftList(pkFanListRsp.getVFans());
                }
            }
        });
        rankViewModel.weekRankData.observe(this, new Observer<PKFanListRsp>() {
            @Override
            public void onChanged(@Nullable PKFanListRsp pkFanListRsp) {
                onOpponentFansReceived(pkFanListRsp);
            }

            public void onOpponentFansReceived(@Nullable PKFanListRsp pkFanListRsp) {
                // Mirrors the left-side handling for the right list, with the same
                // three-blank-entry fallback.
                if (pkFanListRsp == null || pkFanListRsp.getVFans() == null || pkFanListRsp.getVFans().size() <= 0) {
                    ArrayList<PKFanData> emptyList = new ArrayList<>();
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    updateRightList(emptyList);
                } else {
                    updateRightList(pkFanListRsp.getVFans());
                }
            }
        });
        rankViewModel.monthRankError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable throwable) {
                onFansError(throwable);
            }

            public void onFansError(@Nullable Throwable throwable) {
                // A null throwable is ignored and the left list keeps its current rows.
                if (throwable != null) {
                    ArrayList<PKFanData> emptyList = new ArrayList<>();
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    updateLeftList(emptyList);
                }
            }
        });
        rankViewModel.weekRankError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable throwable) {
                onOpponentFansError(throwable);
            }

            public void onOpponentFansError(@Nullable Throwable throwable) {
                // A null throwable is ignored and the right list keeps its current rows.
                if (throwable != null) {
                    ArrayList<PKFanData> emptyList = new ArrayList<>();
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    emptyList.add(new PKFanData());
                    updateRightList(emptyList);
                }
            }
        });

        // Each RecyclerView gets its own LayoutManager, because one LayoutManager instance cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager  leftlayoutManager  = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager  rightlayoutManager  = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        pkLeftRv.setLayoutManager(leftlayoutManager);
        pkRightRv.setLayoutManager(rightlayoutManager);

        // Only the boolean argument differs between the two adapters as they are built here.
        leftAdapter = new LivingRoomPkRankListAdapter(getContext(), true);
        rightAdapter = new LivingRoomPkRankListAdapter(getContext(), false);
        pkLeftRv.setAdapter(leftAdapter);
        pkRightRv.setAdapter(rightAdapter);

        // Both lists use the same spacing decoration, with a gap of 4 passed through
        // DensityUtil.dip2px for the screen density.
        pkLeftRv.addItemDecoration(new PkTopItemDecoration(DensityUtil.dip2px(getContext(),4)));
        pkRightRv.addItemDecoration(new PkTopItemDecoration(DensityUtil.dip2px(getContext(),4)));

        leftAdapter.setOnItemViewClickListener(new LivingRoomPkRankListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData fan, int pos) {
                // Posts the clicked fan's lUid on the "show_user_info_dialog" message-bus channel;
                // both lists handle clicks the same way.
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(fan.fan.lUid);
            }
        });
        rightAdapter.setOnItemViewClickListener(new LivingRoomPkRankListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData fan, int pos) {
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(fan.fan.lUid);
            }
        });

        // These run after the adapters are created, so updateMvpView can mark the selected fan in
        // both lists.
        updateLeadingState();
        updateMvpView();

        // Seeds the lists from the snapshot: vFromFans goes to the left list and vToFans to the
        // right, each element unwrapped to its data field. An empty or null vector leaves that
        // list untouched.
        if (topFans != null) {
            if (topFans.vFromFans != null && topFans.vFromFans.size() > 0) {
                ArrayList<PKFanData> mTopFansA = new ArrayList<>();
                for (int i = 0; i < topFans.vFromFans.size(); i++) {
                    mTopFansA.add(topFans.vFromFans.get(i).data);
                }
                if (mTopFansA.size() > 0) {
                    updateLeftList(mTopFansA);
                }
            }
            if (topFans.vToFans != null && topFans.vToFans.size() > 0) {
                ArrayList<PKFanData> mTopFansB = new ArrayList<>();
                for (int i = 0; i < topFans.vToFans.size(); i++) {
                    mTopFansB.add(topFans.vToFans.get(i).data);
                }
                if (mTopFansB.size() > 0) {
                    updateRightList(mTopFansB);
                }
            }
        } else {
            // With no snapshot at all, both sides start with three blank rows.
            ArrayList<PKFanData> emptyList = new ArrayList<>();
            emptyList.add(new PKFanData());
            emptyList.add(new PKFanData());
            emptyList.add(new PKFanData());
            updateLeftList(emptyList);
            ArrayList<PKFanData> emptyListOpponent = new ArrayList<>();
            emptyListOpponent.add(new PKFanData());
            emptyListOpponent.add(new PKFanData());
            emptyListOpponent.add(new PKFanData());
            updateRightList(emptyListOpponent);
        }

        // The help icon and the rule text both post EventCenter code 9004.
        mvpHelpImg.setOnClickListener(v -> EventBusManager.post(new EventCenter(9004)));
        mvpRuleTv.setOnClickListener(v -> EventBusManager.post(new EventCenter(9004)));
    }

    private void updateLeadingState() {
        // Compares the seat index with the seat count from LivingShowLinkManager. A greater index
        // shows the left banner, a smaller one the right banner, and equal values show neither;
        // each case sets its own background. For example, index 3 and count 2 take the first
        // branch.
        if(LivingShowLinkManager.getInstance().getSeatIndex() > LivingShowLinkManager.getInstance().getSeatCount()){
            pkLeftLeadingTv.setVisibility(View.VISIBLE);
            pkRightLeadingTv.setVisibility(View.GONE);
            pkLeadingBg.setBackgroundResource(2131231246);
        }else if(LivingShowLinkManager.getInstance().getSeatIndex() < LivingShowLinkManager.getInstance().getSeatCount()){
            pkLeftLeadingTv.setVisibility(View.GONE);
            pkRightLeadingTv.setVisibility(View.VISIBLE);
            pkLeadingBg.setBackgroundResource(2131231244);
        }else{
            pkLeftLeadingTv.setVisibility(View.GONE);
            pkRightLeadingTv.setVisibility(View.GONE);
            pkLeadingBg.setBackgroundResource(2131231245);
        }
    }

    @Override
    protected void onEventCenter(EventCenter event) {
        // Events that arrive while the fragment is not added are dropped, because the view updates
        // below call getContext.
        if (!isAdded()) {
            return;
        }
        int code = event.getCode();
        // Code 9002 redraws only the banner and requests the ranks again; topFans is kept.
        if (code == 9002) {
            updateLeadingState();
            requestRankData();
        } else if (code == 9003) {
            // Code 9003 carries a new snapshot, and a null payload is ignored so the previous
            // topFans stays. The MVP header is redrawn, but the lists are not reseeded from the
            // snapshot; they refresh through requestRankData.
            SyncPKTop3Fans syncPKTop3Fans = (SyncPKTop3Fans) event.getData();
            if(null != syncPKTop3Fans){
                this.topFans = syncPKTop3Fans;
                updateMvpView();
                updateLeadingState();
                requestRankData();
            }
        }
    }

    /**
     * Clears the adapter and then sets the new fans; before initViews creates the adapter, this
     * does nothing.
     */
    public void updateLeftList(ArrayList<PKFanData> mTopFansA) {
        if(leftAdapter != null){
            leftAdapter.clearFans();
            leftAdapter.setFans(mTopFansA);
        }
    }

    public void updateRightList(ArrayList<PKFanData> mTopFansB) {
        if(rightAdapter != null){
            rightAdapter.clearFans();
            rightAdapter.setFans(mTopFansB);
        }
    }

    /**
     * The MVP counts as present only when the chain is non-null, lUid is positive and the user is
     * non-null. In every other case the placeholder header is shown and the selection is cleared
     * in both lists.
     */
    private void updateMvpView() {
        if (topFans == null || topFans.tMVPFan == null || topFans.tMVPFan.fan == null
                || topFans.tMVPFan.fan.lUid <= 0 || topFans.tMVPFan.fan.getUser() == null) {
            mvpMvpIconImg.setVisibility(View.GONE);
            mvpDiamondImg.setVisibility(View.GONE);
            mvpIconImg.setImageResource(2131233133);
            if (rightAdapter != null) {
                rightAdapter.setSelectedFan(null);
            }
            if (leftAdapter != null) {
                leftAdapter.setSelectedFan(null);
            }
            mvpNameTv.setTextColor(getContext().getResources().getColor(2131099800));
            mvpDiamondCountTv.setTextColor(getContext().getResources().getColor(2131099954));
            mvpNameTv.setText(getContext().getResources().getString(2131757155));
            mvpDiamondCountTv.setText(getContext().getResources().getString(2131757161));
            // The placeholder state uses a left margin of 13 for the name and diamond text; the
            // MVP state below uses 2 and 3.
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) mvpNameTv.getLayoutParams();
            nameParams.leftMargin = DensityUtil.dip2px(getContext(),13);
            mvpNameTv.setLayoutParams(nameParams);
            RelativeLayout.LayoutParams diamondNumParams = (RelativeLayout.LayoutParams) mvpDiamondCountTv.getLayoutParams();
            diamondNumParams.leftMargin = DensityUtil.dip2px(getContext(),13);
            mvpDiamondCountTv.setLayoutParams(diamondNumParams);
            return;
        }
        // Both adapters receive the MVP so that each list can mark it.
        PKFanData mvpFanData = topFans.tMVPFan;
        if(rightAdapter != null){
            rightAdapter.setSelectedFan(mvpFanData);
        }
        if(leftAdapter != null){
            leftAdapter.setSelectedFan(mvpFanData);
        }
        // An empty or null avatar URL falls back to the same default image as the placeholder.
        // Otherwise the URL goes through ImageRequestUrlReplaceImpl and is drawn as a circle.
        if (!TextUtils.isEmpty(mvpFanData.fan.getUser().sAvatarUrl)) {
            ImageLoadManager.getInstance().with(getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(mvpFanData.fan.getUser().sAvatarUrl)
                    .asCircle()
                    .into(mvpIconImg);
        } else {
            mvpIconImg.setImageResource(2131233133);
        }
        mvpMvpIconImg.setVisibility(View.VISIBLE);
        mvpDiamondImg.setVisibility(View.VISIBLE);
        mvpNameTv.setTextColor(getContext().getResources().getColor(2131100222));
        mvpDiamondCountTv.setTextColor(getContext().getResources().getColor(2131099803));
        mvpNameTv.setText(mvpFanData.fan.getUser().sNickName);
        // String concatenation shows iGift as plain decimal text, so 1500 becomes "1500".
        mvpDiamondCountTv.setText("" + topFans.tMVPFan.iGift);
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) mvpNameTv.getLayoutParams();
        nameParams.leftMargin = DensityUtil.dip2px(getContext(),2);
        mvpNameTv.setLayoutParams(nameParams);
        RelativeLayout.LayoutParams diamondNumParams = (RelativeLayout.LayoutParams) mvpDiamondCountTv.getLayoutParams();
        diamondNumParams.leftMargin = DensityUtil.dip2px(getContext(),3);
        mvpDiamondCountTv.setLayoutParams(diamondNumParams);

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh requests both ranks again.
        requestRankData();
    }

    private void requestRankData() {
        // Presenter A's id loads the month rank, which fills the left list, and presenter B's id
        // loads the week rank for the right list. A missing presenter skips that side, so its list
        // keeps its current rows.
        if (LivingShowLinkManager.getInstance().getPresenterA() != null) {
            rankViewModel.loadMonthRank(LivingShowLinkManager.getInstance().getPresenterA().lPresenterId);
        }
        if (LivingShowLinkManager.getInstance().getPresenterB() != null) {
            rankViewModel.loadWeekRank(LivingShowLinkManager.getInstance().getPresenterB().lPresenterId);
        }
    }
}
