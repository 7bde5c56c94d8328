/*
 * Decides when to show a prompt and keeps its persistent state in home_preference.
 * shouldShowPraise requires an allowed build channel, a logged-in user, over two hours of use
 * counted by AppUsedTimeAccumulator, and neither the shown flag nor the five-star flag set.
 * resetPraiseState restarts that count.
 */
package com.dallevex.nimo.app_main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.nimo.app_main.AppUsedTimeAccumulator;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;

import java.util.HashSet;

public class PraiseDialogUtil {

    public static boolean isReviewChannel() {
        String channel = BuildChannel.getChannel();

        // The set is rebuilt on every call; a channel not in it, including null, returns false.
        HashSet<String> channels = new HashSet<>();
        channels.add("googleplayreview");
        channels.add("googleplay");
        channels.add("web");
        channels.add("qa");
        channels.add("official");

        return channels.contains(channel);
    }

    public static boolean shouldShowPraise() {
        if (!isReviewChannel()) return false;
        // 60 * 60 * 1000 * 2 is 7,200,000 ms, which fits in an int. The && chain stops at the
        // first false, so usage is read only for logged-in users.
        return UserMgr.getInstance().isLoggedIn()
                && AppUsedTimeAccumulator.exceedsLimit(60 * 60 * 1000 * 2)
                && !SharedPreferenceManager.getBoolean(
                "home_preference",
                "praise_dialog_shown",
                false)
                && !SharedPreferenceManager.getBoolean(
                "home_preference",
                "praise_five_star",
                false);
    }

    /**
     * praise_five_star is left as it is, so a user with that flag stays excluded after a reset.
     */
    public static void resetPraiseState() {
        AppUsedTimeAccumulator.clearUsedTime();
        SharedPreferenceManager.putInt(
                "home_preference",
                "praise_shown_times",
                0
        );
        SharedPreferenceManager.putBoolean(
                "home_preference",
                "praise_dialog_shown",
                false
        );
    }

    public static boolean isVersionUpgraded(Context context) {
        try {
            int appVersionCode = VersionUtil.getVersionCode(context);
            int savedVersionCode = SharedPreferenceManager.getInt(
                    "home_preference",
                    "version_code",
                    0
            );
            // Saved 0 with app 120 stores 120 and returns true, so a first run counts as an
            // upgrade. Saved 120 with app 120 writes nothing and returns false, and a lower app
            // code also writes nothing.
            if (savedVersionCode == 0 || appVersionCode > savedVersionCode) {
                SharedPreferenceManager.putInt(
                        "home_preference",
                        "version_code",
                        appVersionCode
                );
            }
            return appVersionCode > savedVersionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void incrementShownTimes() {
        SharedPreferenceManager.putInt(
                "home_preference",
                "praise_shown_times",
                SharedPreferenceManager.getInt(
                        "home_preference",
                        "praise_shown_times",
                        0
                ) + 1
        );
    }

    private static String getShownTimesText() {
        int shownTimes = SharedPreferenceManager.getInt(
                "home_preference",
                "praise_shown_times",
                0
        );
        // Counts above five collapse to "5+": 7 gives "5+", while 5 gives "5".
        return shownTimes > 5 ? "5+" : String.valueOf(shownTimes);
    }

    private static void openMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = "market://details?id=com.example.app";
        intent.setData(Uri.parse(url));
        // The activity starts only when some app resolves the market URI, which avoids launching
        // with no handler.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

}
