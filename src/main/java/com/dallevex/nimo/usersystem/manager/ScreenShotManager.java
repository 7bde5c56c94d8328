/*
 * Detects screenshots by watching the MediaStore image tables and the accelerometer-rotation
 * setting, and reports them to a single OnScreenShotListener through a main-looper Handler.
 * startObserving registers three ContentObservers on that handler; a media change only calls
 * onScreenShot, and the newest row is read when reloadLatestMedia runs queryLatestMedia against
 * lastUri. That row passes through isScreenShot (time window and path keywords) and, after a 500
 * ms delay, goes to onScreenShotTaken unless its path is already in the static handledPaths list.
 * Construction, startObserving and stopObserving must run on the main thread, and stopObserving
 * drops pending callbacks and the listener.
 */
package com.dallevex.nimo.usersystem.manager;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.text.TextUtils;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.land.SensorManager;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotManager {

    private static final String TAG = "ScreenShotManager";
    /**
     * Used only before API 16, where the query asks for no width or height columns and the size is
     * decoded from the file instead.
     */
    private static final String[] PROJECTION_DATA_COLUMNS = new String[] {
            Media.DATA, Media.DATE_TAKEN, Media._ID };
    /**
     * Adds WIDTH and HEIGHT, so the image size comes straight from the row without opening the
     * file.
     */
    private static final String[] PROJECTION_SIZE_COLUMNS = new String[]{
            Media.DATA, Media.DATE_TAKEN, Media.WIDTH, Media.HEIGHT, Media._ID };
    /**
     * Matched as substrings of the lower-cased path, so "Screenshot_1.png" or "/Pictures/Screen
     * Capture/a.jpg" both count.
     */
    private static final String[] KEYWORDS = new String[] {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture","screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    private static volatile ScreenShotManager instance;

    /**
     * Bound to the main looper, so observer callbacks and the delayed listener calls all run on
     * the main thread.
     */
    private final Handler handler;
    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;
    private RotationContentObserver rotationObserver;

    /**
     * Wall-clock millis set by startObserving; rows taken earlier are ignored, and 0 after
     * stopObserving lets any recent row pass that test.
     */
    private long startTime;
    /**
     * Written by each MediaContentObserver constructor and by queryLatestMedia; after
     * startObserving it holds the external content URI, because that observer is built second.
     */
    private Uri lastUri;
    private OnScreenShotListener listener;
    private static Point screenSize;

    // Paths already delivered to the listener,
    // so that each screenshot is reported only once.
    private static final List<String> handledPaths = new ArrayList<>();

    private ScreenShotManager() {
        handler = new Handler(Looper.getMainLooper());
        // The Handler is created first, but the check still throws before the screen size is read
        // if this runs off the main thread.
        checkMainThread(); // 构造函数必须在主线程里调用。
        // screenSize is static, so the size is looked up only once per process unless the first
        // lookup returned null.
        if (screenSize == null) {
            screenSize = CommonUtil.getRealScreenSize();
            if (screenSize != null) {
                LogUtil.debug(TAG, "Screen Real Size: "
                        + screenSize.x + " * " + screenSize.y);
            } else {
                LogUtil.warning(TAG, "Get screen real size failed.");
            }
        }
    }

    /**
     * Double-checked locking; the volatile instance field keeps a half-built object from being
     * seen by another thread.
     */
    public static ScreenShotManager getInstance() {
        if (instance == null) {
            synchronized (ScreenShotManager.class) {
                if (instance == null) {
                    instance = new ScreenShotManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this twice without stopObserving replaces the observer fields, and the earlier
     * observers stay registered.
     */
    public void startObserving() {
        checkMainThread();
        startTime = System.currentTimeMillis();
        internalObserver = new MediaContentObserver(Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaContentObserver(Media.EXTERNAL_CONTENT_URI, handler);
        rotationObserver = new RotationContentObserver(handler);

        // From Android Q, notifyForDescendants is true, so changes to child URIs such as a single
        // image's URI also fire the observers.
        boolean isDescendants = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isDescendants = true;
        }

        // Register.
        NiMoApplication.getContext().getContentResolver().registerContentObserver(
                Media.INTERNAL_CONTENT_URI, isDescendants, internalObserver);
        NiMoApplication.getContext().getContentResolver().registerContentObserver(
                Media.EXTERNAL_CONTENT_URI, isDescendants, externalObserver);
        NiMoApplication.getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                isDescendants, rotationObserver);
    }

    /**
     * Safe to call when not observing; each observer is unregistered only if non-null, and
     * failures are printed, not thrown.
     */
    public void stopObserving() {
        checkMainThread();
        // Remove handler callback.
        removePendingCallbacks();

        // Unregister.
        if (internalObserver != null) {
            try {
                NiMoApplication.getContext().getContentResolver().unregisterContentObserver(internalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            internalObserver = null;
        }

        if (externalObserver != null) {
            try {
                NiMoApplication.getContext().getContentResolver().unregisterContentObserver(externalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            externalObserver = null;
        }

        if (rotationObserver != null) {
            try {
                NiMoApplication.getContext().getContentResolver().unregisterContentObserver(rotationObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rotationObserver = null;
        }
        // Reset.
        startTime = 0;
        // With the listener cleared, any later observer change or report is ignored until
        // setOnScreenShotListener is called again.
        listener = null;
    }

    /**
     * Reads only the single newest row by DATE_ADDED and hands it to handleMediaRowData; any
     * exception is printed and the cursor is always closed.
     */
    private void queryLatestMedia(Uri mediaContentUri) {
        lastUri = mediaContentUri;
        Cursor cursor = null;

        try {
            // From Android R, the sort column, descending order and limit of 1 are passed as
            // structured query arguments rather than appended to the sort string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[] { Media.DATE_ADDED });
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = NiMoApplication.getContext().getContentResolver().query(mediaContentUri,
                        PROJECTION_SIZE_COLUMNS, queryArgs, null);
            } else {
                // Older versions put "limit 1" into the sort-order string, and below API 16 ask
                // only for path, date taken and id.
                cursor = NiMoApplication.getContext().getContentResolver().query(mediaContentUri,
                        Build.VERSION.SDK_INT < 16 ? PROJECTION_DATA_COLUMNS : PROJECTION_SIZE_COLUMNS,
                        null, null, "date_added desc limit 1");
            }

            if (cursor == null) {
                LogUtil.error(TAG, "Deviant logic.");
                return;
            }

            if (!cursor.moveToFirst()) {
                LogUtil.debug(TAG, "Cursor no data.");
                return;
            }

            int dataIndex = cursor.getColumnIndex(Media.DATA);
            int dateTakenIndex = cursor.getColumnIndex(Media.DATE_TAKEN);
            int idIndex = cursor.getColumnIndex(Media._ID);
            // getColumnIndex returns -1 for a missing column, so -1 here marks the size as unknown
            // and routes to decoding the file.
            int widthIndex = -1, heightIndex = -1;
            if (Build.VERSION.SDK_INT >= 16) {
                widthIndex = cursor.getColumnIndex(Media.WIDTH);
                heightIndex = cursor.getColumnIndex(Media.HEIGHT);
            }

            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            long id = cursor.getLong(idIndex);
            int width = 0, height = 0;
            if (widthIndex >= 0 && heightIndex >= 0) {
                width = cursor.getInt(widthIndex);
                height = cursor.getInt(heightIndex);
            } else {
                // Get the size of image.
                Point size = decodeImageSize(data);
                // If the file cannot be decoded, the out-fields stay at BitmapFactory's default of
                // -1, so width and height become -1.
                width = size.x;
                height = size.y;
            }

            // dateTaken is in epoch millis, the same unit as startTime and
            // System.currentTimeMillis used by isScreenShot.
            handleMediaRowData(mediaContentUri, data, dateTaken, width, height, id);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Reads only the image header; with inJustDecodeBounds set no bitmap is allocated, and the
     * size comes back in outWidth and outHeight.
     */
    private Point decodeImageSize(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        return new Point(opts.outWidth, opts.outHeight);
    }

    /**
     * Width and height are only logged; the decision rests on path and time alone.
     */
    private void handleMediaRowData(Uri uri, final String path,
                                    long dateTaken, int width, int height, final long id) {
        LogUtil.debug(TAG, "handleMediaRowData");
        if (isScreenShot(path, dateTaken, width, height)) {
            LogUtil.debug(TAG, "ScreenShot: path = " + path
                    + "; size = " + width + " * " + height
                    + "; date = " + dateTaken);
            final Uri finalUri = uri;
            // The report runs 500 ms later on the main thread; listener and handledPaths are
            // checked then, so stopObserving in between cancels it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isPathHandled also records the path, so a second change for the same file
                    // within the history window is dropped.
                    if (listener != null && !isPathHandled(path)) {
                        // The content URI gets the row id appended, for example id 42 on the
                        // external images URI gives that URI plus "/42".
                        listener.onScreenShotTaken(path, Uri.withAppendedPath(finalUri, id + ""));
                    }
                }
            }, 500);
        } else {
            LogUtil.warning(TAG, "Media content changed, but not screenshot: "
                    + "path = " + path
                    + "; size = " + width + " * " + height
                    + "; date = " + dateTaken);
        }
    }

    private boolean isScreenShot(String imagePath, long dateTaken, int width, int height) {
        boolean isScreenShot = false;
        // Example: startTime 1000, now 20000; dateTaken 12000 is 8000 ms old and passes, while
        // 9000 is 11000 ms old and fails the 10 s window.
        if (dateTaken < startTime || System.currentTimeMillis() - dateTaken > 10 * 1000) {
            return false;
        }
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        // Lower-casing first lets the all-lower-case keywords match names such as "Screenshot_" or
        // "SCREEN_CAPTURE".
        String lowerPath = imagePath.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (lowerPath.startsWith(keyWork) || lowerPath.contains(keyWork)) {
                isScreenShot = true;
                break;
            }
        }
        return isScreenShot;
    }

    private void removePendingCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true for a path already reported; otherwise records it and returns false, so each
     * call with a new path mutates the list.
     */
    private boolean isPathHandled(String data) {
        if (ScreenShotManager.handledPaths.contains(data)) {
            LogUtil.debug(TAG, "ScreenShot: imgPath has done; imagePath = " + data);
            return true;
        }

        // At 20 entries the five oldest are removed before adding, keeping the list between 16 and
        // 20 entries once full; the list is static and survives stopObserving.
        if (ScreenShotManager.handledPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                ScreenShotManager.handledPaths.remove(0);
            }
        }
        ScreenShotManager.handledPaths.add(data);
        LogUtil.debug(TAG, "checkCallback " + data);

        return false;
    }

    public void setOnScreenShotListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until a MediaContentObserver has been built, because lastUri is null before
     * then.
     */
    public void reloadLatestMedia() {
        if (lastUri != null) {
            queryLatestMedia(lastUri);
        }
    }

    /**
     * Compares loopers rather than thread ids; on failure the message includes one stack entry,
     * taken only when at least four frames are present.
     */
    private static void checkMainThread() {
        boolean inMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (!inMainThread) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String methodMsg = null;
            if (elements != null && elements.length >= 4) {
                methodMsg = elements[3].toString();
            }

            throw new IllegalStateException(
                    "Call the method must be in main thread: " + methodMsg);
        }
    }

    /**
     * Pushes the system auto-rotate setting, where 1 means enabled, to SensorManager each time
     * that setting changes.
     */
    private class RotationContentObserver extends ContentObserver {

        public RotationContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                // Any error reading the setting, including a missing value, is printed and the
                // SensorManager state is left as it was.
                int rotate = Settings.System.getInt(CommonApplication.getContext()
                        .getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                SensorManager.getInstance().updateSystemEnable(rotate == 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private class MediaContentObserver extends ContentObserver {

        public MediaContentObserver(Uri lastUri, Handler handler) {
            super(handler);
            // Each construction overwrites the outer lastUri, which is the URI reloadLatestMedia
            // later queries.
            ScreenShotManager.this.lastUri = lastUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only signals that media changed; the row is read when the listener calls
            // reloadLatestMedia.
            if (listener != null) {
                listener.onScreenShot();
            }
        }
    }

    /**
     * Both callbacks run on the main thread; onScreenShotTaken gives the file path and the content
     * URI of the matching row.
     */
    public interface OnScreenShotListener {

        void onScreenShot();

        void onScreenShotTaken(String path, Uri lastUri);
    }
}
