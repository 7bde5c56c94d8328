/*
 * Requests a room's fan ranking for one anchor and sends the ranks, or an error, to the attached
 * view. The view is read once when the call starts. The request is built from the two ids and sent
 * through the rank model, and its subscription is registered with addDisposable. Success needs
 * code 200 and non-null data; any other response, and any stream error, ends in showFanRankError.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingFanRankView;
import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomRankModelImpl;
import com.dallevex.nimo.repository.mine.request.FanRankRequest;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class LivingFanRankPresenterImpl extends AbsBasePresenter<ILivingFanRankView> {

        /**
         * Created with the presenter and reused by every getFanRankList call.
         */
        LivingRoomRankModelImpl rankModel = new LivingRoomRankModelImpl();

        public void getFanRankList(long roomLongId, long ownerLongId) {

            // Both callbacks below use this captured reference rather than calling getView()
            // again, so they reach the view that was attached when the request started.
            final ILivingFanRankView livingPublicFragmentView = getView();
            // With no view attached, nothing is logged and no request is sent.
            if (livingPublicFragmentView != null) {
                LogUtil.debug("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()============");
                FanRankRequest request = new FanRankRequest();
                request.setRoomId(roomLongId);
                request.setAnchorId(ownerLongId);
                addDisposable(rankModel.getFanRank(request).subscribe(new Consumer<FanRankBean>() {

                    @Override
                    public void accept(FanRankBean fanRankBean) throws Exception {
                        // A body with code 201, or with code 200 and null data, takes the error
                        // branch just as a null body does.
                        if (fanRankBean != null && fanRankBean.code == 200 && fanRankBean.data != null ) {
                            LogUtil.debug("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()=200");
                            livingPublicFragmentView.showFanRanks(fanRankBean.data.getRanks());
                        } else {
                            LogUtil.debug("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-getFanRankList()!!=200");
                            // A rejected response reports an empty message, while the stream error
                            // below forwards the throwable's message.
                            livingPublicFragmentView.showFanRankError("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.debug("LivingGameAndShowFanRankVerticalDetailFragment", "getFanRankList-onError()-call");
                        livingPublicFragmentView.showFanRankError(throwable.getMessage());
                    }
                }));
            }
        }
    }
