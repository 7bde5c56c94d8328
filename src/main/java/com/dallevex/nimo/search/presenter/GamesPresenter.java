/*
 * Loads game search results one page at a time for a view that can append pages. page holds the id
 * of the next page to request: 0 before the first request, raised by one after every non-empty
 * page the server marks as having more, and -1 once a page says there is no more. A value of -1
 * blocks further calls until reset sets page back to 0 for a new search.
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

public class GamesPresenter extends AbsBasePresenter<ISearchView>{

    int page = 0;

    ISearch searchService = new SearchServiceImpl();

    public void search(String keyword) {

        // A finished search sends nothing; callers must call reset before searching a new keyword.
        if (page == -1) return;

        // A page id above 0 means this call loads more, so the footer shows its loading state.
        if (page != 0 && getView() != null) {
            getView().setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }
        if (getView() != null) {
            getView().showLoading();
            SearchBaseRequest request = new SearchBaseRequest();
            request.setPageId(page);
            request.setSearchWord(keyword);
            addDisposable(searchService.searchByType("game", request)
                    .subscribe(new Consumer<SearchBean>() {
                                   @Override
                                   public void accept(SearchBean data) throws Exception {
                                       if (getView() == null) return;
                                       if (data.code == 200) {
                                           if (data.data != null && data.data.getGameSzie() > 0) {
                                               // Appends when page is above 0. Example: the first
                                               // call requests page 0, shows it fresh and, if more
                                               // games remain, sets page to 1; the next call
                                               // requests page 1 and appends it.
                                               getView().showSearchResult(data.data, page > 0);
                                               if (data.data.isMoreGames()){
                                                   page++;
                                               } else {
                                                   page = -1;
                                               }
                                           } else if (page == 0){
                                               getView().showEmpty(ResourceUtils.getString(R.string.search_no_result));
                                           }

                                       } else if (data.code == 417){
                                           LogUtil.e("GamePresenter", "repeat");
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
