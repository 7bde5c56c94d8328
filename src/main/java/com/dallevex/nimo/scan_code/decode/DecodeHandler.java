/*
 * Runs ZXing decoding of camera preview frames on a looper thread, steered by integer message
 * codes. Code 9 turns frame handling on and asks the camera manager for one frame tagged 1. A code
 * 1 message carries that frame, which is rotated and decoded, and the activity's handler then gets
 * 3 with the result or a bare 2. Codes 5 and 6 start and stop the preview, 10 stops frame
 * handling, and 4 shuts the handler and its looper down for good.
 */
package com.dallevex.nimo.scan_code.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dallevex.nimo.scan_code.CaptureActivity;

import java.util.Map;

public final class DecodeHandler extends Handler {
    private static final String TAG = "DecodeHandler";
    private final CaptureActivity activity;
    /**
     * Cleared only by code 4; once false, every later message is ignored.
     */
    private boolean decoding = true;
    /**
     * Set by code 9 and cleared by code 10; a code 1 frame that arrives while this is false is
     * dropped with no reply.
     */
    private boolean previewing = false;
    /**
     * One reader per handler, used for every frame and reset after each attempt.
     */
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {

        if (!decoding) return;
        switch (message.what) {
            case 1:
                Log.i("zxing", "Constant.DECODE");
                // 只有开始解码后才处理预览数据
                if (previewing) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
                break;
            case 4:
                Log.i("zxing", "Constant.QUIT");
                decoding = false;
                // Drops all queued messages, then ends this thread's loop; decoding stays false,
                // so nothing further is handled.
                removeCallbacksAndMessages(null);
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quitSafely();
                }
                break;
            case 5:
                startPreview();
                break;
            case 6:
                stopPreview();
                break;
            case 9:
                startDecode();
                break;
            case 10:
                stopDecode();
                break;
        }
    }

    private void startPreview() {
        Log.i("zxing", "starPreview");
        try {
            activity.getCameraManager().startPreview();
        } catch (Exception e) {
            activity.showCameraErrorDialog();
            e.printStackTrace();
        }
    }

    private void stopPreview() {
        Log.i("zxing", "stopPreview");
        try {
            activity.getCameraManager().stopPreview();
        } catch (Exception e) {
            activity.showCameraErrorDialog();
            e.printStackTrace();
        }
    }

    private void startDecode() {
        Log.i("zxing", "startDecode");
        previewing = true;
        try {
            activity.getCameraManager().requestPreviewFrame(this, 1);
        } catch (Exception e) {
            activity.showCameraErrorDialog();
            e.printStackTrace();
        }
    }

    private void stopDecode() {
        Log.i("zxing", "stopDecode");
        previewing = false;
    }

    /**
     * 解码（先将预览数据旋转90度）
     */
    private void decode(byte[] data, int width, int height) {
        // Treats the first width*height bytes as luminance and rotates them 90 degrees clockwise:
        // pixel (x, y) lands at x*height + (height-1-y). With width 4 and height 3, (0,0) goes to
        // index 2 and (3,2) to index 9, so the result is height pixels wide and width tall, which
        // is why height and width are passed swapped below.
        Log.i("zxing", "decode");
        PlanarYUVLuminanceSource source = null;
        try {
            byte[] rotatedData = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++)
                    rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
            source = activity.getCameraManager().buildLuminanceSource(rotatedData, height, width);
        } catch (Exception e) {
            Log.i("zxing", "decode error :" + e.getMessage());
            e.printStackTrace();
        }

        Result rawResult = null;

        // A failed rotation or source build leaves source null, and the frame is then reported as
        // failed with code 2.
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);

            } catch (ReaderException re) {
                re.printStackTrace();
            } finally {
                // Resetting whether or not decoding succeeded keeps state from one frame out of
                // the next.
                multiFormatReader.reset();
            }
        }

        // No reply is sent at all when the activity's handler is null.
        Handler handler = activity.getActivityHandler();
        if (rawResult != null) {

            if (handler != null) {
                Message message = Message.obtain(handler, 3, rawResult);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message message = Message.obtain(handler, 2);
                message.sendToTarget();
            }
        }
    }
}
