/*
 * Loads one star wall detail record for a uid and logo and sends the outcome to an attached
 * StarWallDetailView. loadDetail shows a loading state, subscribes to the model's stream and, on
 * every outcome, hides loading before showing either the detail or an error. The subscription is
 * registered through addDisposable.
 */
package com.dallevex.nimo.star_wall.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.star_wall.model.IStarWallDetailModel;
import com.dallevex.nimo.repository.star_wall.model.StarWallDetailModelImpl;
import com.dallevex.nimo.star_wall.ui.view.StarWallDetailView;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class StarWallDetailPresenter extends AbsBasePresenter<StarWallDetailView> {

    public static String TAG = "starWallDetailPresenter";
    private IStarWallDetailModel model = new StarWallDetailModelImpl();

    public void loadDetail(long uid, String logo) {
        StarWallDetailView view = getView();
        if( view != null){
            view.showLoading();
            addDisposable(model.loadStarWallDetail(uid, logo)
                    .subscribe(new Consumer<StarWallDetailBean>() {
                        @Override
                        public void accept(StarWallDetailBean bean) throws Exception {
                            view.hideLoading();
                            // A response counts as success only with code 200 and non-null data; a
                            // 200 with null data, or any other code, goes to showDetailError.
                            if(bean.code == 200 && bean.getData() != null){
                                view.showDetail(bean);
                            }else {
                                view.showDetailError();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.hideLoading();
                            view.showDetailError();
                            // Failures are also logged under TAG with the throwable's message.
                            LogUtil.error(TAG, "errorMessage=%s", throwable.getMessage());
                        }
                    }));

        }
    }
}
