/*
 * Runs a timed sequence of segments on the main looper, where each ProgressParam sets the delay
 * between ticks and the number of ticks in a segment. Each tick reports the 1-based segment number
 * and the tick count within that segment to onProgress. After the last tick of the last segment,
 * nothing more is scheduled. start resets any run in progress.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.module;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.living_room.ui.widget.giftsend.ListEx;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgressivePoller {

    private final List<ProgressParam> params = new ArrayList<>();
    private int segmentIndex;
    private int segmentCount;
    /**
     * A single runnable instance, so removeCallbacks can cancel exactly the pending tick.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    private Handler handler;

    public final void addParam(ProgressParam param) {
        ListEx.addIfNotNull(params, param);
    }

    public final void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            // A repeated start resets the indices through stop; the first start relies on the
            // fields' initial zeros.
            stop();
        }
        tick();
    }

    private void tick() {
        segmentCount++;
        int count = segmentCount;
        // Progress and count are captured before advancing, so the tick that completes a segment
        // still reports it. For [(100,3),(200,2)] the calls are (1,1), (1,2), (1,3), (2,1), (2,2),
        // then polling stops.
        int progress = (segmentIndex + 1);
        // polling stops once the last segment has been completed
        boolean scheduleNext = true;
        ProgressParam param = (ProgressParam) ListEx.getOrDefault(params, segmentIndex, null);
        if (param != null && count >= param.count) {
            segmentIndex++;
            segmentCount = 0;
            if (segmentIndex >= params.size()) {
                segmentIndex = 0;
                scheduleNext = false;
            }
        }
        if (handler != null) {
            // Cleared before any new post, so at most one tick is ever pending.
            handler.removeCallbacks(progressRunnable);
        }
        if (scheduleNext) {
            ProgressParam nextParam = (ProgressParam) ListEx.getOrDefault(params, segmentIndex, null);
            // With no params the single tick from start reports (1,1) and schedules nothing.
            if (nextParam != null) {
                if (handler != null) {
                    handler.postDelayed(progressRunnable, nextParam.delay);
                }
            }
        }
        LogUtil.d("ProgressivePoller", "jdoe progress : " + progress + "      count : " + count);
        onProgress(progress, count);
    }

    public final void stop() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        // Resets the position so the next start begins at segment 1.
        segmentIndex = 0;
        segmentCount = 0;
    }

    protected abstract void onProgress(int progress, int count);

    public static class ProgressParam {
        /**
         * interval in milliseconds between ticks of this segment
         */
        public final int delay;
        /**
         * number of ticks in this segment
         */
        public final int count;

        public ProgressParam(int delay, int count) {
            this.delay = delay;
            this.count = count;
        }
    }
}
