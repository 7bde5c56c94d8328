/*
 * Reads two one-time UI flags from preferences: the follow guide defaults to not shown, and game
 * rank defaults to shown.
 */
package com.dallevex.nimo.living_room.ui.utils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class SpConfig {

    public static boolean isFollowGuideShown() {
        return SharedPreferenceManager.getBoolean("show_follow_guide_record", "show_follow_guide", Boolean.valueOf(false));
    }

    public static boolean isGameRankShown() {
        return SharedPreferenceManager.getBoolean("game_rank_record", "game_rank", Boolean.valueOf(true));
    }
}
