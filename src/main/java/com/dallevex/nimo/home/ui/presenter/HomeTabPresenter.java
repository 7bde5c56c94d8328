/*
 * Loads the home tab's room lists and banners and pushes the results to the attached HomeTabView.
 * Both room loaders run their network call on an io thread and deliver on the main thread, and
 * both filter rooms through one shared PageDeduplication. So a room id already shown by either
 * loader is dropped from later pages. Only the live-channel loader clears that set, on page 1, and
 * records the time of its last request for isRefreshTimeout. Every subscription is passed to
 * addDisposable, and every callback checks that a view is still attached before using it.
 */
package com.dallevex.nimo.home.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.ui.activity.NotSupportActivity;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.converter.WupRoomBeanListDataMapper;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.home.ui.view.HomeTabView;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.repository.home.api.HomeDataService;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.repository.home.model.BannerModelImpl;
import com.dallevex.nimo.repository.home.model.IBannerModel;
import com.dallevex.nimo.repository.room_list.api.RoomListService;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.SubGameItem;
import com.calnorel.wup.nimo_buss.TopTabView;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HomeTabPresenter extends AbsBasePresenter<HomeTabView> {

    /**
     * Elapsed-realtime millis when loadLiveChannelList last issued a request; it stays 0 until
     * then, which isRefreshTimeout treats as "never loaded".
     */
    private long lastLoadTime;
    private WupRoomBeanListDataMapper roomMapper = new WupRoomBeanListDataMapper();
    /**
     * Shared by both room loaders and by deduplicateRoomList, so ids seen by one loader also
     * filter the other.
     */
    private PageDeduplication pageDeduplication = new PageDeduplication();
    private IBannerModel bannerModel = new BannerModelImpl();

    /**
     * 是否超过5分钟后刷新
     */
    public boolean isRefreshTimeout() {
        // The limit is 5 * 60 * 1000 = 300000 ms. elapsedRealtime is monotonic, so changing the
        // wall clock cannot trigger or suppress a refresh. It returns false before the first load.
        return this.lastLoadTime > 0L && SystemClock.elapsedRealtime() - this.lastLoadTime > 5 * 60 * 1000;
    }

    public void loadLiveChannelList(final TopTabView topTabView, final int pageIndex) {
        // With no network, the method shows the retry view and returns before any request is made,
        // leaving lastLoadTime unchanged.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            if (getView() != null) {
                getView().showRetryView();
            }
            return;
        }

        // The list stays null when the tab has no sub-games, so the request carries no game filter
        // rather than an empty one.
        ArrayList<Long> gametIds = null;
        if (topTabView.getSubGameItemList() != null && !topTabView.getSubGameItemList().isEmpty()) {
            gametIds = new ArrayList();
            for (SubGameItem item : topTabView.getSubGameItemList()) {
                gametIds.add(item.getGameId());
            }
        }

        // Page size is fixed at 20, and pageIndex is passed through as the requested page.
        LiveChannelWithRegionParam param = new LiveChannelWithRegionParam(RepositoryUtil.buildBaseParam(),
                topTabView.getRoomType(), RegionProvider.getRegionCode(), LanguageUtil.getAppLanguage(),
                "", 20, pageIndex, 0, false, gametIds);

        NS.get(HomeDataService.LiveChannelService.class)
                .categoryLiveChannelList(param)
                .subscribeOn(Schedulers.io())
                .map(new Function<LiveChannelListView, LiveChannelListView>() {
                    @Override
                    public LiveChannelListView apply(LiveChannelListView liveChannelListView) throws Exception {
                        // A request for page 1 starts a fresh listing, so ids remembered from an
                        // earlier scroll are forgotten before this page is filtered. Without this,
                        // a refreshed first page would lose rooms shown before.
                        if (pageIndex == 1) {
                            pageDeduplication.clear();
                        }
                        if (liveChannelListView != null) {
                            if (liveChannelListView.getLiveRoomViewList() != null
                                    && !liveChannelListView.getLiveRoomViewList().isEmpty()) {
                                // Removes rooms already seen and records the new ids. This mutates
                                // the response's own list before it reaches the mapper.
                                pageDeduplication.removeDuplicates(liveChannelListView.getLiveRoomViewList());
                            }
                            return liveChannelListView;
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveChannelListView>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        HomeTabPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveChannelListView listBean) {
                        if (HomeTabPresenter.this.getView() != null) {
                            if (listBean != null) {
                                //first page and empty data
                                if (pageIndex == 1
                                        && (listBean.getLiveRoomViewList() == null || listBean.getLiveRoomViewList().isEmpty())) {
                                    showEmptyState();
                                } else {
                                    PageControlView pageControlView = listBean.getPageControlView();

                                    // Without page-control info the result counts as empty, even
                                    // when rooms are present.
                                    if (pageControlView != null) {
                                        getView().showRooms(roomMapper.map(listBean.getLiveRoomViewList()),
                                                pageControlView.getPageIndex(), pageControlView.getPageCount());
                                    } else {
                                        showEmptyState();
                                    }
                                }
                            } else {
                                showEmptyState();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (HomeTabPresenter.this.getView() != null) {
                            HomeTabPresenter.this.getView().showRetryView();
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The time is stamped when the request is issued, not when it succeeds, so a failed load
        // still resets the refresh timeout.
        this.lastLoadTime = SystemClock.elapsedRealtime();
    }

    private void showEmptyState() {
        // Called only from onNext after the view has been checked for null.
        getView().showLoadError("");
    }

    public void loadRecommendRooms(TopTabView topTabView, final int pageIndex) {
        // Built the same way as in loadLiveChannelList but without a game-id filter; it only
        // supplies the values for the recommend call.
        LiveChannelWithRegionParam param = new LiveChannelWithRegionParam(RepositoryUtil.buildBaseParam(),
                topTabView.getRoomType(), RegionProvider.getRegionCode(), LanguageUtil.getAppLanguage(),
                "", 20, pageIndex, 0, false, null);
        RoomListDataRequest request = new RoomListDataRequest();

        // The second argument joins page number, size and game type with dashes, including an
        // empty middle segment. For example, page 2, size 20 and game type 5 give "2-20--5".
        RetrofitManager.get(RoomListService.class)
                .loadRoomListRecommend(request, param.getPageNum() + "-" + param.getSize() + "-" + "-" + param.getGameType(), RegionProvider.getCountryCode(), param.getLanguage(), param.getLabelId(), param.getRegionCode(), 0)
                .map(new Function<BaseBean<RoomListBean>, RoomListBean>() {
                    @Override
                    public RoomListBean apply(BaseBean<RoomListBean> roomListBeanBaseBean) throws Exception {
                        // Filters against the ids collected by both loaders. The seen set is never
                        // cleared here, so recommendations stay unique across live-channel pages
                        // too.
                        return deduplicateRoomList(roomListBeanBaseBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        HomeTabPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(RoomListBean listBean) {
                        if (HomeTabPresenter.this.getView() != null) {

                            if (listBean != null) {
                                // An empty first page shows a message instead of rooms; an empty
                                // later page is still passed to showRoomPage.
                                if (pageIndex == 1
                                        && (listBean.getLiveRoomViewList() == null || listBean.getLiveRoomViewList().isEmpty())) {
                                    showRecommendEmpty();
                                } else {
                                    RoomPageController pageControlView = listBean.getPageControlView();
                                    if (pageControlView != null) {
                                        getView().showRoomPage(listBean.getLiveRoomViewList(), pageControlView.getPageIndex(), pageControlView.getPageCount());
                                    } else {
                                        showRecommendEmpty();
                                    }
                                }
                            } else {
                                showRecommendEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (HomeTabPresenter.this.getView() != null) {
                            HomeTabPresenter.this.getView().showRetryView();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showRecommendEmpty() {
        // Called only from onNext after the view has been checked for null.
        getView().showMessage("");

    }

    /**
     * 根据已展示过的房间对相关推荐去重，
     * 并将去重后的 {@link RoomPageController} 的 pageSize 更新下
     *
     * @param roomListBeanBaseBean 原始数据
     * @return 去重后的数据
     */
    public RoomListBean deduplicateRoomList(BaseBean<RoomListBean> roomListBeanBaseBean) {

        // A missing envelope or missing data yields a new empty RoomListBean instead of null, so
        // the caller's null branch is not reached from here.
        RoomListBean roomListBean = null;
        if (roomListBeanBaseBean == null || roomListBeanBaseBean.getData() == null) {
            roomListBean = new RoomListBean();
        } else {
            roomListBean = roomListBeanBaseBean.getData();
            // This is the live set held by pageDeduplication, not a copy, so adding to it here
            // also affects later live-channel filtering.
            Set<Long> seenRoomIds = pageDeduplication != null ? pageDeduplication.getSeenRoomIds() : null;
            if (roomListBean.getLiveRoomViewList() != null
                    && !roomListBean.getLiveRoomViewList().isEmpty()
                    && seenRoomIds != null) {
                Iterator<RoomBean> iterable = roomListBean.getLiveRoomViewList().iterator();
                //移除重复项个数，pageControlView的个数需要变化
                int removeCount = 0;
                while (iterable.hasNext()) {
                    RoomBean roomBean = iterable.next();
                    long roomId = roomBean.getId();
                    // A seen id is removed from the response; an unseen id is recorded, so a
                    // duplicate later in the same list is removed too.
                    if (seenRoomIds.contains(roomId)) {
                        iterable.remove();
                        removeCount++;
                    } else {
                        seenRoomIds.add(roomId);
                    }
                }
                // The server's page size is shrunk by the number removed. For example, a page size
                // of 20 with 3 duplicates becomes 17.
                if (roomListBean.getPageControlView() != null && removeCount > 0) {
                    roomListBean.getPageControlView().setPageSize(roomListBean.getPageControlView().getPageSize() - removeCount);
                }
            }
        }
        return roomListBean;
    }

    public void handleBannerClick(Context context, BannerBean bannerBean) {
        PageDispatcher.Builder builder = new PageDispatcher.Builder().with(context);
        // Type 1 opens a living room, types 2 and 3 open the article in the in-app browser, and
        // any other type opens NotSupportActivity.
        if (bannerBean.getType() == 1) {
            builder.putLong("roomId", bannerBean.getRoomId())
                    .putLong("anchorId", bannerBean.getAnchorId())
                    .putString("from", "banner")
                    .putString("loading_pic_url", bannerBean.getUrl())
                    .putInt("templateType", bannerBean.getTemplateType())
                    .putInt("businessType", bannerBean.getBusinessType())
                    .putInt("living_room_position", bannerBean.getPos());
            builder.putString("room_stream_pkg", bannerBean.getmStreamPkg());
            // The activity is named by a string rather than a class, so renaming it breaks this
            // launch without a compile error.
            builder.build().launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        } else if (bannerBean.getType() == 2 || bannerBean.getType() == 3) {
            // The title is passed as empty.
            builder.putString("url", UrlUtil.formatUrl(bannerBean.getArticle(), false))
                    .putString("title", "").build().launchActivity(WebBrowserActivity.class);
        } else {
            context.startActivity(new Intent(context, NotSupportActivity.class));
        }
    }

    public void loadBanners(long subjectId) {
        // Only BannerBean entries are shown. A load error hides the loading indicator and shows
        // nothing else.
        addDisposable(bannerModel.loadBannerList(subjectId, null)
                .map(this::bannersOf)
                .subscribe(this::showBanners, this::onBannerLoadError));
    }

    /**
     * The plain banners of the list (ads and other kinds are left out).
     */
    private List<BannerBean> bannersOf(List<BaseBannerBean> list) {
        // Returns an empty list when no entry is a BannerBean, so the view still receives a list.
        List<BannerBean> banners = new ArrayList<>();
        for (BaseBannerBean bean : list) {
            if (bean instanceof BannerBean) {
                banners.add((BannerBean) bean);
            }
        }
        return banners;
    }

    private void showBanners(List<BannerBean> banners) throws Exception {
        if (getView() != null) {
            getView().showBanners(banners);
        }
    }

    private void onBannerLoadError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().hideLoading();
        }
    }
}
