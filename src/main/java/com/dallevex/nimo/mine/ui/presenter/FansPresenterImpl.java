/*
 * Loads one page of a user's fans and shows it, or an error or empty state. The request starts
 * without checking for a view. Each callback fetches the view again and returns early if none is
 * attached. Before the result is looked at, both callbacks reset the refresh indicator, the follow
 * state and the load-more footer.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.mine.ui.view.IFansView;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;
import com.dallevex.nimo.repository.mine.model.IFansModel;
import com.dallevex.nimo.repository.mine.model.impl.FansModelImpl;

import io.reactivex.functions.Consumer;

public class FansPresenterImpl extends AbsFansPresenter {
    private IFansModel model;
    public FansPresenterImpl() {
        model = new FansModelImpl();
    }

    @Override
    public void loadFans(long uid, final int page, final int pageSize) {
        // No view check before the request: it always starts, and the callbacks check instead.
        addDisposable(model.getFanList(uid, page, pageSize)
                .subscribe(new Consumer<FanListResponse>() {
                    @Override
                    public void accept(FanListResponse fanListResponse) throws Exception {
                        if (getView() == null)
                            return;
                        // These resets run before the response is inspected, so refresh, loading
                        // and footer are cleared whatever the result.
                        getView().setRefreshing(false);
                        getView().hideLoading();
                        getView().onFollowStateChanged(false);
                        getView().showFansLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        // A missing response, data or content list ends here with nothing else
                        // shown.
                        if (fanListResponse == null || fanListResponse.data == null || fanListResponse.data.content == null) {

                        } else if(fanListResponse.data.content.size()==0) {
                            // An empty page shows the error state only when it is page 1. On later
                            // pages the footer, already set to GONE, is the only change.
                            if(page==1){
                                getView().showFansError();
                            }

                        } else {
                            // The total count is passed along with the page content.
                            getView().showFans(fanListResponse.data.content, fanListResponse.data.totalCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() == null)
                            return;
                        // Failure repeats the resets except hideLoading and then shows the empty
                        // state.
                        getView().setRefreshing(false);
                        getView().onFollowStateChanged(false);
                        getView().showFansLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        getView().showFansEmpty();
                    }
                }));
    }
}
