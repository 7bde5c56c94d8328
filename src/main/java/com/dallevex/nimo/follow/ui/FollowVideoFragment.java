/*
 * Shows the logged-in user's follow feed in a snap-play list and switches between two feed
 * filters, TYPE_VIDEO_AND_POST and TYPE_VIDEO. Pull-to-refresh clears syncKey and requests a first
 * page, while load-more sends the saved syncKey. One LiveData observer handles both kinds of
 * reply: it clears the adapter only when syncKey is null, appends the non-null items and then
 * stores the new syncKey. Row taps arrive through IClickListener and either open the player, the
 * post detail page, the living room or the image album, or send a like through the view model. A
 * second observer applies the like result. Login changes swap a login header in place of the list,
 * and bus events trigger a refresh or patch a row's counts.
 */
package com.dallevex.nimo.follow.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.LoginView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.follow.ui.adapter.FollowVideoAdapter;
import com.dallevex.nimo.follow.ui.event.FollowDynamicClickEvent;
import com.dallevex.nimo.follow.ui.view.IClickListener;
import com.dallevex.nimo.follow.ui.viewmodel.FollowVideoViewModel;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo;
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.VideoContentVo;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener for mRecyclerView. Both paths call
 * viewModel.getFollowPostFeed and share the single response observer set up in initViews.
 */
public class FollowVideoFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view)
    SnapPlayRecyclerView mRecyclerView;

    @BindView(R.id.root_container)
    ConstraintLayout mRoot;

    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;

    @BindView(R.id.video_text)
    TextView videoText;

    @BindView(R.id.all_text)
    TextView allText;

    @BindView(R.id.video_empty)
    TextView mVideoEmpty;

    private FollowVideoAdapter adapter;

    /**
     * Paging cursor from the last reply. While it is null, the next reply is handled as a first
     * page and replaces the rows. onRefresh resets it, and each non-null reply overwrites it.
     */
    private String syncKey;

    /**
     * Filter sent with every feed request. switchTab(false) flips it between the two constants
     * below, and loadData forces it back to TYPE_VIDEO_AND_POST.
     */
    private int tabType = TYPE_VIDEO_AND_POST;
    private static final int TYPE_VIDEO_AND_POST = 2;
    private static final int TYPE_VIDEO = 1;

    private FollowVideoViewModel viewModel;

    private CommonLoaderMoreView loadMoreView;

    /**
     * Set when a request is sent and cleared when any reply arrives. The filter switch ignores
     * taps while it is set.
     */
    private boolean loading = false;
    private LoginView loginView;
    private LinearLayoutManager layoutManager;
    private IClickListener clickListener;
    /**
     * Adapter row of the latest feed, child-action or long-click interaction. PersonalPostEvent
     * type 3 writes its counts to this row.
     */
    private int currentPosition = 0;

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_video;
    }

    @Override
    protected void initViews() {
        adapter = new FollowVideoAdapter(getActivity());
        // Without an item animator, stat and like updates redraw rows in place with no change
        // animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRecycleViewAdapter(adapter);
        // Besides showing end and empty states, the footer's status is the guard in onLoadMore
        // against overlapping page requests.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();

        // The ViewModel is scoped to this fragment, so the observers below follow the fragment's
        // lifecycle.
        viewModel = ViewModelProviders.of(this).get(FollowVideoViewModel.class);
        viewModel.getFollowPostFeedData().observe(this, new Observer<GetFollowPostFeedRsp>() {
            @Override
            public void onChanged(GetFollowPostFeedRsp rsp) {
                // Every reply, including a null one, ends the loading state and hides the spinner
                // and footer before any other check. This includes replies that reach a logged-out
                // user.
                loading = false;
                mRecyclerView.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                //没有登陆不做其他判断，避免其他问题
                if (!UserMgr.getInstance().isLoggedIn()) {
                    return;
                }
                if (rsp != null) {
                    // A null syncKey marks a first page, so the old rows are dropped. The first
                    // item's createTime becomes the read time, both in the view model and in the
                    // home_preference store.
                    if (syncKey == null) {
                        adapter.clearData();
                        if (rsp.content != null && !rsp.content.isEmpty() && rsp.content.get(0) != null) {
                            int read_time = rsp.content.get(0).createTime;
                            FollowVideoViewModel.Companion.setFollowReadTime(read_time);
                            SharedPreferenceManager.putInt("home_preference", "follow_dynamic_read_time", read_time);
                        }
                    }

                    if (rsp.content != null) { // 去掉脏数据
                        ArrayList<BusinessInformationFeedVo> list = new ArrayList<>();
                        // Each non-null entry is wrapped in BusinessInformationFeedVo. For
                        // example, a page of [a, null, b] appends two rows.
                        for (int i = 0; i < rsp.content.size(); i++) {
                            if (rsp.content.get(i) != null) {
                                list.add(new BusinessInformationFeedVo(rsp.content.get(i)));
                            }
                        }
                        adapter.addData(list);
                    }

                    // A hasMore of 0 turns paging off and leaves the footer showing its
                    // end-of-list tips.
                    if (rsp.hasMore == 0) {
                        mRecyclerView.setLoadMoreEnabled(false);
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                    }

                    // The count is taken after appending, so an empty later page keeps existing
                    // rows visible. A list with no rows overrides the tips: paging stays off, the
                    // footer is hidden and the empty text shows instead.
                    if (adapter.getItemCount() == 0) {
                        mRecyclerView.setLoadMoreEnabled(false);
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                        mVideoEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mVideoEmpty.setVisibility(View.GONE);
                    }

                    // The cursor is stored after the rows are applied, so the next onLoadMore
                    // continues from this page. If rsp.syncKey is null, the next reply is handled
                    // as a first page again.
                    syncKey = rsp.syncKey;
                    // A non-empty message is only logged. Any rows in the same reply have already
                    // been shown above.
                    if (!TextUtils.isEmpty(rsp.message)) {
                        LogUtil.e("FollowVideoFragment", "getFollowPostFeed error msg: " + rsp.message);
                    }
                } else {
                    // A null reply shows the base fragment's loading state with a retry listener.
                    // The retry hides that state through hideLoading2 and sets the list refreshing
                    // again.
                    toggleLoading(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideLoading2();
                            mRecyclerView.setRefreshing(true);
                        }
                    });
                }
            }
        });

        if (viewModel.getLikeOrFavorData() != null) {
            viewModel.getLikeOrFavorData().observe(this, new Observer<LikeOrFavorRsp>() {
                @Override
                public void onChanged(LikeOrFavorRsp rsp) {
                    if (rsp == null) return;
                    // The adapter row changes only on success. The click report is sent for
                    // failures too.
                    if (!rsp.isFail()) {
                        adapter.updateFavorStatus(rsp.getContentId(), rsp.isPost(), rsp.isLike());
                    }

                    //点赞
                    String likeAction = !rsp.isLike() ? "cancel" : "like";
                    // For example, a successful unlike gives action "cancel". Any failed request
                    // reports "fail" whatever isLike returns.
                    String action = rsp.isFail() ? "fail": likeAction;
                    FollowVideoAdapter.reportClick("usr/click/like/post_card", rsp.getData(), rsp.getDynamicType(),
                            action, BasePersonalDynamicAdapter.Companion.getSourceName(2));
                }
            });
        }
        // Each callback catches and prints its own exceptions. The feed, child-action and
        // long-click callbacks record the row in currentPosition before acting; the child-click
        // and image callbacks do not.
        clickListener = new IClickListener() {
            @Override
            public void onFeedClick(InformationFeedVo informationFeedVo, int position, int status) {
                try {
                    currentPosition = position;
                    toggleLike(informationFeedVo, position, status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFeedChildAction(InformationFeedVo informationFeedVo, int position, int positionId, int playStatus, int uim) {
                try {
                    // The row recorded here is positionId. position goes on to openVideoDemand as
                    // the player's share type argument.
                    currentPosition = positionId;
                    openVideoDemand(informationFeedVo, position, positionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFeedLongClick(InformationFeedVo informationFeedVo, int position, int layerType, int clickUIM) {
                try {
                    currentPosition = position;
                    onCommentClick(informationFeedVo, position, layerType, clickUIM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFeedChildClick(InformationFeedVo informationFeedVo,  int position, int postInfoType, int source) {
                openAnchorRoom(informationFeedVo, postInfoType);
            }

            @Override
            public void onFeedImagesClick(InformationFeedVo informationFeedVo, ArrayList<String> list, int position) {
                try {
                    Bundle bundle = new Bundle();
                    // The album page gets the image URLs (an empty list when null), is_uri set to
                    // false and the tapped image index as nowPosition.
                    bundle.putStringArrayList("picture_list", list == null ? new ArrayList<>() : list);
                    bundle.putBoolean("is_uri", false);
                    bundle.putInt("nowPosition", position);
                    PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity", bundle);

                    InformationFeedVo data = null;
                    String contendID = "";
                    int postSource = 0;
                    String hashId = "";
                    if (informationFeedVo != null) {
                        data = informationFeedVo;
                        contendID = data.contentId;
                        postSource = data.postSource;
                        hashId = data.hashTagVo != null ? data.hashTagVo.hashTagId : "";
                        String imageType = "2";
                        long anchorUid = 0;
                        try {
                            // An authorId that is not a number leaves anchorUid at 0, and the
                            // report is still sent.
                            anchorUid = Long.parseLong(data.authorId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // position is zero-based, so the report gets position + 1. Tapping the
                        // first image reports 1.
                        PersonalDataReport.Companion.reportPostExposure("usr/click/picture/post_card", anchorUid, contendID, imageType, AppProvider.getAppInfo().getLanguage(), position + 1,
                                BasePersonalDynamicAdapter.Companion.getSourceName(2), postSource, hashId, data.tagIdList, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The adapter sends every row interaction through this listener, so it has to be set after
        // the listener is built above.
        adapter.setClickListener(clickListener);
        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while a request is pending. Otherwise switchTab(false) flips
                // the filter and starts a refresh.
                if (!loading) {
                    switchTab(false);
                }
            }
        });

    }

    /**
     * Opens the living room activity by class name, with roomId taken from nimoId and anchorId
     * parsed from authorId. A null bean or authorId, or an authorId that fails to parse, returns
     * before any navigation or report.
     */
    private void openAnchorRoom(InformationFeedVo bean, int postInfoType) {
        if (bean == null || bean.authorId == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "follow_list");
        bundle.putLong("roomId", bean.nimoId);
        try {
            bundle.putLong("anchorId", Long.parseLong(bean.authorId));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity(), intent);

        FollowVideoAdapter.reportClick("usr/click/avatar/post_card", bean, postInfoType, "",
                BasePersonalDynamicAdapter.Companion.getSourceName(2));

    }

    /**
     * With isForce, only the field is reset, with no scroll, restyle or refresh; loadData starts
     * the refresh itself. Otherwise the list scrolls to the top, the filter flips, the chips are
     * restyled and a refresh starts.
     */
    private void switchTab(boolean isForce) {
        if (isForce) {
            tabType = TYPE_VIDEO_AND_POST;
        } else {
            scrollToTop();
            if (tabType == TYPE_VIDEO_AND_POST) {
                tabType = TYPE_VIDEO;
            } else {
                tabType = TYPE_VIDEO_AND_POST;
            }
            updateTabStyle();
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(true);
            }
        }
    }

    /**
     * The selected chip gets white text on the rounded drawable, and the other gets grey text on a
     * transparent background. It returns early while the fragment has no context.
     */
    private void updateTabStyle() {
        if (getContext() == null) {
            return;
        }
        Resources res = getContext().getResources();
        if (res == null) {
            return;
        }
        if (tabType == TYPE_VIDEO_AND_POST) {
            allText.setTextColor(res.getColor(com.dallevex.nimo.R.color.white));
            allText.setBackground(res.getDrawable(com.dallevex.nimo.R.drawable.bg_622df7_12_radius));
            videoText.setTextColor(res.getColor(com.dallevex.nimo.R.color.color_999999));
            videoText.setBackgroundColor(res.getColor(com.dallevex.nimo.R.color.color_transparent));
        } else {
            allText.setTextColor(res.getColor(com.dallevex.nimo.R.color.color_999999));
            allText.setBackgroundColor(res.getColor(com.dallevex.nimo.R.color.color_transparent));
            videoText.setTextColor(res.getColor(com.dallevex.nimo.R.color.white));
            videoText.setBackground(res.getDrawable(com.dallevex.nimo.R.drawable.bg_622df7_12_radius));
        }

    }

    private void scrollToTop() {
        // scrollToPosition(0) is skipped when the adapter is empty.
        if (mRecyclerView != null && adapter != null) {
            int size = adapter.getItemCount();
            if (size > 0) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
    @Override
    public AbsBasePresenter createPresenter() {
        // There is no presenter; all feed and like data come through FollowVideoViewModel.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the logged-out case is handled here: the login header replaces the list and the
        // filter switch is hidden. Returning to logged in is handled by onEventCenter.
        if (!UserMgr.getInstance().isLoggedIn()) {
            showLoginHeader();
            if (switchLayout != null) {
                switchLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The LoginView constructor needs an activity, hence the early return. One LoginView instance
     * is reused across calls. Rows, empty text and footer are cleared so only the login prompt
     * remains.
     */
    private void showLoginHeader() {
        if (getActivity() == null) {
            return;
        }
        if (loginView == null) {
            loginView = new LoginView("follow", getActivity());
        }
        mRecyclerView.setHeaderView(loginView);
        if (adapter != null) {
            adapter.clearData();
        }
        mVideoEmpty.setVisibility(View.GONE);
        if (loadMoreView != null) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        }
    }


    /**
     * Does nothing for posts without videoContentVo. The player bundle is built from the video
     * fields, then positionId and contentId are added to it.
     */
    private void openVideoDemand(InformationFeedVo bean, int shareType, int positionId) {
        if (bean == null) {
            return;
        }
        VideoContentVo videoVo = bean.videoContentVo;
        if (videoVo != null) {
            Bundle bundle = DemandPlayerActivity.buildArguments(videoVo.videoUrl, videoVo.resourceId, videoVo.title, videoVo.businessType,
                    videoVo.cdnFlag, videoVo.videoResolution, videoVo.roomId, videoVo.anchorId, 0L,
                    "follow_post", shareType, "", "", 0, 0);
            bundle.putInt("positionId", positionId);
            bundle.putString("contentId", bean.contentId);
            DemandPlayerActivity.startWithBundle(getContext(), bundle);

            String resourceId = videoVo.resourceId;
            // Strips a leading v- or V- for the report only. For example, v-12345 becomes 12345,
            // while a bare "v-" of length 2 is kept.
            if (resourceId != null && resourceId.length() > 2 &&
                    (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2);
            }
            String tpId = bean.hashTagVo != null ? bean.hashTagVo.hashTagId : "";
            long anchorUid = 0;
            if (bean.authorId != null) {
                // A non-numeric authorId makes parseLong throw after the player has started. The
                // exception is caught by the try block in onFeedChildAction.
                anchorUid = Long.parseLong(bean.authorId);
            }
            PersonalDataReport.Companion.reportPostClick("usr/click/post_card", anchorUid, bean.getContentId(),
                    "3", AppProvider.getAppInfo().getLanguage(),
                    resourceId, BasePersonalDynamicAdapter.Companion.getSourceName(2), bean.getPostSource(),
                    tpId, bean.tagIdList, "");
        }
    }

    /**
     * The post detail page opens before any report. Any exception, including a non-numeric
     * authorId, is caught here after navigation has already happened.
     */
    private void onCommentClick(InformationFeedVo bean, int position, int layerType, int clickUIM) {
        if (bean == null) {
            return;
        }
        try {
            currentPosition = position;
            openPostDetail(bean.contentId);
            // layerType 11 sends an extra comment report before the common post-card report below.
            if (layerType == 11) {
                PersonalDataReport.Companion.reportComments("usr/click/post/comment", Long.parseLong(bean.authorId),
                        bean.commentCount, UserMgr.getInstance().getUdbUserId());
            }
            String resourceId = "";
            if (bean.videoContentVo != null) {
                resourceId = bean.videoContentVo.resourceId;
            }
            if (resourceId != null && resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))){
                resourceId = resourceId.substring(2);
            }
            String tagId = "";
            if (bean.hashTagVo != null && bean.hashTagVo.hashTagId != null) {
                tagId = bean.hashTagVo.hashTagId;
            }
            long anchorUid = 0;
            if (bean.authorId != null) {
                anchorUid = Long.parseLong(bean.authorId);
            }
            // postType stays "2" only when clickUIM is 101; every other value gives "1".
            String postType = "2";
            if (clickUIM != 101) {
                postType = "1";
            }
            PersonalDataReport.Companion.reportPostClickWithPosition("usr/click/post_card", anchorUid, bean.contentId,
                    postType, AppProvider.getAppInfo().getLanguage(), resourceId,BasePersonalDynamicAdapter.Companion.getSourceName(2),
                    bean.postSource, tagId, bean.tagIdList, "", position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPostDetail(String contentId) {
        // Produces POST_DETAIL_LINK/<contentId>?from=<source name>. UrlUtil then appends the
        // common query parameters before the web page opens.
        String postDetailH5Link = Constant.POST_DETAIL_LINK + "/" + contentId + "?from=" + BasePersonalDynamicAdapter.Companion.getSourceName(2);
        postDetailH5Link = UrlUtil.appendCommonParams(postDetailH5Link);
        WebBrowserActivity.startPage(getContext(), postDetailH5Link, "");
    }

    @Override
    protected void loadData() {
        // Logged-in users get the filter reset and a refresh. Logged-out users send no request
        // here; their login header comes from onResume or onEventCenter.
        if (UserMgr.getInstance().isLoggedIn()) {
            switchTab(true);
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void onVisible() {
        // Checking that the first row is on screen stops an automatic refresh from moving a user
        // who has scrolled down.
        if (UserMgr.getInstance().isLoggedIn()) {
            // Refresh when the list is at the top and the parent shows the follow badge
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0
                    && getParentFragment() instanceof FollowFragment) {
                if (((FollowFragment) getParentFragment()).followBadgeView != null
                        && ((FollowFragment) getParentFragment()).followBadgeView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setRefreshing(true);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The cursor is reset so the reply replaces the rows. Paging is re-enabled after a hasMore
        // of 0 or an empty list turned it off, and the parent FollowFragment is asked to clear its
        // follow-post badge.
        syncKey = null;
        loading = true;
        viewModel.getFollowPostFeed(tabType, null);
        mRecyclerView.setLoadMoreEnabled(true);
        if (getParentFragment() instanceof FollowFragment) {
            ((FollowFragment)getParentFragment()).clearFollowPostBadge();
        }
    }

    @Override
    public void onLoadMore() {
        CommonLoaderMoreView.Status status = loadMoreView.getStatus();
        // LOADING blocks a second page request while one is pending. The observer sets the footer
        // to GONE when the reply arrives, which allows this check to pass again.
        if (status != CommonLoaderMoreView.Status.LOADING) {
            loading = true;
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.getFollowPostFeed(tabType, syncKey);
        }
    }

    @Override
    public void onScrollUpdate(int firstVisibleItem, int totalItemCount, boolean isVisibleBottom) {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Reacts only to event code 1, and only while the fragment is added. Logged in: the login
        // header is removed, a refresh starts if the fragment is visible, and the switch shows.
        // Logged out: same as onResume's logged-out branch.
        if(isAdded() && eventCenter.getCode() == 1) {
            if (UserMgr.getInstance().isLoggedIn()) {
                if (loginView != null) {
                    mRecyclerView.removeHeaderView(loginView);
                }
                if(isVisibleToUser) {
                    mRecyclerView.setRefreshing(true);
                }
                if (switchLayout != null) {
                    switchLayout.setVisibility(View.VISIBLE);
                }
            } else {
                showLoginHeader();
                if (switchLayout != null) {
                    switchLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mRoot;
    }

    /**
     * A favor of 0 sends a like; any other value sends an unlike. A post with postTypeList
     * containing 3 but not 2 is handled as a video post and uses the video resourceId instead of
     * contentId. The result comes back through the like observer in initViews. Logged-out users or
     * a null bean get the login_first toast.
     */
    private void toggleLike(InformationFeedVo bean, int position, int status) {
        try {
            if (UserMgr.getInstance().isLoggedIn() && bean != null) {
                boolean isLikeFlag = bean.favor == 0;
                boolean isVideoPost = bean.postTypeList.contains(3) && !bean.postTypeList.contains(2);
                if (isLikeFlag) {
                    if (isVideoPost) {
                        viewModel.likeVideo(UserMgr.getInstance().getUdbUserId(), bean.videoContentVo.resourceId, bean, status);
                    } else {
                        viewModel.likeTopic(UserMgr.getInstance().getUdbUserId(), bean.contentId, bean, status);
                    }
                } else {
                    if (isVideoPost) {
                        viewModel.unlikeVideo(UserMgr.getInstance().getUdbUserId(), bean.videoContentVo.resourceId, bean, status);
                    } else {
                        viewModel.unlikeTopic(UserMgr.getInstance().getUdbUserId(), bean.contentId, bean, status);
                    }
                }
            } else {
                ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Refreshes when the page started by onEventClick with request code 2035 returns result
        // 1000, provided the fragment is still added and its activity alive.
        if (requestCode == 2035 && resultCode == 1000) {
            if (mRecyclerView != null && isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                mRecyclerView.setRefreshing(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClick(FollowDynamicClickEvent event) {
        // Event type 1 from a logged-in user opens the personal post page for a result, using
        // request code 2035, which onActivityResult handles.
        if (event != null) {
            if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())
                    && event.getType() == 1 && UserMgr.getInstance().isLoggedIn()) {
                PageFly.startFragmentPageForResult(this, "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity", new Bundle(), 2035);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalPostEvent(PersonalPostEvent event) {
        // Both handled types patch a row's like state and counts in place without reloading, with
        // the long counts cast to int. Each checks that the event's position is within the
        // adapter's range. Other types are ignored.
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || !isAdded()) {
            return;
        }
        if (event != null && adapter != null) {
            try {
                switch (event.getType()) {
                    case 2:
                        if (event.getPosition() >= 0 && event.getPosition() < adapter.getItemCount()) {
                            adapter.updateStats(event.getPosition(), event.getContentId(),
                                    event.isLike(), (int)event.getLikeCount(), (int)event.getCommentCount());
                        }
                        break;
                    case 3:
                        if (event.getPosition() >= 0 && event.getPosition() < adapter.getItemCount()) {
                            // Type 3 writes to currentPosition, the row last recorded by the click
                            // listener, instead of the event's position.
                            adapter.updateStats(currentPosition, event.getContentId(),
                                    event.isLike(), (int)event.getLikeCount(), (int)event.getCommentCount());
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
