/*
 * Fetches the country tabs for the star wall and passes them to StarWallTabView, or reports a tab
 * error instead. The request is made only while a view is attached, and no loading state is shown
 * here.
 */
package com.dallevex.nimo.star_wall.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;
import com.dallevex.nimo.repository.star_wall.model.IStarWallModel;
import com.dallevex.nimo.repository.star_wall.model.StarWallModelImpl;
import com.dallevex.nimo.star_wall.ui.view.StarWallTabView;

import io.reactivex.functions.Consumer;

public class StarWallTabPresenter extends AbsBasePresenter<StarWallTabView> {

    private IStarWallModel model = new StarWallModelImpl();

    public void loadTabs() {
        StarWallTabView view = getView();
        if(view != null){
            addDisposable(model.loadStarWallTabs()
                    .subscribe(new Consumer<StarWallTabResponse>() {
                        @Override
                        public void accept(StarWallTabResponse response) throws Exception {
                            // A list is shown only if it holds at least one country. A null
                            // response, null data, a null list or an empty list all end in
                            // showTabError, the same as a failed request.
                            if (response != null && response.data!= null && response.data.countryList != null && response.data.countryList.size()>0) {
                                view.showCountries(response.data.countryList);
                            }else{
                                view.showTabError();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showTabError();
                        }
                    }));
        }
    }
}
