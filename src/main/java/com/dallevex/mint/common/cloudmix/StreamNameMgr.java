/*
 * Builds stream names for mixes and publishing from a lazily captured timestamp and a cached
 * per-id name. The three mix-name builders append a role suffix and lastTimeMillis to the given
 * base name. The first builder call after construction or after resetLastTime captures the current
 * time, and later calls share it until the next reset. getStreamName caches one formatted name and
 * rebuilds it only when the id prefix no longer matches. A single instance lives in a nested
 * holder class and is created on the first getInstance call.
 */
package com.dallevex.mint.common.cloudmix;

import android.text.TextUtils;

import com.dallevex.mint.common.logutils.MintLog;

import java.util.Locale;

public class StreamNameMgr {
    public static final String TAG = "StreamNameMgr";

    private static class CloudMixStreamNameMgrHolder {
        public static StreamNameMgr INSTANCE = new StreamNameMgr();
    }

    public static StreamNameMgr getInstance() {
        return CloudMixStreamNameMgrHolder.INSTANCE;
    }

    /**
     * 0 means no timestamp has been captured yet; resetLastTime sets it back to 0.
     */
    private long lastTimeMillis = 0;

    public String createSmoothMixName(boolean checkPush, String lastMixName) {
        ensureLastTime();
        if (checkPush) {
            // Example: base "A" with time 1000 gives "A-smooth-mix-1000", and checkPush false
            // gives "A-low-latency-mix-1000".
            lastMixName = String.format(Locale.US, "%s-smooth-mix-%d", lastMixName, lastTimeMillis);
        } else {
            lastMixName = String.format(Locale.US, "%s-low-latency-mix-%d", lastMixName, lastTimeMillis);
        }
        return lastMixName;
    }

    public String createSeatMixName(String lastMixName) {
        ensureLastTime();
        lastMixName = String.format(Locale.US, "%s-seat-mix-%d", lastMixName, lastTimeMillis);
        return lastMixName;
    }

    public String createMergeMixName(String lastMixName) {
        ensureLastTime();
        lastMixName = String.format(Locale.US, "%s-merge-mix-%d", lastMixName, lastTimeMillis);
        return lastMixName;
    }

    /**
     * Because the timestamp is reused, two calls with the same base and kind return identical
     * names until resetLastTime runs.
     */
    private void ensureLastTime() {
        if (lastTimeMillis == 0) {
            lastTimeMillis = System.currentTimeMillis();
        }
    }

    public void resetLastTime() {
        MintLog.info(TAG, "resetLastTimes");
        lastTimeMillis = 0;
    }

    private String lastStreamName = "";
    /**
     * A cached name is kept while it begins with the id's digits and a dash, so isCollege is ignored on
     * reuse. The dash ends the prefix, so a name built for id 123 is not kept for id 12.
     */
    public String getStreamName(long mYid, boolean isCollege) {
        if(TextUtils.isEmpty(lastStreamName) || !lastStreamName.startsWith(mYid + "-")) {
            // The signal part of a fresh name is the current time in milliseconds as text.
            lastStreamName = formatStreamName(mYid, String.valueOf(System.currentTimeMillis()), isCollege);
        }
        return lastStreamName;
    }

    public synchronized String formatStreamName(long mYid, String signalID, boolean collegeMcType) {
        // Example: mYid 5, signalID "1000" and collegeMcType false give
        // "5-5-1000-123466-10057-A-0-1", since 123456 + 5*2 = 123466; true turns 10057 into 10060.
        return String.format(Locale.US,"%d-%d-%s-%d-%d-%s", mYid, mYid,
                signalID,
                123456L + mYid *2L, 10057 + (collegeMcType ? 3 : 0), "A-0-1");
    }
}
