/*
 * Shows a team's members with a follow button on each row and a follow-all button, and loads the
 * team detail through the presenter using the team id from the launch extras. Results arrive in
 * showDetail, which copies the members into memberList, feeds the adapter, sets the title and
 * shows the follow-all button only while some member is unfollowed. Follows go through
 * LivingRoomUtil.followAnchor. On success the row's button animates, and both memberList and the
 * adapter are then marked followed. A logged-out user is sent to login with a request code. On
 * RESULT_OK the detail is reloaded, and the pending single or all follow is replayed one second
 * after the data arrives.
 */
package com.dallevex.nimo.star_wall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.widget.StarWallFollowAnimButton;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallDetailViewAdapter;
import com.dallevex.nimo.star_wall.ui.presenter.StarWallDetailPresenter;
import com.dallevex.nimo.star_wall.ui.view.StarWallDetailView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description: 星闪页面详情
 */
public class StarWallTeamDetailActivity extends BaseActivity<StarWallDetailView, StarWallDetailPresenter>
        implements View.OnClickListener, StarWallDetailViewAdapter.OnItemViewClickListener, StarWallDetailView {
    //数据统计打开的来源
    public static String starWallSource = "starWall";
    /**
     * The three bound views are assigned by StarWallTeamDetailActivity_ViewBinding, which throws
     * if an id is missing from the layout, and are set back to null on unbind.
     */
    @BindView(R.id.rlt_root_star_wall)
    RelativeLayout rlt_root_star_wall;
    @BindView(R.id.rcv_star_wall_detail)
    RecyclerView mRcv_star_wall_detail;
    @BindView(R.id.btn_full_attention)
    TextView btn_full_attention;
    private StarWallDetailViewAdapter adapter;
    /**
     * clickedItemId is the member item id of the last single-follow tap, kept so that follow can
     * be replayed after login. currentItemId is only written by the loop in followAllMembers.
     */
    private int clickedItemId, currentItemId;
    private int teamId;
    private String teamName;
    /**
     * extraTeamId comes from the launch extras and is what every load request uses. clickedUserId
     * is the udb user id of the last tapped member.
     */
    private long extraTeamId, clickedUserId;
    private String fromSource;
    private ConstraintLayout toolbarLayout;
    private TextView titleView;
    /**
     * Holds this screen's own copy of the members so follow flags can be changed and rechecked
     * here. It starts empty, so follow-all sends nothing before the first successful load.
     */
    private List<StarWallDetailBean.DataBean.MemberListBean> memberList = new ArrayList<>();
    private StarWallDetailBean.DataBean.TeamViewBean teamView = new StarWallDetailBean.DataBean.TeamViewBean();
    // 记录正在进行异步操作的anchorId
    private Set<Long> pendingFollowIds = new HashSet<>();
    private int clickedPosition;
    /**
     * These flags record that login was started for a single follow or for follow-all.
     * onActivityResult sets them, and showDetail consumes them after the reload.
     */
    private boolean singleAttentionLoginState = false, allAttentionLoginState = false;
    public static final int REQUEST_LOGIN_SINGLE = 1; //请求单个房主登录状态码
    public static final int REQUEST_LOGIN_ALL = 2; //请求全部登录状态码
    /**
     * Runs the delayed post-login replays on the main thread. onDestroy removes all its callbacks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private StarWallFollowAnimButton clickedFollowButton;

    /**
     * Returns a fresh presenter on each call, not mPresenter.
     */
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle(R.color.nimo_color_white_100, false);
        // Both replay flags start cleared for each new instance.
        singleAttentionLoginState = false;
        allAttentionLoginState = false;
    }

    private void applyStatusBarStyle(@ColorRes int statusBackgroundResId, boolean darkFontIcon) {
        int statusBarAlpha = 45;
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, statusBackgroundResId), statusBarAlpha);
        StatusBarUtil.setDarkMode(this, darkFontIcon);
    }

    /**
     * Puts the team id and source under "team_id" and "from", the same keys readExtras reads back.
     */
    public static void start(Context context, long teamId, String from) {
        Intent intent = new Intent(context, StarWallTeamDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("team_id", teamId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // Reads whatever bundle the base class passes in. If it is null, extraTeamId stays 0 and
        // no show event is tracked.
        readExtras(savedInstanceState);
    }

    private void readExtras(Bundle bundle) {
        if (bundle != null) {
            // Missing keys default to team id 0 and an empty source. An empty source skips the
            // show event in trackFrom.
            extraTeamId = bundle.getLong("team_id", 0);
            fromSource = bundle.getString("from", "");
            trackFrom(fromSource);
        }
    }

    private void trackFrom(String from) {
        if (!CommonUtil.isEmpty(from)) {
            Map<String, String> params = new HashMap<>();
            params.put("from", from);
            DataTrackerManager.getInstance().trackEvent("app_teampage_show", params);
        }
    }

    @Override
    public void showDetail(StarWallDetailBean starWallDetailBean) {
        // The full path needs a live activity, an existing adapter, at least one member and a team
        // view. Otherwise the branch below handles a team that has no members.
        if (!CommonViewUtil.isActivityDestroyed(this)
                && starWallDetailBean.getData().getMemberList() != null
                && starWallDetailBean.getData().getMemberList().size() > 0
                && starWallDetailBean.getData().getTeamView() != null
                && adapter != null) {
            LogUtil.logFormat("onGetStarWallDetailDataSuccess", "allAttentionLoginState=%b,singleAttentionLoginState=%b", allAttentionLoginState,singleAttentionLoginState);
            // The list is cleared and refilled rather than replaced, so the field keeps the same
            // list object.
            memberList.clear();
            memberList.addAll(starWallDetailBean.getData().getMemberList());
            teamView = starWallDetailBean.getData().getTeamView();
            // The id is narrowed from long to int. It only feeds the follow-all tracking event.
            teamId = (int) teamView.getTeamId();
            adapter.setData(starWallDetailBean.getData().getMemberList(), starWallDetailBean.getData().getTeamView());

            teamName = starWallDetailBean.getData().getTeamView().getName();
            updateTitle(starWallDetailBean.getData().getTeamView().getName());

            // Example: follow flags [true, false, true] make hasUnfollowedMember return true, so
            // the button shows. All true hides it.
            if (hasUnfollowedMember(starWallDetailBean.getData().getMemberList())) {
                btn_full_attention.setVisibility(View.VISIBLE);
            } else {
                btn_full_attention.setVisibility(View.GONE);
            }

            // At most one replay is posted per load, and follow-all wins over a single follow.
            // Each flag is cleared inside its runnable, one second after posting.
            if (allAttentionLoginState) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allAttentionLoginState = false;
                        followAllMembers();
                    }
                }, 1000);
            } else if (singleAttentionLoginState) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        singleAttentionLoginState = false;
                        // Replays the single follow with the item id, user id and button that
                        // onItemFollowClick saved before login.
                        followWithLogin(clickedItemId, clickedUserId,  clickedFollowButton);
                    }
                }, 1000);
            }

        } else if ((starWallDetailBean.getData().getMemberList() == null
                || starWallDetailBean.getData().getMemberList().size() == 0)
                && starWallDetailBean.getData().getTeamView() != null
                && adapter != null) {
            // With no members but a team view, only the header data is refreshed and follow-all is
            // hidden. Without a team view, nothing changes.
            teamView = starWallDetailBean.getData().getTeamView();
            teamId = (int) teamView.getTeamId();
            adapter.setTeamView(teamView);
            if (btn_full_attention != null) {
                btn_full_attention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDetailError() {
        // Returns early if the button is not bound.
        if (btn_full_attention == null) {
            return;
        }
        btn_full_attention.setVisibility(View.GONE);
    }

    private boolean hasUnfollowedMember(List<StarWallDetailBean.DataBean.MemberListBean> list) {
        // Stops at the first unfollowed member. An empty list yields false.
        for (StarWallDetailBean.DataBean.MemberListBean member : list) {
            if (!member.isFollow()) {
                return true;
            }
        }
        return false;
    }

    private void updateTitle(String teamName) {
        // Needs both a toolbar and a non-empty name. The name is formatted into the localized
        // title string.
        if (mToolbar == null) {
            return;
        }
        if (CommonUtil.isEmpty(teamName)) {
            return;
        }
        if (titleView != null) {
            titleView.setText(String.format(ResourceUtils.getString(R.string.nimo_star_popular_page_title), teamName));
        }
    }

    /**
     * Runs from initView, before any data is loaded, so teamName is normally still unset here and
     * the title is filled in later by updateTitle. The back icon finishes the screen.
     */
    private void initToolbar() {
        if (mToolbar == null) {
            return;
        }
        toolbarLayout = mToolbar.findViewById(R.id.common_toolbar_layout);
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.nimo_color_white_100));

        titleView = mToolbar.findViewById(R.id.common_toolbar_title);
        titleView.setTextColor(getResources().getColor(R.color.nimo_color_black_80));
        if (!CommonUtil.isEmpty(teamName)) {
            titleView.setText("" + teamName);
        }
        setRightIcon(getResources().getDrawable(2131231584));
        ImageView backIv = mToolbar.findViewById(R.id.common_toolbar_back);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void loadData() {
        // Loads with the current app language and the id from the extras, not the teamId field.
        String lang = LanguageUtil.getLanguage();
        LogUtil.logFormat("starWallTeamDetailActivity", "extra_teamId=%s", extraTeamId);
        mPresenter.loadDetail(extraTeamId, lang);
    }

    @Override
    public StarWallDetailPresenter createPresenter() {
        return new StarWallDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        // Flags and queued runnables are cleared before the base teardown, so no delayed replay
        // runs on a destroyed screen.
        singleAttentionLoginState = false;
        allAttentionLoginState = false;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading indicators cover the root layout.
        return rlt_root_star_wall;
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131492914;
    }


    /**
     * 初始化View的代码写在这个方法中
     */
    @Override
    protected void initView() {
        // The follow-all button starts visible. showDetail or showDetailError decides its state
        // once the load finishes.
        initToolbar();
        btn_full_attention.setVisibility(View.VISIBLE);
        btn_full_attention.setOnClickListener(this);
        // The adapter must exist before a response arrives, because showDetail ignores responses
        // while it is null.
        adapter = new StarWallDetailViewAdapter(this);
        mRcv_star_wall_detail.setAdapter(adapter);
        mRcv_star_wall_detail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemViewClickListener(this);
    }

    /**
     * Searches only attached children, so a member that is not on screen yields null. The argument
     * is a member item id, matched against adapter.getMemberItemId.
     */
    private StarWallFollowAnimButton findFollowButton(int anchorId) {
        int childCount = mRcv_star_wall_detail.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mRcv_star_wall_detail.getChildAt(i);
            int position = mRcv_star_wall_detail.getChildAdapterPosition(childView);
            RecyclerView.ViewHolder holder = mRcv_star_wall_detail.getChildViewHolder(childView);
            if (holder instanceof StarWallDetailViewAdapter.starWallMemberViewHolder) {
                int memberItemId = adapter.getMemberItemId(position);
                if (anchorId == memberItemId) {
                    return childView.findViewById(R.id.tv_star_wall_follow);
                }
            }
        }
        return null;
    }

    /**
     * Returns the adapter position of the attached member row with this item id, or -1 when no
     * such row is attached.
     */
    public int findPositionOfItem(int itemId) {
        int childCount = mRcv_star_wall_detail.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mRcv_star_wall_detail.getChildAt(i);
            RecyclerView.ViewHolder holder = mRcv_star_wall_detail.getChildViewHolder(childView);
            if (holder instanceof StarWallDetailViewAdapter.starWallMemberViewHolder
                    && itemId == adapter.getMemberItemId(holder.getAdapterPosition())) {
                return holder.getAdapterPosition();
            }
        }
        return -1;
    }

    /**
     * Sends a follow for each member not yet marked followed. The login check happens in the
     * callers, onClick and the replay in showDetail.
     */
    private void followAllMembers() {
        if (memberList != null &&
                memberList.size() > 0) {
            for (StarWallDetailBean.DataBean.MemberListBean bean : memberList) {
                long udbUserId = bean.getUdbUserId();
                currentItemId = (int) bean.getItemId();
                if (!bean.isFollow()) {
                    followAnchor(currentItemId, udbUserId);
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_wall_detail_layout;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    /**
     * Pull-to-refresh is off and the retry and loading hooks do nothing. The page loads in
     * loadData and reloads only after a login result.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    protected void onRetry(int type) {

    }

    protected void onLoadingStart() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void onItemFollowClick(int position, StarWallDetailBean.DataBean.MemberListBean bean,final View animView) {
        // Saves the tapped member and its button so the follow can be replayed after a login round
        // trip.
        clickedUserId = bean.getUdbUserId();
        clickedPosition = position;
        clickedItemId = (int) bean.getItemId();
        clickedFollowButton = ((StarWallFollowAnimButton) animView);
        // The tracking event fires on every tap, logged in or not.
        trackFollow(clickedUserId);
        followWithLogin(clickedItemId, clickedUserId, clickedFollowButton);
    }

    private void trackFollow(long starId) {
        Map<String, String> params = new HashMap<>();
        params.put("result", String.valueOf(starId));
        DataTrackerManager.getInstance().trackEvent("app_teampage_follow", params);
    }

    /**
     * The first argument is a member item id (callers pass clickedItemId) and anchorId is the
     * member's udb user id. The item id is what memberList and the adapter are updated by.
     */
    private void followWithLogin(final int position, final long anchorId, final StarWallFollowAnimButton animButton) {

        // When logged out, nothing is sent. Login is launched with REQUEST_LOGIN_SINGLE, and
        // onActivityResult resumes from there.
        if (UserMgr.getInstance().isLogged()) {
            final long udbUserId = UserMgr.getInstance().getUdbId();
            //首添加打开通知策略
            if (!NotificationsUtils.areNotificationsEnabled(this)) {
                // The permission prompt appears when notifications are off, but the follow request
                // is sent either way.
                NotificationsUtils.showPermissionDialog(this);
            }

            LivingRoomUtil.followAnchor(anchorId, udbUserId, 0, starWallSource, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    // memberList and the adapter change only after the button's animation
                    // finishes, and only on a successful result with a non-null button.
                    if (result.isSuccess()) {
                        if (animButton!=null){
                            animButton.startAnimation();
                            animButton.setOnAnimFinishListener(new StarWallFollowAnimButton.OnAnimFinishListener() {
                                @Override
                                public void onAnimFinish() {
                                    animButton.reset();
                                    StarWallTeamDetailActivity.this.setMemberFollow(position, true);
                                    adapter.updateMemberFollow(position, true);
                                }
                            });
                        }

                    }
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "star_wall_detail");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_SINGLE, bundle);
        }
    }

    /**
     * Called from followAllMembers. The first argument is a member item id, used both to find the
     * visible row and to update the follow flags.
     */
    private void followAnchor(final int position, final long anchorId) {
        final long udbUserId = UserMgr.getInstance().getUdbId();

        // The row is looked up once, before the request. A member not on screen at that moment
        // takes the non-animated branch in the callback.
        final StarWallFollowAnimButton followButton = findFollowButton(position);
        // A member still awaiting a response is skipped, so repeated follow-all rounds keep at
        // most one request per user id in flight.
        if (pendingFollowIds.contains(anchorId)) {
            return;
        }
        LogUtil.logFormat("pzy", "anchorId=%s", anchorId);
        pendingFollowIds.add(anchorId);

        //首添加打开通知策略
        if (!NotificationsUtils.areNotificationsEnabled(this)) {
            NotificationsUtils.showPermissionDialog(this);
        }

        LivingRoomUtil.followAnchor(anchorId, udbUserId, 0, starWallSource, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) throws Exception {
                // The pending mark is removed first, whatever the result, so a later follow-all
                // round can send that member again.
                pendingFollowIds.remove(anchorId);
                if (result.isSuccess()) {
                    if (followButton != null) {
                        followButton.startAnimation();
                        followButton.setOnAnimFinishListener(new StarWallFollowAnimButton.OnAnimFinishListener() {
                            @Override
                            public void onAnimFinish() {
                                followButton.reset();
                                adapter.updateMemberFollow(position, true);
                                setMemberFollow(position, true);
                            }
                        });
                    } else {
                        // With no row found, the follow state is applied at once, without
                        // animation.
                        adapter.setMemberFollow(position, true);
                        setMemberFollow(position, true);
                    }

                }
            }
        });
    }

    /**
     * Marks the first member whose item id matches, then shows follow-all only while someone is
     * unfollowed. An empty list leaves the button untouched.
     */
    public void setMemberFollow(int position, boolean isfollow) {
        if (memberList != null &&
                memberList.size() > 0) {
            for (StarWallDetailBean.DataBean.MemberListBean bean : memberList) {
                if (bean.getItemId() == position) {
                    bean.setFollow(isfollow);
                    break;
                }
            }
            boolean b = hasUnfollowedMember(memberList);
            if (b && btn_full_attention != null) {
                btn_full_attention.setVisibility(View.VISIBLE);
            } else {
                btn_full_attention.setVisibility(View.GONE);
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOGIN_SINGLE:
                if (resultCode == RESULT_OK) {
                    singleAttentionLoginState = true;
                    reloadDetail();
                }
                break;
            case REQUEST_LOGIN_ALL:
                if (resultCode == RESULT_OK) {
                    allAttentionLoginState = true;
                    reloadDetail();
                }
                break;
        }
    }

    private void reloadDetail() {
        // Reloads by the extras id, the same as loadData.
        mPresenter.loadDetail(extraTeamId, LanguageUtil.getLanguage());
    }

    @Override
    public void onClick(View v) {
        // Follow-all is tracked on every tap. A logged-out user goes to login with
        // REQUEST_LOGIN_ALL instead.
        if (v.getId() == R.id.btn_full_attention) {
            trackFollowAll();
            if (UserMgr.getInstance().isLogged()) {
                // Repeated follow-all taps are gated by a 2500 ms lock. When it returns false,
                // the tap is ignored.
                if (Lock.tryAcquireWithInterval(2500)) {
                    followAllMembers();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "star_wall_detail");
                LoginUtil.launchLogin(this, REQUEST_LOGIN_ALL, bundle);
            }
        }
    }

    private void trackFollowAll() {
        // teamId is 0 until a load succeeds, so a tap before then reports 0.
        if (!CommonUtil.isEmpty(String.valueOf(teamId))) {
            Map<String, String> params = new HashMap<>();
            params.put("result", String.valueOf(teamId));
            DataTrackerManager.getInstance().trackEvent("app_teampage_allfollow", params);
        }
    }
}
