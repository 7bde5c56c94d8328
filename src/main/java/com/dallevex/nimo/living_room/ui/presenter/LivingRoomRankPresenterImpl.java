/*
 * Fetches a room's ranking for one anchor and passes the ranks, or the error message, to the
 * attached view. The request is built from the two ids and sent through the rank model, and its
 * subscription is registered with addDisposable.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomRankView;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.repository.mine.request.RankRequest;

import io.reactivex.functions.Consumer;

public class LivingRoomRankPresenterImpl extends AbsBasePresenter<ILivingRoomRankView> {

        /**
         * Created with the presenter and reused by each getRankList call.
         */
        LivingRoomRankModelImpl rankModel = new LivingRoomRankModelImpl();

        public void getRankList(long roomLongId, long ownerLongId) {

            // With no view attached, no request is sent.
            if (getView() != null) {
                RankRequest request = new RankRequest();
                request.setRoomId(roomLongId);
                request.setAnchorId(ownerLongId);
                addDisposable(rankModel.getRoomRank(request).subscribe(new Consumer<RankBean>() {

                    @Override
                    public void accept(RankBean rankBean) throws Exception {
                        // Each callback reads the view again, so a view that detaches while the
                        // request is in flight is skipped.
                        if (getView() != null) {
                            // No status code is inspected here; data.getRanks() is passed on as it
                            // is.
                            getView().showRoomRanks(rankBean.data.getRanks());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().showRoomRankError(throwable.getMessage());
                        }
                    }
                }));
            }
        }
    }
