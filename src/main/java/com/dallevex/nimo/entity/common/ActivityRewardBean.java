package com.dallevex.nimo.entity.common;

import java.io.Serializable;

/**
 * The reward of the current activity for the signed-in user: the stage reached, the chests to
 * open and whether one of them is the special box.
 */
public class ActivityRewardBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int awardStage;
    public int chestCount;
    public boolean hasSpecialBox;
}
