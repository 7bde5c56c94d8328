package com.dallevex.nimo.livingroom.utils.Share;

/**
 * The share reminder record kept as JSON in the preferences: when it was last shown, to which
 * user (-1 when logged out), on which device, and that it was shown.
 */
public class ShareRemindBean {
    public long RemindTime;
    public long udbid;
    public String mid;
    public boolean mRemind;
}
