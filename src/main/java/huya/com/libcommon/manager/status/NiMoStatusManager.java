/*
 * Holds one process-wide live-lock flag in a lazily created singleton, whose getInstance uses
 * double-checked locking on a volatile field so that concurrent first callers share one instance.
 */
package huya.com.libcommon.manager.status;

/**
 * 用于控制状态
 */
public class NiMoStatusManager {
    private static volatile NiMoStatusManager mInstance;

    public static NiMoStatusManager getInstance() {
        if (mInstance == null) {
            synchronized (NiMoStatusManager.class) {
                if (mInstance == null) {
                    mInstance = new NiMoStatusManager();
                }
            }
        }
        return mInstance;
    }

    private NiMoStatusManager() {

    }

    /**
     * Starts false and lives only in memory, so it resets when the process restarts.
     */
    private boolean isLiveLock;

    public boolean isLiveLock() {
        return isLiveLock;
    }

    public void setLiveLock(boolean liveLock) {
        isLiveLock = liveLock;
    }
}
