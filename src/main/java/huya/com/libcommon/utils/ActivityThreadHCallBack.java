package huya.com.libcommon.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Callback put in front of ActivityThread's mH handler. Before the messages on which the
 * framework waits for all pending SharedPreferences apply() writes (service arguments and stop,
 * activity pause and stop, sleeping), it drops QueuedWork's waiting finishers, so the main thread
 * does not block on the disk. The message itself is always left to mH (returns false).
 */
public class ActivityThreadHCallBack implements Handler.Callback {

    private static final int PAUSE_ACTIVITY = 101;
    private static final int PAUSE_ACTIVITY_FINISHING = 102;
    private static final int STOP_ACTIVITY_SHOW = 103;
    private static final int STOP_ACTIVITY_HIDE = 104;
    private static final int SERVICE_ARGS = 115;
    private static final int STOP_SERVICE = 116;
    private static final int SLEEPING = 137;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PAUSE_ACTIVITY:
            case PAUSE_ACTIVITY_FINISHING:
            case STOP_ACTIVITY_SHOW:
            case STOP_ACTIVITY_HIDE:
            case SERVICE_ARGS:
            case STOP_SERVICE:
            case SLEEPING:
                clearPendingFinishers();
                break;
            default:
                break;
        }
        return false;
    }

    private void clearPendingFinishers() {
        try {
            Class<?> queuedWork = Class.forName("android.app.QueuedWork");
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "sFinishers" : "sPendingWorkFinishers";
            Field field = queuedWork.getDeclaredField(name);
            field.setAccessible(true);
            Object finishers = field.get(null);
            if (finishers instanceof Collection) {
                synchronized (queuedWork) {
                    ((Collection<?>) finishers).clear();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
