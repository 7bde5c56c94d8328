/*
 * Loads one page of rooms for a category and keeps the page-state flags a caller reads and sets
 * between requests. loadRoomPage picks a back end from the page type: MODE_CHANNEL calls
 * WupRoomListService through NS and converts the reply with the shared mapper, while any other
 * value calls RoomListService's recommend request through RetrofitManager and strips rooms already
 * returned. A request for page 1 resets the mapper's filter and the seen-id set, so a list must
 * start from page 1 for de-duplication to begin afresh. Both paths do their work on
 * Schedulers.io() and deliver on the main thread.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.WupRoomListDataMapper;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.api.WupRoomListService;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.room_list.api.RoomListService;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 负责分类下的房间列表数据加载流程
 */
public class CategoriesDataLoadHelper {
    /**
     * Values for pageType; loadRoomPage sends MODE_CHANNEL down the channel path and every other
     * value, this one included, down the recommend path.
     */
    public static final int MODE_RECOMMEND = 1;
    public static final int MODE_CHANNEL = 0;

    private String tagCode;
    private boolean refreshing;
    private boolean hasMore = false;
    /**
     * Defaults to 0, which is MODE_CHANNEL, until setPageType is called.
     */
    private int pageType;

    /**
     * Room ids already returned since the last first-page load. Only the recommend path reads or
     * fills it. It is written inside map on the Schedulers.io() worker and cleared on the caller's
     * thread.
     */
    private Set<Long> seenRoomIds = new CopyOnWriteArraySet<>();

    /**
     * One instance serves every page, and clearFilter is called on it only for page 1, so whatever
     * filter state it keeps spans the later pages of a list.
     */
    private WupRoomListDataMapper mapper = new WupRoomListDataMapper();

    public Observable<RoomListBean> loadRoomPage(LiveChannelWithRegionParam param) {
        // The reset runs on the caller's thread as the Observable is built, before anything
        // subscribes, so it happens even if the returned Observable is never subscribed.
        if (param.getPageNum() == 1) {
            mapper.clearFilter();
            seenRoomIds.clear();
        }

        if (getPageType() == MODE_CHANNEL) {
            return NS.get(WupRoomListService.class)
                    .loadRoomList(param)
                    .map(new Function<LiveChannelListView, RoomListBean>() {
                        @Override
                        public RoomListBean apply(LiveChannelListView response) throws Exception {
                            return mapper.map(response);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            RoomListDataRequest request = new RoomListDataRequest();
            // The second argument joins page number, size and game type, so page 2 with size 20
            // and game type 3 gives "2-20--3". The country comes from RegionProvider rather than
            // param, and the last argument is always 0.
            return RetrofitManager.get(RoomListService.class)
                    .loadRoomListRecommend(request, param.getPageNum() + "-" + param.getSize() + "--" + param.getGameType(),
                            RegionProvider.getCountry(),
                            param.getLanguage(),
                            param.getLabelId(),
                            param.getRegionCode(),
                            0)
                    .map(new Function<BaseBean<RoomListBean>, RoomListBean>() {
                        @Override
                        public RoomListBean apply(BaseBean<RoomListBean> response) throws Exception {
                            return dedupRoomList(response);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    //移除重复的房间数据
    public RoomListBean dedupRoomList(BaseBean<RoomListBean> response) {
        // A null response or null data yields a new empty RoomListBean, so the caller never gets
        // null.
        RoomListBean result = new RoomListBean();
        if (response == null || response.getData() == null) {
            return result;
        }

        result = response.getData();
        if (result != null && result.getLiveRoomViewList() != null
                && result.getLiveRoomViewList().size() > 0 && seenRoomIds != null) {
            int dupsCount = 0;
            Iterator<RoomBean> iterator = result.getLiveRoomViewList().iterator();
            while (iterator.hasNext()) {
                RoomBean room = iterator.next();
                long pid = room.getId();
                // The first room seen with an id is kept and any later one is removed, including
                // repeats within the same page and across pages since the last page-1 load.
                if (seenRoomIds.contains(pid)) {
                    iterator.remove();
                    dupsCount++;
                } else {
                    seenRoomIds.add(pid);
                }
            }

            // The page size is lowered by the number removed, so a page of 20 with 3 repeats
            // reports 17.
            if (result.getPageControlView() != null && dupsCount > 0) {
                result.getPageControlView().setPageSize(result.getPageControlView().getPageSize() - dupsCount);
            }
        }
        return result == null ? new RoomListBean() : result;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    /**
     * setTagCode must have stored a non-null code first, since equals is called on the stored
     * value.
     */
    public boolean isAbcTag() {
        return getTagCode().equals("ABC");
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Whether the first page of the fallback (ABC) load already got its leading "recommended"
     * header item, so later pages don't add it again.
     */
    private boolean headerAdded;

    public boolean isHeaderAdded() {
        return headerAdded;
    }

    public void setHeaderAdded(boolean headerAdded) {
        this.headerAdded = headerAdded;
    }
}
