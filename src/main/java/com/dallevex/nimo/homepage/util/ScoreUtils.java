/*
 * Static helpers decide whether the current install still counts as new by reading, and lazily
 * writing, values in the "home_preference" store: the first_install flag, the first_in_time
 * millisecond stamp and a first_date day string. A separate first_date is kept under
 * "living_preference". Several checks store the stamp on their first call when none exists, so
 * whichever method runs first fixes the anchor that every later time window is measured from. The
 * remaining methods read an A/B test label and report it as a tracking event. A lazily built
 * singleton exists, though every method shown is static.
 */
package com.dallevex.nimo.homepage.util;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.NewUserDayConfig;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ScoreUtils {

    private static final long oneDayMillis = 1000 * 60 * 60 * 24;

    private static ScoreUtils instance;

    private static final long threeDaysMillis = oneDayMillis * 3;


    public static ScoreUtils getInstance() {
        if(instance == null) {
            synchronized (ScoreUtils.class) {
                if(instance == null) {
                    instance = new ScoreUtils();
                }
            }
        }
        return instance;
    }

    private ScoreUtils() {}

    // 是否非自然流量的新用户
    public static boolean isNonOrganicNewUser(){
        // The organic check runs first, so isFirstInstall, which may write preferences, is only
        // reached for non-organic users.
        return !AppFlyerSdk.getInstance().isOrganicUser() && isFirstInstall();
    }

    // 是否是新安装用户
    public static boolean isFirstInstall() {
        // Missing keys default to true, so a fresh install counts as new. The first call stores
        // the current time and returns true, and later calls stay true within 24 hours of that
        // stamp. Once past it, for example with a stamp 25 hours old, the flag is written false
        // and every later call returns false without reading the time.
        boolean isFirstInstall = SharedPreferenceManager.getBoolean("home_preference", "first_install", true);
        if (isFirstInstall){
            long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
            if (time > 0) {
                isFirstInstall = (System.currentTimeMillis() - time <= oneDayMillis);
                if (!isFirstInstall){
                    SharedPreferenceManager.putBoolean("home_preference", "first_install", false);
                }
            } else {
                SharedPreferenceManager.putLong("home_preference", "first_in_time", System.currentTimeMillis());
            }
        }
        return isFirstInstall;
    }

    // 是否在安装初次进入N天内
    public static boolean isWithinNewUserDays() {
        // The window length is N days from NewUserDayConfig, or 1 when no config is loaded; with N
        // = 3 the limit is 259,200,000 ms. The int-times-long product is computed as a long. With
        // no stamp yet, the current time is stored and true is returned.
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        NewUserDayConfig newUserDayConfig = SwitchManager.getInstance().getConfig(NewUserDayConfig.class);
        int newUserN = newUserDayConfig != null ? newUserDayConfig.getN() : 1;

        if (time > 0) {
            return System.currentTimeMillis() - time <= (newUserN * oneDayMillis);
        } else {
            SharedPreferenceManager.putLong("home_preference", "first_in_time", System.currentTimeMillis());
        }
        return true;
    }

    // 首页启动成功首请次数
    public static int getFirstRequestCount() {
        // Only read here; the stored count defaults to 1 when nothing was written.
        return SharedPreferenceManager.getInt("home_preference", "first_request", 1);
    }

    // 是否首次安装使用
    public static boolean checkFirstInstallFlag() {
        // Sticky flag: once first_install has been seen true, is_first_install_flag is written and
        // this returns true from then on, even after first_install is cleared. It returns false
        // only when first_install is already false and the sticky flag was never set.
        boolean isFirstInstall = SharedPreferenceManager.getBoolean("home_preference", "is_first_install_flag", false);
        if (isFirstInstall) {
            return true;
        } else {
            isFirstInstall = SharedPreferenceManager.getBoolean("home_preference", "first_install", true);
            if (isFirstInstall) {
                SharedPreferenceManager.putBoolean("home_preference", "is_first_install_flag", true);
                return true;
            }
        }
        return false;
    }

    // 首装一日内
    public static boolean isFirstInstallWithinOneDay() {
        // Writes no stamp; with none stored the time is 0, the elapsed value is the whole epoch
        // time, and the result is false.
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        return System.currentTimeMillis() - time <= oneDayMillis ;
    }

    // 首装三日内
    public static boolean isFirstInstallWithinThreeDays() {
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        // Same rule as the one-day check with a 259,200,000 ms window, so a missing stamp also
        // gives false.
        return System.currentTimeMillis() - time <= threeDaysMillis ;
    }

    // 直播页首次记录日期起是否为第n天
    public static boolean isLivingDayOffset(int n) {
        // Days are compared as yyyy-MM-dd strings in the default time zone. The first call only
        // stores today and returns false, even for n = 0; later calls compare n with the day count
        // that TimeUtils.daysSinceDate returns for the stored date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        String firstDate = SharedPreferenceManager.getString("living_preference", "first_date", null);

        if (firstDate == null){
            SharedPreferenceManager.putString("living_preference", "first_date", today);
            return false;
        }
       return TimeUtils.daysSinceDate(firstDate, format) == n;
    }

    // 首装n天后
    public static boolean isHomeDayOffset(int n) {
        // Shares the home_preference first_date with isDayChangedSinceFirst, so whichever of the
        // two runs first sets the date, and that first call returns false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        String firstDate = SharedPreferenceManager.getString("home_preference", "first_date", null);

        if (firstDate == null){
            SharedPreferenceManager.putString("home_preference", "first_date", today);
            return false;
        }
        return TimeUtils.daysSinceDate(firstDate, format) == n;
    }

    // 首次记录日期是否为昨天
    public static boolean isDayChangedSinceFirst() {
        // As in isHomeDayOffset, the first call stores today and returns false; after that the
        // result comes from TimeUtils.isYesterday on the stored date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        String firstDate = SharedPreferenceManager.getString("home_preference", "first_date", null);

        if (firstDate == null){
            SharedPreferenceManager.putString("home_preference", "first_date", today);
            return false;
        }
        return TimeUtils.isYesterday(firstDate, format);
    }

    public static String getAbTestType() {
        return ABTestUtil.getAbTestLabel();
    }

    public static void reportHomeRecommendTest() {
        // Sends one home_recommend_test event whose "type" value is the current A/B test label.
        HashMap<String, String> kvs = new HashMap<>();
        kvs.put("type", getAbTestType());
        DataTrackerManager.getInstance().trackEventWithoutExtra("home_recommend_test", kvs);
    }

    // 新安装状态是否过期：first_install 仍为 true，但首次进入已超过一天
    public static boolean needResetState() {
        // True only while first_install is still true and a stored stamp is more than 24 hours
        // old; a missing stamp gives false. Unlike isFirstInstall, this never writes.
        if (!SharedPreferenceManager.getBoolean("home_preference", "first_install", true)) {
            return false;
        }
        long time = SharedPreferenceManager.getLong("home_preference", "first_in_time", 0L);
        return time > 0 && System.currentTimeMillis() - time > oneDayMillis;
    }

    // 清除新安装状态
    public static void resetState() {
        // Clears only the flag; first_in_time stays, so the day-window checks keep measuring from
        // the original stamp.
        SharedPreferenceManager.putBoolean("home_preference", "first_install", false);
    }
}
