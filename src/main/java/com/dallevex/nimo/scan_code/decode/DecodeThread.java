/*
 * Starts a dedicated looper thread whose DecodeHandler decodes preview frames with hints fixed at
 * construction. The handler is created inside run(), so getHandler() waits on a one-shot latch
 * until run() has built it; calling it on a thread that was never started blocks indefinitely.
 */
package com.dallevex.nimo.scan_code.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.dallevex.nimo.scan_code.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints;
    private Handler handler;
    private final CountDownLatch latch;

    public DecodeThread(CaptureActivity activity,
                        ResultPointCallback resultPointCallback) {
        this.activity = activity;
        latch = new CountDownLatch(1);
        hints = new Hashtable<>();
        // Hints allow every main and extra format, decode text as UTF-8, and route found result
        // points to the given callback.
        Vector decodeFormats = new Vector<>();
        decodeFormats.addAll(DecodeFormatManager.MAIN_FORMATS);
        decodeFormats.addAll(DecodeFormatManager.EXTRA_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    public Handler getHandler() {
        try {
            // If the wait is interrupted, the handler returned may still be null.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        latch.countDown();
        Looper.loop();
    }

}
