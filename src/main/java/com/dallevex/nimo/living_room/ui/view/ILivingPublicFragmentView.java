/*
 * Fragment view contract for the public living-room panel, receiving offline recommendations, a
 * multi-node lottery response and tags.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;

import java.util.List;

public interface ILivingPublicFragmentView extends IBaseFragmentView {
    void showOfflineRecommend(OfflineRecommendRsp response);
    void showMultiNodeLottery(QueryMultiNodeLotteryRsp queryMultiNodeLotteryRsp);
    /**
     * Tags arrive as a plain list of strings.
     */
    void showTags(List<String> tags);

}
