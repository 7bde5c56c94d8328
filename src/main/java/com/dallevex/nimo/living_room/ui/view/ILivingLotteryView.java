/*
 * Fragment view contract for lottery events: it shows the event list, the entry and its countdown,
 * opens and dismisses the lottery dialog, shows a result, and falls back to an empty view.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;

import java.util.ArrayList;

public interface ILivingLotteryView extends IBaseFragmentView {
    /**
     * Declared with ArrayList rather than List, so callers must pass that concrete type.
     */
    void showLotteryEvents(ArrayList<LotteryEventData> eventDataList);
    void showLotteryEntry(QueryLotteryEventFrontRsp rsp);
    void showCountdown(long timeStamp);
    void hideLoading();
    void hideLotteryEntry();
    void showLotteryDialog();
    void showEventResult(QueryEventResultRsp rsp);
    void dismissLotteryDialog();

    /**
     * The no-data state with its message instead of the list.
     */
    void showEmptyView(String info);
}
