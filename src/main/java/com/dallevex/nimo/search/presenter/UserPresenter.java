/*
 * Searches anchors page by page with the same paging rules as the game and room searches. page is
 * the next page id, -1 stops further requests until reset, and the append flag comes from whether
 * page is above 0. Unlike those two, it checks for a view once up front and returns before
 * building the request when there is none.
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

public class UserPresenter extends AbsBasePresenter<ISearchView> {

    int page = 0;

    ISearch searchService = new SearchServiceImpl();

    public void search(String keyword) {

        // A finished search returns before the view is looked at.
        if (page == -1) return;
        final ISearchView searchView = getView();
        if (searchView == null) return;

        // Only follow-up pages set the load-more status.
        if (page != 0) {
            getView().setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }

        if (getView() != null) {
            getView().showLoading();

        }
        SearchBaseRequest request = new SearchBaseRequest();
        request.setSearchWord(keyword);
        request.setPageId(page);
        addDisposable(searchService.searchByType("anchor", request)
                .subscribe(new Consumer<SearchBean>() {
                               @Override
                               public void accept(SearchBean data) throws Exception {
                                   if (getView() == null) return;
                                   if (data.code == 200) {
                                       if (data.data != null && data.data.getUsersSize() > 0) {
                                           // Example: with page at 2 and more anchors, page 2 is
                                           // appended and page becomes 3; without more anchors,
                                           // page becomes -1.
                                           getView().showSearchResult(data.data, page > 0);
                                           if (data.data.isMoreAnchors()){
                                               page++;
                                           } else {
                                               page = -1;
                                           }
                                       } else if (page == 0){
                                           getView().showEmpty(ResourceUtils.getString(R.string.search_no_result));
                                       }

                                   } else if (data.code == 417){
                                       LogUtil.e("UserPresenter", "repeat");
                                   } else {
                                       getView().showError(data.message);
                                   }
                                   getView().hideLoading();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failure leaves page as it was, so calling search again retries
                                // the same page.
                                if (getView() == null) return;
                                getView().showError(throwable.getMessage());
                                getView().hideLoading();
                            }
                        }));



    }

    public void reset() {
        page = 0;
    }
}
