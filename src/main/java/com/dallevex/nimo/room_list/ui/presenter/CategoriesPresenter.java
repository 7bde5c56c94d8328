/*
 * Loads paged room lists for a game category, optionally narrowed by label and sub game, along
 * with labels, event schedules and banners, and pushes each result to the attached CategoriesView.
 * loadCategories sets the tag code, page type and header flag on categoriesLoadHelper.
 * requestRoomList then builds a request and, in its success handler, decides whether the page is
 * the last one and whether checkLoadMore should switch to page type 1 with the tag "ABC". In that
 * case it requests page 1 again and inserts one header bean at the top. The handler shares
 * pendingLoadMore, loadMore, itemOffset and the helper's header and hasMore flags across calls.
 * The class also starts the living room, web browser or fallback activity for a clicked room or
 * banner.
 */
package com.dallevex.nimo.room_list.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.ui.activity.NotSupportActivity;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.repository.home.model.BannerModelImpl;
import com.dallevex.nimo.repository.home.model.IBannerModel;
import com.dallevex.nimo.repository.room_list.model.CategoriesDataLoadHelper;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.repository.room_list.model.TagDataHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.room_list.ui.view.CategoriesView;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.SubGameItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CategoriesPresenter extends AbsBasePresenter<CategoriesView> {

    /**
     * Set by the room-list success handler when checkLoadMore has switched to the fallback tag, so
     * that the same handler requests page 1 again; it is cleared before the handler returns.
     */
    private boolean pendingLoadMore = false;
    /**
     * Added to each room's index in prepareRoomItems to form its item position. It grows by 1 or 2
     * per prepared page and returns to 0 on a login reload or on the reset inside
     * prepareRoomItems.
     */
    private int itemOffset = 0;

    private CategoriesDataLoadHelper categoriesLoadHelper = new CategoriesDataLoadHelper();
    private EventsDataHelper eventsDataHelper = new EventsDataHelper();
    private TagDataHelper tagDataHelper = new TagDataHelper();
    /**
     * Null or empty means requests carry no sub-game filter.
     */
    private ArrayList<SubGameItem> subGameItems;
    /**
     * Read at the start of each room-list success and passed to showRoomList as its load-more
     * argument; set to false once a fallback reload has been started.
     */
    private boolean loadMore;
    private IBannerModel bannerModel = new BannerModelImpl();

    public void setSubGameItems(ArrayList<SubGameItem> subGameItems) {
        this.subGameItems = subGameItems;
    }

    /**
     * loadType 0 uses the current region code as the tag, and 1 uses the fixed tag "ABC" and calls
     * showNetworkError. Any other value keeps the previous tag, and the page type is set to
     * loadType in every case. isFromLogin clears the header flag and the offset, so a header can
     * be inserted again and positions restart at 0.
     */
    public void loadCategories(int loadType, boolean isFromLogin) {
        if (loadType == 0) {
            categoriesLoadHelper.setTagCode(RegionProvider.getRegionCode());
        } else if (loadType == 1){
            categoriesLoadHelper.setTagCode("ABC");
            if (getView() != null) {
                getView().showNetworkError();
            }
        }

        if(isFromLogin) {
            categoriesLoadHelper.setHeaderAdded(false);
            itemOffset = 0;
        }

        categoriesLoadHelper.setPageType(loadType);
    }


    public void loadRoomList(int pageNum, int size, String gameType, int labelId) {
        requestRoomList(pageNum, size, gameType, labelId);
    }

    /**
     * Fetches labels for the country and the game type, which must parse as an int or parseInt
     * throws before any request is made. On code 200 the labels are shown when the list is
     * non-empty, and the room list is requested for the same page either way. Any other reply, a
     * null reply or an error only hides the loading view.
     */
    public void loadLabels(final int pageNum, final int size, final String gameType, final int labelId) {
        Disposable disposable = tagDataHelper.fetchTagList(RegionProvider.getCountry(), Integer.parseInt(gameType))
                .subscribe(new Consumer<LabelDataBean>() {
                    @Override
                    public void accept(LabelDataBean labelDataBean) throws Exception {
                        if (getView() != null) {
                            if (labelDataBean != null && labelDataBean.getCode() == 200) {
                                if (labelDataBean.getData() != null && labelDataBean.getData().getLabelList() != null
                                        && labelDataBean.getData().getLabelList().size() > 0) {
                                    getView().showLabels(labelDataBean.getData().getLabelList());
                                }
                                loadRoomList(pageNum, size, gameType, labelId);
                            } else if (getView() != null) {
                                getView().hideLoadingView();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().hideLoadingView();
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * gameID must parse as a long. The success handler decides whether this page is the last one,
     * whether to fall back to the "ABC" tag and whether to insert a header.
     */
    private void requestRoomList(final int pageNum, final int size, final String gameID, final int labelId) {
        LiveChannelWithRegionParam param = new LiveChannelWithRegionParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        param.setGameType(Long.parseLong(gameID));
        param.setRegionCode(RegionProvider.getRegionCode());
        param.setLanguage(LanguageUtil.getLanguage());
        param.setLabelId(labelId);
        param.setPageNum(pageNum);
        param.setSize(size);

        // The view's current page minus one picks a sub game: page 1 sends only the first entry's
        // id, while page 0 or a page past the end of the list sends every sub-game id.
        if (subGameItems != null && !subGameItems.isEmpty() && getView() != null) {
            int page = getView().getCurrentPage() - 1;
            ArrayList<Long> gameIds = new ArrayList<>();
            if (page >= 0 && page < subGameItems.size()) {
                gameIds.add(subGameItems.get(page).getGameId());
            } else {
                for (SubGameItem gameItem : subGameItems) {
                    gameIds.add(gameItem.getGameId());
                }
            }
            param.setSubGameTypeList(gameIds);
        }

        Disposable disposable = categoriesLoadHelper.loadRoomPage(param)
                .subscribe(new Consumer<RoomListBean>() {
                    @Override
                    public void accept(RoomListBean roomListBean) throws Exception {

                        // Captured before the header logic, which may force it to true for this
                        // call only.
                        boolean isLoadMore = getLoadMore();
                        if (getView() != null) {
                            getView().showError(roomListBean.getBusinessType(), roomListBean.getGameName());

                            // The first page came back empty.
                            if (pageNum == 1 && (roomListBean.getLiveRoomViewList() == null
                                    || roomListBean.getLiveRoomViewList().size() == 0)) {
                                // Outside the "ABC" tag and before any header, an empty first page
                                // clears hasMore.
                                if(!categoriesLoadHelper.isHeaderAdded() && !categoriesLoadHelper.isAbcTag())
                                    categoriesLoadHelper.setHasMore(false);
                                // When isAbcTag is false, checkLoadMore switches to the "ABC" tag
                                // and this handler requests page 1 again at its end. Otherwise
                                // nothing is reloaded, and an empty list with the same business
                                // and template types is shown while hasMore is still true.
                                if (checkLoadMore(false, categoriesLoadHelper.isAbcTag(), labelId != 0)) {
                                    pendingLoadMore = true;
                                } else {
                                    if (categoriesLoadHelper.isHasMore()) {
                                        roomListBean.setLoadMore(false);
                                        RoomListBean beanEmpty = new RoomListBean();
                                        beanEmpty.setLiveRoomViewList(new ArrayList<RoomBean>());
                                        beanEmpty.setBusinessType(roomListBean.getBusinessType());
                                        beanEmpty.setTemplateType(roomListBean.getTemplateType());
                                        getView().showRoomList(beanEmpty, labelId, false);
                                    }
                                    pendingLoadMore = false;
                                }
                            } else {
                                // A missing page controller shows the loading view, and the bean
                                // still goes to showRoomList below unchanged.
                                RoomPageController pageController = roomListBean.getPageControlView();
                                if (pageController == null) {
                                    getView().showLoadingView();
                                } else {
                                    // Item types and positions are set before any header is
                                    // inserted, so prepareRoomItems never touches the header bean.
                                    prepareRoomItems(roomListBean.getLiveRoomViewList(), roomListBean.getBusinessType());
                                    if(!categoriesLoadHelper.isHeaderAdded() && !categoriesLoadHelper.isAbcTag())
                                        categoriesLoadHelper.setHasMore(true);
                                    // Snapshot used below to tell whether this very call inserted
                                    // the header.
                                    boolean headerWasAdded = categoriesLoadHelper.isHeaderAdded();
                                    // header item placed above the room list when showing the fallback region
                                    if (categoriesLoadHelper.getPageType() == 1 && categoriesLoadHelper.isHasMore() && !categoriesLoadHelper.isHeaderAdded()) {
                                        // On page type 1, the first page to arrive gets one header
                                        // at index 0, and its kind depends on hasMore; the flag
                                        // set next stops later pages from adding another.
                                        roomListBean.getLiveRoomViewList().add(0, new RoomBean(536870913));
                                        categoriesLoadHelper.setHeaderAdded(true);
                                    } else if (categoriesLoadHelper.getPageType() == 1
                                            && !categoriesLoadHelper.isHeaderAdded()) {
                                        // Without hasMore the other header kind is used, and
                                        // isLoadMore is forced to true for this showRoomList call.
                                        roomListBean.getLiveRoomViewList().add(0, new RoomBean(536870912));
                                        isLoadMore = true;
                                        categoriesLoadHelper.setHeaderAdded(true);
                                    }
                                    // The page is the last one when pageNum passes the page count
                                    // or fewer items than the page size arrived, counting any
                                    // header just inserted. For example, 12 rooms with a page size
                                    // of 20 ends the list.
                                    if ((roomListBean.getLiveRoomViewList() != null)
                                            && ((pageNum > (pageController.getPageCount())) || (roomListBean.getLiveRoomViewList().size() < (pageController.getPageSize())))) {
                                        // hide is true, so checkLoadMore makes no view call here;
                                        // a true result starts the fallback reload below.
                                        if (checkLoadMore(true, categoriesLoadHelper.isAbcTag(), labelId != 0)) {
                                            roomListBean.setLoadMore(true);
                                            pendingLoadMore = true;
                                        } else {
                                            // A header inserted by this call with no rooms under
                                            // it is removed again.
                                            if (!headerWasAdded && categoriesLoadHelper.isHeaderAdded() && roomListBean.getLiveRoomViewList().size() == 1) {
                                                roomListBean.getLiveRoomViewList().remove(0);
                                            }
                                            roomListBean.setLoadMore(false);
                                            pendingLoadMore = false;
                                        }
                                    } else if ((roomListBean.getLiveRoomViewList()) != null
                                            && (roomListBean.getLiveRoomViewList().size() == 0)
                                            && (pageController.getPageSize() == 0)) {
                                        roomListBean.setLoadMore(false);
                                    } else {
                                        roomListBean.setLoadMore(true);
                                    }
                                }
                                getView().showRoomList(roomListBean, labelId, isLoadMore);
                            }

                            // A labelled list reloads through loadLabels, so labels are fetched
                            // again first; otherwise page 1 is requested directly. Both use size
                            // 20 on the tag that checkLoadMore just set.
                            if (pendingLoadMore && labelId != 0) {
                                loadLabels(1, 20, gameID, labelId);
                                setLoadMore(false);
                            } else if (labelId == 0 && pendingLoadMore) {
                                requestRoomList(1, 20, gameID, labelId);
                                setLoadMore(false);
                            }
                            // Cleared on every success, so a later reply does not repeat the
                            // reload.
                            pendingLoadMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().hideLoadingView();
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Maps template type 1 to item type 0 and types 2 and 3 to item type 1, leaves other types
     * unchanged, and flags tags on page type 1. Positions are index plus itemOffset: with offset
     * 0, a page of 20 gets positions 0 to 19 and the offset becomes 2, while a page of 7 adds only
     * 1.
     */
    private void prepareRoomItems(List<RoomBean> roomBeans, int templateId) {
        // When isAbcTag holds and no header has been added, offsets restart at 0 unless the region
        // code is itself "ABC".
        if (categoriesLoadHelper.isAbcTag() && !categoriesLoadHelper.isHeaderAdded() && !RegionProvider.getRegionCode().equals("ABC")) {
            itemOffset = 0;
        }

        //filter room list data, add to presenter
        for (int i = 0; i < roomBeans.size(); i++) {
            RoomBean mediaListBean = roomBeans.get(i);
            int type = mediaListBean.getTemplateType();
            if (type == 1) {
                mediaListBean.setItemType(0);
            } else if (type == 2) {
                mediaListBean.setItemType(1);
            } else if (type == 3) {
                mediaListBean.setItemType(1);
            }

            if (categoriesLoadHelper.getPageType() == 1) {
                mediaListBean.setNeedShowTag(true);
            }

            mediaListBean.setItemPosition(i + itemOffset);
        }
        if (roomBeans.size() % 2 == 0) {
            itemOffset += 2;
        } else {
            itemOffset += 1;
        }

    }

    /**
     * Callers pass isAbcTag as isEmpty and a non-zero label as isNeedReLoad. When isEmpty is
     * false, it calls loadCategories(1, false) and returns true whatever the label. When isEmpty
     * is true, it returns false, and only if both hasMore and hide are false it calls
     * onRefreshComplete for a labelled list or showLoadingView otherwise.
     */
    private boolean checkLoadMore(boolean hide, boolean isEmpty, boolean isNeedReLoad) {
        if (isEmpty && isNeedReLoad) {
            if (!categoriesLoadHelper.isHasMore() && !hide) {
                getView().onRefreshComplete();
            }
            return false;
        } else if (isEmpty) {
            if (!categoriesLoadHelper.isHasMore() && !hide) {
                getView().showLoadingView();
            }
            return false;
        } else if (isNeedReLoad) {
            loadCategories(1, false);
            return true;
        } else {
            loadCategories(1, false);
            return true;
        }
    }

    /**
     * Does nothing for a null bean. The extras carry the source name from buildFromSource, the
     * room and anchor ids, the template, business and room types, and the list position. The first
     * screenshot with key 2 supplies the loading picture.
     */
    public void openLivingRoom(Context context, RoomBean data, String gameId, int from, int position) {
        if(data == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        String fromSource = buildFromSource(gameId, from);
        bundle.putString("from", fromSource);
        bundle.putLong("roomId", data.getId());
        bundle.putLong("anchorId", data.getAnchorId());
        bundle.putInt("templateType", data.getTemplateType());
        bundle.putInt("businessType", data.getBusinessType());
        bundle.putLong("room_type_list",data.getRoomType());
        bundle.putInt("living_room_position", position);
        List<HomeRoomScreenShotBean> shots = data.getRoomScreenshots();
        if(shots != null) {
            for(HomeRoomScreenShotBean shot : shots) {
                if(shot.getKey() == 2) {
                    bundle.putString("loading_pic_url", shot.getUrl());
                    break;
                }
            }
        }
        intent.putExtras(bundle);

        // The intent and bean are handed to LivingFloatingVideoUtil rather than started here.
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, data);
    }

    /**
     * bean must not be null, since its type is read directly. Type 1 opens the living room by
     * class name with the banner's ids, picture, types, position and stream package. Types 2 and 3
     * open the web browser with the article URL plus common parameters and an empty title, and any
     * other type opens NotSupportActivity.
     */
    public void openBanner(Context context, BannerBean bean) {
        PageDispatcher.Builder pageDispatcher = new PageDispatcher.Builder().setContext(context);
        if (bean.getType() == 1) {
            pageDispatcher.putLong("roomId", bean.getRoomId())
                    .putLong("anchorId", bean.getAnchorId())
                    .putString("from", "banner")
                    .putString("loading_pic_url", bean.getUrl())
                    .putInt("templateType", bean.getTemplateType())
                    .putInt("businessType", bean.getBusinessType())
                    .putInt("living_room_position", bean.getPos());

            pageDispatcher.putString("room_stream_pkg", bean.getmStreamPkg());
            pageDispatcher.build().launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        } else if (bean.getType() == 2 || bean.getType() == 3) {
            pageDispatcher.putString("url", UrlUtil.appendCommonParams(bean.getArticle()))
                    .putString("title", "")
                    .build().launchActivity(WebBrowserActivity.class);
        } else {
            Intent intent = new Intent(context, NotSupportActivity.class);
            context.startActivity(intent);
        }

    }


    /**
     * gameId "0" gives the "all" source names, and from 1 gives the esport names. For example,
     * from 1 with "0" gives "all_esport", and from 2 with "5" gives "game_lives_lists".
     */
    private String buildFromSource(String gameId, int from) {
        if (from == 1) {
            // gameId must not be null, as equals is called on it.
            if (gameId.equals("0")) {
                return "all_esport";
            } else {
                return "game_esport";
            }
        } else {
            if (gameId.equals("0")) {
                return "all_live_lists";
            } else {
                return "game_lives_lists";
            }
        }
    }

    /**
     * Skips the request only when the match bar config exists and is off; with no config the
     * events still load.
     */
    public void loadEvents(final String gameID) {
        HomeMatchBarSwitch config = (HomeMatchBarSwitch) SwitchManager.getInstance().getConfig(HomeMatchBarSwitch.class);
        if (config != null && !config.isStatus()) {
            // skip loading when the match bar switch is off
            return;
        }

        Disposable disposable = eventsDataHelper.fetchEvents(gameID)
                .subscribe(new Consumer<EventsDataBean>() {
                    @Override
                    public void accept(EventsDataBean eventsData) throws Exception {
                        // A schedule is shown only for code 200 with a non-empty schedule list;
                        // any other reply, and any error, shows the empty state.
                        if (eventsData != null && eventsData.code == 200 && eventsData.data != null
                                && eventsData.data.getScheduleViewList() != null
                                && eventsData.data.getScheduleViewList().size() > 0){
                            if (getView() != null) {
                                getView().showSchedule(eventsData.data);
                            }
                        } else {
                            if (getView() != null) {
                                getView().showEmpty();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showEmpty();
                        }
                    }
                });

        addDisposable(disposable);
    }

    /**
     * Success passes the list to showBanners, and an error calls hideEmpty.
     */
    public void loadBanners(long gameId) {
        addDisposable(bannerModel.loadBannerList(gameId, null)
                .subscribe(this::onBannersLoaded, this::onBannersError));
    }

    private void onBannersLoaded(List bannerBeans) throws Exception {
        if(getView() != null) {
            getView().showBanners(bannerBeans);
        }
    }

    private void onBannersError(Throwable throwable) throws Exception {
        if(getView() != null) {
            getView().hideEmpty();
        }
    }


    public boolean getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

}
