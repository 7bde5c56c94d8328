/*
 * Watchdog thread for a blocked main thread. run() posts the ticker to the main looper's handler,
 * sleeps one interval, then checks whether the ticker has reset the shared volatile fields tick
 * and reported. The watchdog thread and the main thread both write these two fields. Nothing runs
 * until start() is called, and interrupting the thread ends the loop.
 */
package huya.com.libcommon.performance;

import android.os.Handler;
import android.os.Looper;

/**
 * A thread that posts a tick to the main thread every timeout and reports an ANRError to its
 * listener when the tick has not run by the next check. One report per blocked period.
 */
public class ANRWatchDog extends Thread {

    public interface ANRListener {
        void onAppNotResponding(ANRError error);
    }

    /**
     * Throwing from the listener ends run() on the watchdog thread, and the error goes to that
     * thread's uncaught-exception handling.
     */
    private static final ANRListener DEFAULT_LISTENER = new ANRListener() {
        @Override
        public void onAppNotResponding(ANRError error) {
            throw error;
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int timeoutInterval;
    private ANRListener anrListener = DEFAULT_LISTENER;

    /**
     * Milliseconds since the last posted ticker that has not run yet; 0 means the ticker ran, or
     * nothing has been posted.
     */
    private volatile long tick = 0;
    private volatile boolean reported = false;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread, so reaching it shows the looper is free again and re-arms
            // reporting for the next stall.
            tick = 0;
            reported = false;
        }
    };

    public ANRWatchDog(int timeoutInterval) {
        super("|ANR-WatchDog|");
        this.timeoutInterval = timeoutInterval;
    }

    public ANRWatchDog setANRListener(ANRListener listener) {
        // A null listener restores the throwing default rather than leaving no listener.
        anrListener = listener == null ? DEFAULT_LISTENER : listener;
        return this;
    }

    @Override
    public void run() {
        long interval = timeoutInterval;
        while (!isInterrupted()) {
            // Posts only when the previous ticker has run, so a stalled queue gets no pile of
            // tickers while tick keeps growing.
            boolean needPost = tick == 0;
            tick += interval;
            if (needPost) {
                mainHandler.post(ticker);
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // Returning ends the thread.
                return;
            }
            // With interval 5000: tick is 5000 at the first check, so the report says at least
            // 5000 ms. While still stalled, tick reaches 10000 but reported blocks a second
            // report.
            if (tick != 0 && !reported) {
                anrListener.onAppNotResponding(ANRError.newMainInstance(tick));
                reported = true;
            }
        }
    }
}
