/*
 * Shows a live room's ranking list in a pull-to-refresh RecyclerView, with a bottom bar that
 * describes the signed-in viewer's own standing. initViews wires the view model's three LiveData
 * streams to the list and the bottom bar, then starts the first refresh. Refresh pulls, login
 * events and event-bus codes all lead back into view model loads or updates. Subclasses supply the
 * adapter and the page opened by the gift button and the bottom-bar links. The shared
 * isCurrentType flag decides which of the two rank streams drives the list.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseViewPagerFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.BaseRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingRankViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimorank.UserRankInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 游戏直播间排行榜基类
 */
public abstract class BaseLivingRankFragment extends BaseViewPagerFragment implements OnRefreshListener {

    protected TextView rankText;
    protected TextView nameText;
    protected TextView tipText;
    protected TextView goText;
    protected TextView diamondText;
    protected TextView selfJoinText;
    protected TextView contentText;

    protected AvatarView avatarView;
    protected BaseRankAdapter rankAdapter;
    /**
     * Scoped to this fragment and created in initViews, so it is null before initViews runs.
     */
    protected LivingRankViewModel viewModel;

    /**
     * Latest personal rank from the view model; it stays null until the first result arrives, and
     * updateBottomTip treats null as not ranked.
     */
    protected UserRankInfo userRankInfo;


    @BindView(R.id.rank_list_view)
    protected SnapPlayRecyclerView rankListView;
    @BindView(R.id.iv_avatar)
    protected ImageView ivAvatar;
    @BindView(R.id.flt_not_rank)
    protected RelativeLayout fltNotRank;
    @BindView(R.id.btn_gift)
    protected TextView btnGift;
    @BindView(R.id.rank_root)
    protected FrameLayout rankRoot;
    @BindView(R.id.lay_contribute_bottom_tip)
    protected ShadowFrameLayout layBottomTip;
    @BindView(R.id.lay_bottom_tip)
    protected ShadowFrameLayout layNoLoginTip;

    /**
     * Cleared after the first non-empty list is shown, so the automatic scroll in showRankList
     * happens once per fragment instance.
     */
    protected boolean shouldScroll = true;
    /**
     * When true, onRefresh loads only the current-session rank and the current-rank observer
     * drives the list; when false, the contribute rank is loaded too and current-rank results are
     * dropped.
     */
    protected boolean isCurrentType = true;


    protected long roomId;
    protected long rankId;


    protected abstract void openRankPage();

    protected abstract BaseRankAdapter createAdapter();

    @Override
    protected View getLoadingTargetView() {
        return rankRoot;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void initViews() {
        viewModel = ViewModelProviders.of(this).get(LivingRankViewModel.class);
        loadAnchorAvatar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(linearLayoutManager);
        // createAdapter must return a non-null adapter, because showRankList and showErrorView
        // call it directly.
        rankAdapter = createAdapter();
        rankListView.setRecycleViewAdapter(rankAdapter);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        btnGift.setOnClickListener(view -> openRankPage());
        // bindViews needs layBottomTip and layNoLoginTip already bound. It ends by drawing the
        // bottom bar with userRankInfo still null, so a logged-in user first sees the not-ranked
        // state.
        bindViews();

        //贡献榜
        viewModel.getContributeRank().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onRankLoaded((RankBean) o);
            }

            void onRankLoaded(RankBean bean) {
                rankListView.finishRefresh();
                if (bean != null) {
                    showRankList(bean.data.getRanks());
                } else {
                    showErrorView("");
                }
            }
        });

        //ng当场榜
        viewModel.getCurrentRank().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onCurrentRankLoaded((RankBean) o);
            }

            void onCurrentRankLoaded(RankBean bean) {
                rankListView.finishRefresh();
                // The refresh indicator is stopped before this check, so a dropped result still
                // ends the pull-to-refresh.
                if (!isCurrentType) {
                    return;
                }
                if (bean != null) {
                    showRankList(bean.data.getRanks());
                } else {
                    // A null result while getPendingCount() returns -1 is shown as an empty list
                    // rather than as an error.
                    if (LivingRoomManager.getInstance().getPendingCount() == -1) {
                        showRankList(null);
                    } else {
                        showErrorView("");
                    }
                }
            }
        });

        //登录用户排名信息
        viewModel.getPersonalRankInfo().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onUserRankLoaded((UserRankInfo) o);
            }

            void onUserRankLoaded(UserRankInfo info) {
                userRankInfo = info;
                updateBottomTip();
            }
        });


        // Started last, after the refresh listener and all three observers are attached.
        rankListView.startRefresh();
    }

    private void bindViews() {
        rankText = layBottomTip.findViewById(R.id.tv_rank);
        nameText = layBottomTip.findViewById(R.id.tv_name);
        tipText = layBottomTip.findViewById(R.id.tv_tip);
        goText = layBottomTip.findViewById(R.id.tv_go);
        diamondText = layBottomTip.findViewById(R.id.tv_diamond);
        avatarView = layBottomTip.findViewById(R.id.avatar);

        selfJoinText = layNoLoginTip.findViewById(R.id.tv_self_join);
        contentText = layNoLoginTip.findViewById(R.id.tv_content);
        contentText.setText(ResourceUtils.getString5(com.dallevex.nimo.R.string.liveroom_login));

        selfJoinText.setText(ResourceUtils.getString5(com.dallevex.nimo.R.string.liveroom_leaderboard3));
        selfJoinText.setOnClickListener(view -> openRankPage());

        goText.setOnClickListener(view -> openRankPage());

        //直播中
        boolean isLiving = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
        if (isLiving) {
            layNoLoginTip.getShadowBuilder().setBackgroundColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_333333));
            layBottomTip.getShadowBuilder().setBackgroundColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_333333));
            tipText.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_f0ffffff));
            nameText.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_f0ffffff));
            contentText.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_f0ffffff));
        }

        updateBottomTip();

    }

    protected void updateBottomTip() {
        // Both bars are hidden first, so exactly one of them ends up visible on every call.
        layNoLoginTip.setVisibility(View.GONE);
        layBottomTip.setVisibility(View.GONE);
        if (!UserMgr.getInstance().isLoggedIn()) {
            layNoLoginTip.setVisibility(View.VISIBLE);
            return;
        }

        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        boolean notRank = false;
        String rank = "--";

        // Counted as not ranked when no info has arrived, rankStatus is 1 or score is 0. For
        // example, rank 5 with score 120 shows "5" and "120", while score 0 shows "--" with the go
        // link and the tip.
        if (userRankInfo == null || userRankInfo.rankStatus == 1 || userRankInfo.score == 0) {
            notRank = true;
        }
        // The trailing " s" adds a one-character slot; setImageSpan below is given the range of
        // that last character for the gender icon.
        String name = userInfo.nickName + " s";
        if (!notRank && userRankInfo != null) {
            rank = userRankInfo.rank + "";
            int diamond = (int) userRankInfo.score;
            diamondText.setText(diamond + "");
        }
        avatarView.loadAvatar(userInfo.avatarUrl, userInfo.dynamicAvatarBoxUrl);

        nameText.setText(TextHelper.setImageSpan(name, ImageUtil.getGenderIcon(userInfo.sex), com.dallevex.nimo.R.dimen.dp12, com.dallevex.nimo.R.dimen.dp12, name.length() - 1, name.length()));
        rankText.setText(rank);
        layBottomTip.setVisibility(View.VISIBLE);
        if (!notRank) {
            diamondText.setVisibility(View.VISIBLE);
            goText.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else {
            diamondText.setVisibility(View.GONE);
            goText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
        }
    }


    public void showRankList(List<RankBean.Data.Rank> list) {
        // Null or empty goes to showEmptyView, which hides the list and shows the not-ranked
        // layout with the anchor avatar.
        if (list == null || list.size() <= 0) {
            showEmptyView();
        } else {
            showContent();
            if (rankListView.getVisibility() != View.VISIBLE) {
                rankListView.setVisibility(View.VISIBLE);
            }
            fltNotRank.setVisibility(View.GONE);
            rankAdapter.updateRanks(list);
            // On the first non-empty list, the item at getRankCount() is placed 200 pixels from
            // the list's start edge, as scrollToPositionWithOffset measures it.
            if (shouldScroll) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rankListView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(rankAdapter.getRankCount(), 200);
                shouldScroll = false;
            }
        }
    }

    @Override
    public void onRefresh() {
        LogUtil.d(getClass().getSimpleName(), isCurrentType + " from onRefresh dev.isCurrentType");
        // The current-session load runs on every refresh; the contribute load is added only when
        // not in current mode.
        if (!isCurrentType) {
            viewModel.loadContributeRank();
        }
        viewModel.loadCurrentContributeRank();
    }

    /**
     * A login or logout redraws the bottom bar at once with the cached userRankInfo, then reloads
     * the ranks.
     */
    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        updateBottomTip();
        onRefresh();
    }

    public void showErrorView(String err) {
        // With an empty adapter, the full-page error view replaces the list, and its retry click
        // restarts refreshing. With items already shown, only a toast appears and the old list
        // stays.
        if (rankAdapter.getItemCount() == 0) {
            toggleLoading3(true, err, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rankListView.setRefreshing(true);
                    showContent();
                }
            });
        } else {
            ToastUtil.showShortText3(ResourceUtils.getString5(com.dallevex.nimo.R.string.network_error));
        }
    }

    @Override
    public void showEmptyView() {
        rankListView.setVisibility(View.GONE);
        fltNotRank.setVisibility(View.VISIBLE);
        loadAnchorAvatar();
    }

    protected void loadAnchorAvatar() {
        // Reads the room from the activity-scoped view model, so every fragment of the same
        // activity gets the same instance; requireActivity throws if the fragment is not attached.
        RoomBean roomBean = ViewModelProviders.of(requireActivity()).get(NiMoLivingRoomInfoViewModel.class).currentRoomLiveData.getValue();
        String avatars = roomBean != null ? roomBean.anchorAvatarUrl : "";
        // Loads only while the not-ranked layout is visible. The call from initViews therefore
        // does nothing unless that layout starts visible, and showEmptyView calls again after
        // showing it.
        if (avatars != null && !avatars.equals("") && fltNotRank.getVisibility() == View.VISIBLE) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(avatars)
                    .into(ivAvatar);
        }
    }

    protected void showUserCard(long userId) {
        // Returns without showing anything if the activity is gone. canShowDialog then decides
        // before the dialog is added to the child fragment manager under its class name.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;
        UserCardDialog userCardDialog = UserCardDialog.newInstance(userId, "from_game_rank");
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events can arrive while the fragment is detached; returning early leaves the view model
        // and views untouched then.
        if (!this.isAdded()) {
            return;
        }
        switch (eventCenter.getCode()) {
            // Code 13 starts a refresh. Code 1078 carries a CurrentLiveRankRsp that is passed to
            // the view model, and a null payload is ignored. Any other code does nothing.
            case 13:
                rankListView.startRefresh();
                break;
            case 1078:
                CurrentLiveRankRsp currentLiveRankRsp = (CurrentLiveRankRsp) eventCenter.getData();
                if (currentLiveRankRsp != null) {
                    viewModel.updateCurrentRank(currentLiveRankRsp);
                }
                break;
        }
    }

}
