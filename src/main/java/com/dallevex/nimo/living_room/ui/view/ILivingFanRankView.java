/*
 * Fragment view contract for fan ranks: success delivers a RanksBean list, failure an error
 * message string.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;

import java.util.List;

public interface ILivingFanRankView extends IBaseFragmentView {
    void showFanRanks(List<RanksBean> ranks);
    void showFanRankError(String errorMsg);
}
