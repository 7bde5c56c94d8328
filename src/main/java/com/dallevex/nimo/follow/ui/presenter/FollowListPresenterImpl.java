/*
 * Drives the follow list screen. refreshFollowList fetches the whole followed-anchor list, counts
 * the entries flagged isFillInfo, treats that many leading entries as filled, and shows them.
 * loadMoreFollowList then fills the next slice of up to 40 entries by sending their ids and
 * copying the returned room details into them. Both share anchors, filledCount and the loading
 * guard, which blocks one request while the other is in flight. After each successful refresh,
 * DialogEjectManager may show a dialog unless ejectDialogShown is set. Every subscription is
 * registered through addDisposable.
 */
package com.dallevex.nimo.follow.ui.presenter;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.follow.ui.view.IFollowListView;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.repository.account.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl;
import com.dallevex.nimo.repository.follow.model.IFollowListModel;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.repository.follow.request.RecommendAnchorRequest;
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FollowListPresenterImpl extends AbsFollowListPresenter {
    /**
     * The full list from the latest refresh; load-more mutates its entries in place.
     */
    private List<AnchorInfoBean> anchors;
    /**
     * Set before a refresh or load-more request and cleared in its callbacks, so overlapping calls
     * are ignored.
     */
    private boolean loading = false;
    /**
     * How many leading entries of anchors carry display details, which is also the index where the
     * next load-more slice starts.
     */
    private int filledCount = 0;
    private static final int PAGE_SIZE = 40;
    /**
     * When true, the next successful refresh skips the dialogs, and that refresh resets the flag
     * to false.
     */
    private boolean ejectDialogShown = false;

    private IFollowListModel model;

    public boolean getEjectDialogShown() {
        return ejectDialogShown;
    }

    public void setEjectDialogShown(boolean ejectDialogShown) {
        this.ejectDialogShown = ejectDialogShown;
    }

    public FollowListPresenterImpl() {
        model = new FollowListModelImpl();
    }

    @Override
    public void loadRecommendAnchors(RecommendAnchorRequest requestParam) {
        final IFollowListView listView = getView();
        LogUtil.e("HomeData", "Request 5===============");
        if (listView != null) {
            // When offline, the view gets onNetworkRetry(null) and no request is made.
            if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                listView.onNetworkRetry(null);
                return;
            }
            addDisposable(model.getRecommendAnchors(requestParam)
                    .subscribe(new Consumer<RecommendAnchorBean>() {
                        @Override
                        public void accept(RecommendAnchorBean bean) throws Exception {
                            // Results are shown only when data and content are present; errors are
                            // only logged and the view is not told.
                            if (bean != null && bean.getData() != null
                                    && bean.getData().getContent() != null
                                    && listView != null) {
                                listView.showRecommendAnchors(bean.getData().getContent());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.e("HomeData", "getRecommendAnchorList " + throwable.getMessage());
                        }
                    }));
        }
    }


    /**
     * Passes userId, pageSize and page straight to LivingRoomUtil.followAnchor with source
     * "follow_lists", and reports the outcome through showFollowResult.
     */
    @Override
    public void loadFollowList(long userId, long pageSize, long page) {
        final IFollowListView listView = getView();
        if (listView != null) {
            addDisposable(LivingRoomUtil.followAnchor(userId, pageSize
                    , page, "follow_lists", new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResponse) throws Exception {
                            listView.showFollowResult(followResponse);
                        }
                    }));
        }
    }

    /**
     * Calls LivingRoomUtil.unfollowAnchor with gameId and roomId under source "game", and reports the
     * outcome through showUnfollowResult.
     */
    @Override
    public void loadGameAnchors(long gameId, long roomId) {
        final IFollowListView listView = getView();
        if (listView != null) {
            addDisposable(LivingRoomUtil.unfollowAnchor(gameId, roomId, "game",
                    new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResponse) throws Exception {
                            listView.showUnfollowResult(followResponse);
                        }
                    }));
        }
    }

    @Override
    public void refreshFollowList(final RefreshFollowListRequest refreshFollowListRequest) {
        final IFollowListView listView = getView();

        LogUtil.e("HomeData", "Request 6===============");
        if (listView != null) {
            // When offline, the view gets the retry prompt and the empty view, and no request is
            // made.
            if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                listView.onNetworkRetry(null);
                listView.showEmptyView();
                return;
            }

            // Only a switch value of exactly 1 enables the gray-release flag passed to
            // refreshFollowList2.
            boolean isGrayRelease = ABTestManager.getInstance().getSwitchValue("follow_signal_gray_release") == 1;


            // Calls made while logged out or while a request is in flight are silently ignored.
            if (UserMgr.getInstance().isLogin() && !loading) {

                if (anchors != null) {
                    anchors.clear();
                }
                loading = true;

                addDisposable(model
                        .refreshFollowList2(isGrayRelease)
                        .subscribe(new Consumer<RefreshFollowListBean>() {
                            @Override
                            public void accept(RefreshFollowListBean refreshFollowListBean) throws Exception {
                                if (refreshFollowListBean != null && refreshFollowListBean.getData() != null
                                        && refreshFollowListBean.getData().getList() != null) {
                                    anchors = refreshFollowListBean.getData().getList();
                                    int count = 0;
                                    // For a list of 60 with 25 flagged entries, filledCount
                                    // becomes 25 and showAnchorPage receives the first 25 entries.
                                    for (int i = 0; i < anchors.size(); i++) {
                                        if (anchors.get(i).isFillInfo()) {
                                            count++;
                                        }
                                    }

                                    filledCount = count;

                                    // The arguments are online count, offline count, total
                                    // followed count and the filled prefix, passed as a subList
                                    // view backed by anchors.
                                    listView
                                            .showAnchorPage(refreshFollowListBean.getData().getOnLiveCount(),
                                                    refreshFollowListBean.getData().getOffLiveCount(),
                                                    anchors.size(), anchors.subList(0, filledCount));
                                    listView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                                    loading = false;

                                    // If exactly 5 entries are filled, dialog type 1 is shown.
                                    // Otherwise, if the list grew past lastFollowCount, type 0 is
                                    // shown; for example, 12 follows against a previous 10 with 3
                                    // filled gives type 0. Either way, the count is then saved and
                                    // the flag reset.
                                    if(!ejectDialogShown && filledCount == 5)
                                    {
                                        DialogEjectManager.showEjectDialog(null, 1);
                                    }
                                    else if(!ejectDialogShown && anchors.size() > DialogEjectManager.lastFollowCount)
                                    {
                                        DialogEjectManager.showEjectDialog(null, 0);
                                    }
                                    DialogEjectManager.lastFollowCount = anchors.size();
                                    ejectDialogShown = false;
                                }
                                // Runs after every successful response, including when the data is
                                // missing.
                                listView.showEmptyView();
                                loading = false;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loading = false;
                                // The error code is turned into a string for onLoadFailed, and the
                                // flag is cleared so a later refresh can run.
                                listView.onLoadFailed(ErrorCode.fromThrowable(throwable) + "");

                                listView.showEmptyView();
                            }
                        }));

            }
        }
    }

    @Override
    public void loadMoreFollowList(final LoadMoreFollowListRequest loadMoreFollowListRequest) {
        final IFollowListView listView = getView();
        if (listView != null) {
            // A load-more needs an earlier refresh, a login and no request in flight.
            if (anchors != null && UserMgr.getInstance().isLogin() && !loading) {
                // Once every entry is filled, there is nothing left to fetch.
                if (filledCount >= anchors.size()) {
                    listView.showEmptyView();
                    listView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                } else {
                    List<AnchorInfoBean> fillAnchors;
                    // With 100 anchors and 40 filled, the slice is 40..80; with 80 filled, 80 + 40
                    // >= 100, so the slice is 80..100.
                    if (filledCount + PAGE_SIZE >= anchors.size()) {
                        fillAnchors = anchors.subList(filledCount, anchors.size());
                    } else {
                        fillAnchors = anchors.subList(filledCount, filledCount + PAGE_SIZE);
                    }
                    // The slice shares its elements with anchors, so the setters below also update
                    // the stored list.
                    final List<AnchorInfoBean> pageAnchors = fillAnchors;
                    final String ids = joinAnchorIds(pageAnchors);
                    // The ids go out comma-joined, so the server can answer for exactly this
                    // slice.
                    loadMoreFollowListRequest.setIds(ids);
                    loading = true;

                    addDisposable(model
                            .loadMoreFollowList(loadMoreFollowListRequest)
                            .subscribe(new Consumer<FillLoadMoreFollowListBean>() {
                                @Override
                                public void accept(FillLoadMoreFollowListBean fillLoadMoreFollowListBean) throws Exception {

                                    // The flag is cleared first, so it is released even when the
                                    // data is unusable.
                                    loading = false;
                                    listView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                                    if (fillLoadMoreFollowListBean != null && fillLoadMoreFollowListBean.getData()
                                            != null && fillLoadMoreFollowListBean.getData().getLiveRoomViewList() != null) {
                                        if (anchors != null) {
                                            List<RoomBean> liveRoomViewList = fillLoadMoreFollowListBean.getData().getLiveRoomViewList();
                                            // Each anchor is matched to a returned room by anchor
                                            // id, and the first match's details are copied.
                                            // Anchors with no match keep their old fields but are
                                            // still counted as filled below.
                                            for (int i = 0; i < pageAnchors.size(); i++) {
                                                for (int j = 0; j < liveRoomViewList.size(); j++) {
                                                    AnchorInfoBean anchorInfoBean = pageAnchors.get(i);

                                                    long anchorId = anchorInfoBean.getAnchorID();
                                                    if (anchorId == liveRoomViewList.get(j).getAnchorId()) {
                                                        String anchorImage = liveRoomViewList.get(j).getAnchorAvatarUrl();
                                                        anchorInfoBean.setAnchorImage(anchorImage);

                                                        String anchorName = liveRoomViewList.get(j).getAnchorName();
                                                        anchorInfoBean.setAnchorName(anchorName);

                                                        String roomName = liveRoomViewList.get(j).getRoomTheme();
                                                        anchorInfoBean.setRoomName(roomName);

                                                        String typeName = liveRoomViewList.get(j).getRoomTypeName();
                                                        anchorInfoBean.setTypeLabel(typeName);

                                                        List<HomeRoomScreenShotBean> roomImage = liveRoomViewList.get(j).getRoomScreenshots();
                                                        anchorInfoBean.setRoomImage(roomImage);

                                                        break;
                                                    }
                                                }
                                            }

                                            // filledCount advances by the slice size, however many
                                            // rooms matched.
                                            filledCount = filledCount + pageAnchors.size();

                                            listView.showFollowedAnchors(pageAnchors);
                                        }

                                    }

                                    listView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure, filledCount is unchanged, so the next load-more
                                    // asks for the same slice again.
                                    loading = false;
                                    listView.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);

                                }
                            }));

                }

            }
        }
    }

    /**
     * Ids 11, 22 and 33 give "11,22,33"; a null or empty list gives an empty string.
     */
    private String joinAnchorIds(List<AnchorInfoBean> anchors) {
        StringBuilder stringBuilder = new StringBuilder();
        if (anchors != null) {
            for (int i = 0; i < anchors.size(); i++) {
                long anchorId = anchors.get(i).getAnchorID();
                if (i != anchors.size() - 1) {
                    stringBuilder.append(anchorId + ",");
                } else {
                    stringBuilder.append(anchorId);
                }
            }
        }

        return stringBuilder.toString();
    }
}
