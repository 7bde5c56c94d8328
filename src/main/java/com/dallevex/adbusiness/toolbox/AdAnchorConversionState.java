/*
 * Milestone tracker for one animation id. `progress` holds the last milestone handed out (0, 25,
 * 50, 75, 100, or -2 after a completed cycle). `lastTimestamp` holds the time of the last accepted
 * report, which callers set themselves after `evaluate`. `evaluate` maps a raw percentage onto
 * those buckets and returns the bucket only when it differs from the stored one, and
 * `isReportable` tells which results end a cycle.
 */
package com.dallevex.adbusiness.toolbox;

public class AdAnchorConversionState {

    /**
     * Results share one int space with the milestone values; the negative constants are the
     * non-milestone outcomes.
     */
    public static final int RESULT_NONE = -1;
    public static final int RESULT_ZERO = 0;
    private static final int RESULT_RESET = -2;

    private static final int RESULT_FORCE = -3;

    public static final int PROGRESS_25 = 25;
    private static final int PROGRESS_50 = 50;
    private static final int PROGRESS_75 = 75;
    private static final int PROGRESS_90 = 90;

    private static final int PROGRESS_100 = 100;

    private int progress = 0;

    private long lastTimestamp;

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public AdAnchorConversionState setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public AdAnchorConversionState setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    /**
     * Trace: a timestamp equal to the last one returns -1, so a repeated poll is ignored (a fresh
     * state has timestamp 0). From 0 straight to 90 or more returns -3 without storing. A stored
     * 100 becomes -2 and returns -2. Otherwise 90 or more (including values over 100) stores and
     * returns 100. For example, with 25 stored, 80 stores and returns 75; another 80 then returns
     * -1 because 75 is already stored. The stored-100 check must precede the 90 check, or a
     * finished cycle would return 100 again.
     */
    public int evaluate(int pProgress, long pTimestamp) {
        if (lastTimestamp == pTimestamp) {
            return RESULT_NONE;
        }

        if (getProgress() == 0 && pProgress >= PROGRESS_90) {
            return RESULT_FORCE;
        }

        if (getProgress() == PROGRESS_100) {
            setProgress(RESULT_RESET);
            return progress;
        }

        if (pProgress >= PROGRESS_90) {
            setProgress(PROGRESS_100);
            return progress;
        }

        if (pProgress >= PROGRESS_75) {
            if (getProgress() != PROGRESS_75) {
                setProgress(PROGRESS_75);
                return progress;
            }
        } else if (pProgress >= PROGRESS_50) {
            if (getProgress() != PROGRESS_50) {
                setProgress(PROGRESS_50);
                return progress;
            }

        } else if (pProgress >= PROGRESS_25) {
            if (getProgress() != PROGRESS_25) {
                setProgress(PROGRESS_25);
                return progress;
            }
        }

        return RESULT_NONE;
    }

    /**
     * Accepts 1 to 100 inclusive; 0 and negatives are rejected.
     */
    public static boolean isValidProgress(int progress) {
        return progress > 0 && progress <= PROGRESS_100;
    }

    /**
     * Of the values `evaluate` can return (-3, -2, -1, 25, 50, 75, 100), only 100 and -3 pass.
     */
    public static boolean isReportable(int result) {
        return result >= AdAnchorConversionState.PROGRESS_90 || result == AdAnchorConversionState.RESULT_FORCE;
    }
}
