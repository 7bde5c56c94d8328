package huya.com.libcommon.performance;

import android.os.Looper;

/**
 * Thrown (handed to the listener) when the main thread did not answer the watchdog in time; its
 * stack trace is the main thread's stack at that moment.
 */
public class ANRError extends Error {

    private static final long serialVersionUID = 1L;

    private ANRError(String message, StackTraceElement[] mainStack) {
        super(message);
        setStackTrace(mainStack);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    static ANRError newMainInstance(long timeoutMs) {
        Thread mainThread = Looper.getMainLooper().getThread();
        return new ANRError("Application Not Responding for at least " + timeoutMs + " ms (thread "
                + mainThread.getName() + ", state " + mainThread.getState() + ")",
                mainThread.getStackTrace());
    }
}
