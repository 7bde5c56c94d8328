/*
 * Receives each notice as a fold manager pops it, with QUEUE_PRIMARY or QUEUE_SECONDARY naming the
 * queue it came from.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.event.AbsNotice;

public interface IFoldCallBack {

    void onNoticeShown(AbsNotice noticeBean, int queueType);
}
