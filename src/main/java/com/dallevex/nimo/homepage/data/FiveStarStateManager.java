/*
 * Keeps the state that decides whether the rate prompt may appear, and stores it as JSON through
 * SharedPreferenceManager. getInstance restores the singleton from that JSON with Gson, or builds
 * a fresh one. Every mark method and refreshEligibility writes the whole instance back. canShow
 * needs two things: eligible, which refreshEligibility sets once promptDays calendar days have
 * passed since its first check, and actionDone. markDismissed clears both and starts a resetDays
 * clock, which isPendingShow later uses to lift the dismissal. dateRecords maps an interval length
 * in days to its yyyyMMdd start, where 0 or a missing entry means no start is recorded.
 */
package com.dallevex.nimo.homepage.data;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class FiveStarStateManager {

    /**
     * Restored from the stored JSON in getInstance; because it is static, Gson neither writes nor
     * reads it.
     */
    private static FiveStarStateManager instance;

    public static final String spKey = "sp_key_five_star";
    public static final String spName = "sp_five_star";

    //用户必须使用3天之后才能check是否执行过条件操作，该时间3天由promptDays限定
    private boolean eligible = false;

    //用户必须执行过相关条件操作，才能展示pop
    private boolean actionDone = false;

    //用户已经完成Rate
    private boolean rated = false;

    //用户拒绝Rate
    private boolean dismissed = false;

    //日期记录
    private final HashMap<Integer, Integer> dateRecords = new HashMap<>();

    //经过日期
    public static final int resetDays = 20;

    //可以提示用户Rate的条件值
    public static final int promptDays = 3;


    public static FiveStarStateManager getInstance() {
        if (instance == null) {
            synchronized (FiveStarStateManager.class) {
                if (instance == null) {
                    // An empty or absent stored string makes Gson return null, which falls through
                    // to a fresh instance below.
                    String sp = SharedPreferenceManager.getString(spKey, spName, "");
                    Gson gson = new Gson();
                    instance = gson.fromJson(sp, FiveStarStateManager.class);
                    if (instance == null) {
                        instance = new FiveStarStateManager();
                    }
                }
            }
        }
        return instance;
    }

    private FiveStarStateManager() {
    }

    //是否需要show
    public boolean isPendingShow(){
        // Once resetDays calendar days have passed since the dismissal was stamped, the dismissal
        // is lifted and its stamp is zeroed so the next markDismissed records a fresh date; this
        // change is persisted only by a later save from another method.
        if(dismissed && isIntervalPassed(resetDays)){
            dismissed = false;
            dateRecords.put(resetDays,0);
        }
        // True when the user has rated, or when a dismissal is still inside its resetDays window.
        return rated || dismissed;
    }

    public void refreshEligibility(){
        // The first call starts the promptDays clock; with promptDays 3, a first call stamps today
        // and gives false, and a call three calendar days later sets eligible.
        eligible = isIntervalPassed(promptDays);
        save();
    }

    public int getDelayDays() {
        return 30;
    }

    /**
     * check当前时间与key值时间的差值是否满足
     */
    private boolean isIntervalPassed(int key) {
        boolean result = false;
        int currentDate = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date(System.currentTimeMillis());
            currentDate = Integer.parseInt(sdf.format(date));
            // A missing or zero entry means the clock for this key has not started, so today
            // becomes its start and the difference below is 0 days.
            if(dateRecords.get(key) == null || dateRecords.get(key) == 0){
                dateRecords.put(key,currentDate);
            }
            // Dates are stored as yyyyMMdd integers and compared as counted calendar days.
            long days = Math.round((sdf.parse(String.valueOf(currentDate)).getTime()
                    - sdf.parse(String.valueOf(dateRecords.get(key))).getTime()) / 86400000.0);
            // Rounding absorbs 23- or 25-hour days at daylight-saving changes; a start stamped
            // three calendar days ago gives days = 3, which passes key 3.
            result = days >= key;
        } catch (NumberFormatException | ParseException ex) {
            // A parse failure leaves result false, so the interval counts as not passed.
            ex.printStackTrace();
        }
        return result;
    }


    public void markActionDone() {
        actionDone = true;
        this.save();
    }

    public void markRated() {
        rated = true;
        this.save();
    }

    public void markDismissed(){
        dismissed = true;
        eligible = false;
        actionDone = false;
        // Zeroing the promptDays stamp makes the next refreshEligibility restart the three-day
        // wait from that day.
        dateRecords.put(promptDays,0);
        // Called only for its side effect of stamping today as the resetDays start when none is
        // recorded; the boolean it returns is ignored.
        isIntervalPassed(resetDays);
        this.save();
    }

    public boolean canShow() {
        LogUtil.error("Zed.canShow",eligible+" "+actionDone+" "+rated+" "+dismissed+" ");
        // Needs both a passed eligibility check and a recorded action; rated and dismissed are
        // only logged here.
        return eligible && actionDone;
    }

    private void save() {
        // Serializes every instance field of the singleton, dateRecords included, and overwrites
        // the stored JSON.
        SharedPreferenceManager.putString(spKey, spName, new Gson().toJson(instance, FiveStarStateManager.class));
    }


}
