/*
 * Drives the star wall screen. loadStarWall fetches the teams and anchors for a country and hands
 * them to StarWallView, and followAnchor forwards a follow request and reports its result back.
 * Both requests start only while a view is attached, and each subscription is registered through
 * addDisposable.
 */
package com.dallevex.nimo.star_wall.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.star_wall.model.IStarWallModel;
import com.dallevex.nimo.repository.star_wall.model.StarWallModelImpl;
import com.dallevex.nimo.star_wall.ui.view.StarWallView;

import io.reactivex.functions.Consumer;

public class StarWallPresenter extends AbsBasePresenter<StarWallView> {
    private IStarWallModel model = new StarWallModelImpl();

    public void loadStarWall(String country) {
        StarWallView view = getView();
        if(view != null){
            addDisposable(model.loadStarWallData(country)
                    .subscribe(new Consumer<StarWallResponse>() {
                        @Override
                        public void accept(StarWallResponse response) throws Exception {
                            // Only a null response or null data falls back to onLoadFinished.
                            // teamList and anchorList are passed on as they are, even when either
                            // is null or empty, and this path does not call onLoadFinished itself.
                            if (response != null && response.data!= null) {
                                view.showStarWall(response.data.teamList, response.data.anchorList);
                            }else{
                                view.onLoadFinished();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors end the load the same way as an empty response, without a
                            // separate error callback.
                            view.onLoadFinished();
                        }
                    }));
        }
    }


    /**
     * Goes through LivingRoomUtil.followAnchor and is skipped when no view is attached.
     */
    public void followAnchor(long uid,long followUid,long sid, String source) {

        if(getView()!=null){
            addDisposable(LivingRoomUtil.followAnchor(uid,followUid, sid,source,  new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) throws Exception {
                            // The view is fetched again here rather than reused, since it may have
                            // been detached between sending the follow and receiving its result.
                            if(getView() != null){
                                getView().onFollowResult(followResult);
                            }

                        }
                    }));
        }
    }
}
