package com.dallevex.nimo.entity.common;

/**
 * The user's stage in the invite-friends reward activity; the home page picks its reward tip or
 * dialog by it, and the account keeps the last one loaded.
 */
public class ActivityRewardBean {

    public int awardStage;
}
