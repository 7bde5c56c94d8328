/*
 * Loads recruit-center activities ten at a time and hands each page to the view. The paging cursor
 * is the page info from the last response that carried one. A refresh starts at offset 0. A
 * load-more reuses the offset the server reported, and stops without a request once that offset
 * reaches the total count. On success and on failure the flow ends with onLoadFinished, and the
 * subscription is registered through addDisposable.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.IRecruitCenterView;
import com.dallevex.nimo.repository.account.bean.RecruitListResponse;
import com.dallevex.nimo.repository.account.bean.RecruitPageInfoBean;
import com.dallevex.nimo.repository.mine.model.IRecruitModel;
import com.dallevex.nimo.repository.mine.model.impl.RecruitModelImpl;
import com.dallevex.nimo.repository.mine.request.RecruitListRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Recruit Center Presenter
 */
public class RecruitCenterPresenterImpl extends AbsRecruitCenterPresenter {

    private IRecruitModel recruitModel = new RecruitModelImpl();
    /**
     * Paging cursor from the most recent response that included page info. It is null until the
     * first such response, which makes a load-more start at offset 0. A refresh does not clear it;
     * the field is only ever overwritten.
     */
    private RecruitPageInfoBean pageInfo;


    @Override
    public void setRecruitStatus(final boolean refresh) {
        if(getView()==null){
            return;
        }
        RecruitListRequest request=new RecruitListRequest();
        request.setPageSize(10);
        if(refresh){
            request.setOffset(0);
        }else{
            if(pageInfo!=null){
                // everything has been loaded already
                if(pageInfo.getOffset()>=pageInfo.getTotalCount()){
                    getView().showRecruitActivities(new ArrayList<>(),refresh);
                    getView().onLoadFinished();
                    return;
                }
                // The next page starts at the offset the server returned, not at one counted
                // locally. For example, offset 20 with total 35 requests up to 10 items from
                // offset 20.
                request.setOffset(pageInfo.getOffset());
            }else{
                request.setOffset(0);
            }
        }
        if (recruitModel != null) {
            Disposable requestDisposable=recruitModel.getRecruitList2(request)
                    .subscribe(new Consumer<RecruitListResponse>() {
                        @Override
                        public void accept(RecruitListResponse recruitListResponse) throws Exception {
                            if (getView()== null){
                                return;
                            }

                            // A response without page info leaves the previous cursor untouched.
                            if (recruitListResponse.getData()!=null && recruitListResponse.getData().getPageInfo()!=null){
                                pageInfo=recruitListResponse.getData().getPageInfo();
                            }
                            if (recruitListResponse.getData()!=null && recruitListResponse.getData().getRecruitCenterActivityList()!=null){
                                // refresh is captured from the outer call and forwarded unchanged
                                // with the list.
                                getView().showRecruitActivities(recruitListResponse.getData().getRecruitCenterActivityList(),refresh);
                            }

                            // This runs even when the response carries no data, so a successful
                            // call always ends the view's loading state.
                            getView().onLoadFinished();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView()== null){
                                return;
                            }
                            getView().onLoadFinished();
                        }
                    });
            addDisposable(requestDisposable);
        }
    }

}
