/*
 * Shows one country's star wall: a header of top anchors above a vertical list of teams, both fed
 * by StarWallPresenter.loadStarWall(countryCode). newInstance supplies the country code and tab
 * position, and initViews reads them. hasLoaded decides what a result does: the first result
 * builds the header and team list, and later ones, once the header exists, only replace its
 * anchors. Positions 0 and 1 load at once, while other positions wait for the activity to call
 * showCountryBackground or loadWhenVisible. Position 0 reports progress with
 * LoadStarWallDataEvent, and any page can post a StarWallBgEvent for the background.
 */
package com.dallevex.nimo.star_wall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LoadStarWallDataEvent;
import com.dallevex.nimo.event.StarWallBgEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallCardAdapter;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallTeamAdapter;
import com.dallevex.nimo.star_wall.ui.presenter.StarWallPresenter;
import com.dallevex.nimo.star_wall.ui.view.StarWallView;
import com.dallevex.nimo.star_wall.ui.widget.StarWallHeaderView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarWallFragment extends BaseFragment<StarWallView, StarWallPresenter> implements StarWallView {

    public static final String TAG = "StarWallFragment";
    private static final String COUNTRY_CODE_KEY = "key_country_code";
    private static final String POSITION_KEY = "key_position";

    @BindView(R.id.llt_root_container)
    LinearLayout llt_root_container;

    @BindView(R.id.rcv_star_wall)
    SnapPlayRecyclerView rcv_star_wall;

    private StarWallTeamAdapter teamAdapter;
    private StarWallHeaderView headerView;
    private String countryCode;
    /**
     * Tab index from the arguments; it stays -1 when none was given, and then loadData starts
     * nothing.
     */
    private int position = -1;
    /**
     * Set by the first result that reaches the building branch of showStarWall. It blocks repeat
     * first loads in showCountryBackground and loadWhenVisible, and allows reloads in
     * refreshCountryData.
     */
    private boolean hasLoaded = false;
    /**
     * Passed to StarWallHeaderView when the header is built. It is true for loads from loadData at
     * position 0 and from showCountryBackground, and false for loadWhenVisible and
     * refreshCountryData.
     */
    private boolean isRefreshing = true;
    /**
     * Captured in onCreate for the layout manager, adapters and header.
     */
    private Context context;

    public StarWallFragment() {
    }

    /**
     * The code and index are stored in the arguments, which initViews reads back, so they survive
     * when the fragment is recreated.
     */
    public static StarWallFragment newInstance(String countryCode, int position) {
        StarWallFragment fragment = new StarWallFragment();
        Bundle args = new Bundle();
        args.putString(COUNTRY_CODE_KEY, countryCode);
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_wall_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected void onPositionChanged(int position) {

    }

    @Override
    protected void loadData() {
        // Position 0 loads at once with isRefreshing true, and position 1 loads through
        // loadWhenVisible with isRefreshing false. Other pages wait; for example, position 3 loads
        // when page 2 is selected and preloads it.
        if (position == 0 && presenter != null) {
            isRefreshing = true;
            presenter.loadStarWall(countryCode);
        } else if (position == 1) {
            loadWhenVisible();
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return llt_root_container;
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            countryCode = args.getString(COUNTRY_CODE_KEY);
            position = args.getInt(POSITION_KEY, -1);
        }
        // Arguments are read before the adapter is built, because StarWallTeamAdapter takes the
        // country code.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcv_star_wall.setLayoutManager(layoutManager);
        teamAdapter = new StarWallTeamAdapter(context, countryCode);
        rcv_star_wall.setRecycleViewAdapter(teamAdapter);
    }

    @Override
    public StarWallPresenter createPresenter() {
        return new StarWallPresenter();
    }

    @Override
    public void showStarWall(List<StarTeamBean> teams, List<StarAnchorBean> anchors) {
        // 需要在attach 之后且view存在才能加载数据
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        // A repeat result with the header and its adapter in place only swaps the anchors: teams
        // stay as they were and no event is posted.
        if (hasLoaded && headerView != null && headerView.getmAdapter() != null) {
            headerView.getmAdapter().setData(anchors);
        } else {//首次加载 or 顶部 anchors 为空的时候会再次加载，如果再次加载不返回 anchors 则无需再次初始化header
            if (anchors != null) {
                initHeader(anchors);
            }
            if (teams != null) {
                updateTeamList(teams);
            }
            hasLoaded = true;
            // Only the first tab reports, so the activity hides its overlay once page 0 has data.
            if (position == 0) {
                EventBusManager.post(new LoadStarWallDataEvent(true));
            }
        }
    }

    @Override
    public void onLoadFinished() {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        // Position 0 also posts refresh false when a load finishes; the activity hides its overlay
        // for either value.
        if (position == 0) {
            EventBusManager.post(new LoadStarWallDataEvent(false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        // The followed anchor travels in the event's roomId; as a string it matches the header adapter's key.
        updateFollowStatus(event.roomId + "", event.followed);
    }

    @Override
    public void onFollowResult(FollowResult result) {

    }

    private void followAnchor(long uid, long roomId) {
        // Logged-out users only get a toast. For logged-in users, a permission dialog appears when
        // notifications are off, and the follow request is sent either way, tagged "star_wall" and
        // carrying the user's own udb id.
        if (UserMgr.getInstance().isLogin()) {
            if (!NotificationsUtils.areNotificationsEnabled(getActivity())) {
                NotificationsUtils.showPermissionDialog(getActivity());
            }
            if (presenter != null) {
                presenter.followAnchor(uid, UserMgr.getInstance().getUserInfo().udbUserId, roomId, "star_wall");
            }
        } else {
            ToastUtil.showShort(2131756711);
        }
    }

    protected void onRetry() {

    }

    public void showCountryBackground() {
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("type", countryCode);
        DataTrackerManager.getInstance().trackEvent("app_starwall_countryshow", dataParams);
        // Not yet loaded: starts a load and posts no background now. Already loaded: posts the
        // current header anchor's logo, or an empty URL when there is no header or anchor, which
        // the activity turns into its default image.
        if (!hasLoaded && presenter != null) {
            isRefreshing = true;
            presenter.loadStarWall(countryCode);
        } else {
            if (headerView != null && headerView.getCurrentAnchor() != null) {
                StarWallBgEvent event = new StarWallBgEvent(headerView.getCurrentAnchor().logo, countryCode);
                EventBusManager.post(event);
            } else {
                StarWallBgEvent event = new StarWallBgEvent("", countryCode);
                EventBusManager.post(event);
            }
        }
    }

    public void refreshCountryData() {
        // Reloads only pages that have loaded once; if the header exists, the result then just
        // replaces its anchors.
        if (hasLoaded && presenter != null) {
            isRefreshing = false;
            presenter.loadStarWall(countryCode);
        }
    }

    public void updateFollowStatus(String uid, boolean follow) {
        // Nothing happens before the header is built; after that, the header adapter matches the
        // uid string.
        if (headerView != null && headerView.getmAdapter() != null) {
            headerView.getmAdapter().updateFollowState(uid, follow);
        }
    }

    public void loadWhenVisible() {
        // Does nothing once hasLoaded is true, so a page preloaded by its neighbour is not fetched
        // again on later selections.
        if (!hasLoaded && presenter != null) {
            isRefreshing = false;
            presenter.loadStarWall(countryCode);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    private void initHeader(List<StarAnchorBean> topAnchor) {
        // The follow callback turns the anchor's string ids into longs; for example, udbUserId
        // "123" and roomId "456" become 123 and 456 for followAnchor.
        headerView = new StarWallHeaderView(context, topAnchor, isRefreshing, countryCode, new StarWallCardAdapter.OnFollowListener() {
            @Override
            public void onFollow(StarAnchorBean bean) {
                if (bean != null) {
                    try {
                        long uid = Long.parseLong(bean.udbUserId);
                        long roomId = Long.parseLong(bean.roomId);
                        followAnchor(uid, roomId);
                    } catch (NumberFormatException e) {
                        // anchors with non-numeric ids are not followed
                    }
                }
            }
        });
        // The header spans the full list width, and its height wraps its content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        if (rcv_star_wall != null) {
            rcv_star_wall.addHeaderView(headerView);
        }
    }

    private void updateTeamList(List<StarTeamBean> teamList) {
        // Team data is dropped if initViews has not built the adapter yet.
        if (teamAdapter != null) {
            teamAdapter.setData(teamList);
        }
    }

}
