/*
 * Carries a type plus either a rank-up response, a top-rank response, or both, depending on which
 * constructor built it.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.TransDownRankTopRsp;
import com.dallevex.nimo.entity.common.TransDownRankUpRsp;

public class RankBarrageEvent {

    public int type;

    public TransDownRankTopRsp topRsp;
    public TransDownRankUpRsp  upRsp;

    /**
     * Only upRsp is set here; topRsp stays null.
     */
    public RankBarrageEvent(int type, TransDownRankUpRsp upRsp) {
        this.upRsp = upRsp;
        this.type = type;
    }

    public RankBarrageEvent(int type, TransDownRankTopRsp topRsp) {
        this.type = type;
        this.topRsp = topRsp;
    }

    /**
     * Sets both responses but leaves type at its default 0.
     */
    public RankBarrageEvent(TransDownRankUpRsp upRsp, TransDownRankTopRsp topRsp) {
        this.upRsp = upRsp;
        this.topRsp = topRsp;
    }

}
