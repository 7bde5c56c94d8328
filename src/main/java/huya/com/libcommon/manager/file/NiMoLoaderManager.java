/*
 * Lazily created singleton offering background execution through the inherited sDbEngine and
 * sHandler. execute hops through sDbEngine only to post the runnable to sHandler, executeIO runs
 * it on the sDbEngine thread itself, and the delayed variant and removeRunAsync talk to sHandler
 * directly; when sHandler is null, handler-bound work is silently dropped.
 */
package huya.com.libcommon.manager.file;

import android.os.Process;

import com.dallevex.nimo.utils.AbsBaseLoaderUtil;

public class NiMoLoaderManager extends AbsBaseLoaderUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile NiMoLoaderManager mInstance;

    private NiMoLoaderManager() {
    }

    public static NiMoLoaderManager getInstance() {
        if (mInstance == null) {
            synchronized (NiMoLoaderManager.class) {
                if (mInstance == null) {
                    mInstance = new NiMoLoaderManager();
                }
            }
        }
        return mInstance;
    }

    public final void execute(final Runnable runnable) {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (sHandler != null) {
                        // This lowers the priority of the sDbEngine thread, not of the thread that
                        // later runs the posted runnable.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        sHandler.post(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void executeIO(final Runnable runnable) {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void execute(final Runnable runnable, long delayMills) {
        if (sHandler != null) {
            sHandler.postDelayed(runnable, delayMills);
        }
    }

    public void removeRunAsync(Runnable runnable) {
        if (sHandler != null) {
            sHandler.removeCallbacks(runnable);
        }
    }
}
