/*
 * Fragment view contract for room ranks: success delivers the Rank entries nested in
 * RankBean.Data, failure an error string.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.living_room.bean.RankBean;

import java.util.List;

public interface ILivingRoomRankView extends IBaseFragmentView {
    void showRoomRanks(List<RankBean.Data.Rank> ranks);
    void showRoomRankError(String errorMsg);
}
