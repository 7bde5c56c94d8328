/*
 * Pairs an AnchorLevelDetail with a medal string; sMedal starts empty, not null, unless the
 * two-argument constructor sets it.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.calnorel.wup.nimobase.AnchorLevelDetail;

/**
 * 主播等级详情Live透传
 */

public class AnchorLevelDetailData {
    public AnchorLevelDetail levelDetail;
    public String sMedal = "";

    public AnchorLevelDetailData() {
    }

    public AnchorLevelDetailData(AnchorLevelDetail levelDetail, String sMedal) {
        this.levelDetail = levelDetail;
        this.sMedal = sMedal;
    }

}
