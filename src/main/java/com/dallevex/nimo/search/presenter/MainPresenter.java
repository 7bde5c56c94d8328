/*
 * Backs the search home screen: it saves, loads and clears search history through
 * SearchHistoryDataHelper, and fetches hot searches and recommended live rooms from the search
 * service. Each load passes only a success consumer. Each load skips the view update when the view
 * is detached, and the hot and live-room loads also skip it when the response is null.
 */
package com.dallevex.nimo.search.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.search.bean.SearchHotBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchHistoryDataHelper;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.search.view.MainView;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimosailtafbase.SearchUiHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

import huya.com.libdatabase.bean.SearchHistoryBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainPresenter extends AbsBasePresenter<MainView> {

    ISearch searchService = new SearchServiceImpl();

    SearchHistoryDataHelper historyDataHelper = new SearchHistoryDataHelper();

    /**
     * Hands the keyword to the history helper; no stream is subscribed here.
     */
    public void saveHistory(String key) {
        historyDataHelper.addHistory(key);
    }

    public void loadHistory() {

        // The history list is passed to the view as received, with no null check on the list
        // itself.
        addDisposable(historyDataHelper.getHistory().subscribe(new Consumer<List<SearchHistoryBean>>() {
            @Override
            public void accept(List<SearchHistoryBean> searchHistoryBeans) throws Exception {
                if(getView() == null) return;
                getView().showHistory(searchHistoryBeans);
            }
        }));
    }

    /**
     * Arguments are forwarded unchanged to getSearchRecommend2, and the whole LiveRoomListView
     * response goes to the view.
     */
    public void loadLiveRooms(long lastId, boolean refresh, boolean preloadNext) {

        addDisposable(searchService.getSearchRecommend2(lastId, refresh, preloadNext).subscribe(new Consumer<LiveRoomListView>() {
            @Override
            public void accept(LiveRoomListView rsp) throws Exception {
                if (getView() == null || rsp == null) return;
                getView().showLiveRooms(rsp);
            }
        }));
    }

    /**
     * Requests hot searches for the given game id and hands the raw response to the view.
     */
    public void loadHot(long gameID) {

        addDisposable(searchService.getSearchHot(gameID).subscribe(new Consumer<SearchHotRsp>() {
            @Override
            public void accept(SearchHotRsp rsp) throws Exception {
                if (getView() == null || rsp == null) return;
                getView().showHotSearch(rsp);
            }
        }));
    }

    private SearchHotBean convertHotResult(SearchUiHotRsp rsp) {
        SearchHotBean bean = new SearchHotBean();
        bean.data = new SearchHotBean.Data();
        bean.data.setConfig(rsp.data.result.getConfig());
        bean.data.setStatistics(rsp.data.result.getStatistics());
        return bean;
    }

    public void clearHistory() {
        historyDataHelper.clearHistory();
    }
}
