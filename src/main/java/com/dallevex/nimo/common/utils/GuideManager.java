/*
 * Keeps one-shot home-screen hint flags in the "home_preference" store, reached through a lazily
 * created singleton. The unread-rank and search flags read as true until their clear method stores
 * false, so a fresh install reports them as pending. The gift check compares a stored user id with
 * the current one, and saveGiftUdbid records that id.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class GuideManager {

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is built
     * lazily and exactly once without explicit locking.
     */
    private static class SingletonHolder{
        private final static GuideManager instance = new GuideManager();
    }

    public static GuideManager getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * 是否有未读的排行榜
     */
    public boolean hasUnreadRank() {
        boolean notReadRank = SharedPreferenceManager.getBoolean("home_preference", "not_read_rank", true);
        boolean notReadFanRank = SharedPreferenceManager.getBoolean("home_preference", "not_read_fan_rank", true);
        // Either flag still being true counts as unread; only clearUnreadRank sets both to false.
        return notReadRank || notReadFanRank;
    }

    /**
     * 清除未读的排行榜
     */
    public void clearUnreadRank() {
        SharedPreferenceManager.putBoolean("home_preference", "not_read_rank", false);
        SharedPreferenceManager.putBoolean("home_preference", "not_read_fan_rank", false);
    }

    public boolean isHomeNotSearch(){
        return SharedPreferenceManager.getBoolean("home_preference", "home_not_search", true);
    }

    public void clearHomeNotSearch(){
        SharedPreferenceManager.putBoolean("home_preference", "home_not_search", false);
    }
    public boolean isGiftUdbidChanged(){

        // With nothing stored the saved id reads as 0, so this returns true for any user whose id
        // is not 0 until saveGiftUdbid runs for that user.
        return SharedPreferenceManager.getLong("home_preference", "not_read_gift_udbid", 0L) != UserMgr.getInstance().getUdbUserId();
    }
    public void saveGiftUdbid(){
        SharedPreferenceManager.putLong("home_preference", "not_read_gift_udbid", UserMgr.getInstance().getUdbUserId());
    }

   public   boolean isFirstAnchorVideoGuide() {
       // Unlike the other flags this one defaults to false when the key was never written.
       return SharedPreferenceManager.getBoolean("home_preference", "first_anchor_video_guide", false);

    }
}
