/*
 * Searches live rooms page by page for the same kind of view as the game search. The page field is
 * both the request id and the state: 0 means a new search, a positive value means the next page to
 * append, and -1 means the last page has been shown. Once page is -1, search returns immediately
 * until reset.
 */
package com.dallevex.nimo.search.presenter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.search.view.ISearchView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

public class RoomPresenter extends AbsBasePresenter<ISearchView>{

    /**
     * Changed only by a successful non-empty page or by reset.
     */
    int page = 0;

    ISearch searchService = new SearchServiceImpl();

    public void search(String keyword) {

        if (page == -1) return;

        // Load-more status is set only for follow-up pages; the first page relies on showLoading
        // alone.
        if (page != 0 && getView() != null) {
            getView().setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }
        if (getView() != null) {
            getView().showLoading();
            SearchBaseRequest request = new SearchBaseRequest();
            request.setPageId(page);
            request.setSearchWord(keyword);
            addDisposable(searchService.searchByType("live", request)
                    .subscribe(new Consumer<SearchBean>() {
                                   @Override
                                   public void accept(SearchBean data) throws Exception {
                                       if (getView() == null) return;
                                       if (data.code == 200) {
                                           if (data.data != null && data.data.getRoomSize() > 0) {
                                               // The append flag is read before page changes, so
                                               // page 0 replaces the shown results and later pages
                                               // append to them.
                                               getView().showSearchResult(data.data, page > 0);
                                               if (data.data.isMoreRooms()){
                                                   page++;
                                               } else {
                                                   page = -1;
                                               }
                                           } else if (page == 0){
                                               getView().showEmpty(ResourceUtils.getString(R.string.search_no_result));
                                           }

                                       } else if (data.code == 417){
                                           LogUtil.e("RoomPresenter", "repeat");
                                       } else {
                                           getView().showError(data.message);
                                       }
                                       getView().hideLoading();
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (getView() == null) return;
                                    getView().showError(throwable.getMessage());
                                    getView().hideLoading();
                                }
                            }));

        }
    }

    public void reset() {
        page = 0;
    }
}
