/*
 * Runs the scan as a loop between two threads. onResume checks the camera permission and waits for
 * the preview surface. surfaceCreated then opens the camera through initCamera, which starts a
 * DecodeThread and sends it messages 5 and then 9. The thread answers on activityHandler with 2
 * for a frame without a code, which sends 9 again, or with 3 and a Result, which closes the
 * screen. onPause stops the thread with messages 6 and 4 and closes the camera, and hasSurface
 * carries the surface state across pauses.
 */
package com.dallevex.nimo.scan_code;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.R;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.scan_code.camera.CameraManager;
import com.dallevex.nimo.scan_code.decode.DecodeThread;
import com.dallevex.nimo.utils.ToastUtil;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Scans a QR code with the camera. Frames are decoded on a DecodeThread; a link that is found is
 * opened, any other text is shown, and the screen closes.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Matched in onRequestPermissionsResult, where a denial or an empty result closes the screen.
     */
    private static final int REQUEST_CAMERA = 1;
    /** Messages of the decode thread to this screen: 2 no code in that frame, 3 a decoded code. */
    private static final int MSG_DECODE_FAILED = 2;
    private static final int MSG_DECODE_SUCCEEDED = 3;

    private CameraManager cameraManager;
    private DecodeThread decodeThread;
    /**
     * Null whenever no decode thread runs; onPause and the failure branch of onDecodeMessage test
     * it.
     */
    private Handler decodeHandler;
    private Handler activityHandler;
    private SurfaceView surfaceView;
    /**
     * True from surfaceCreated until surfaceDestroyed; it tells onResume whether to open the
     * camera now or wait for the callback.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        cameraManager = new CameraManager();
        // Bound to the main looper so results posted from the decode thread are handled where
        // finish and toasts can run.
        activityHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onDecodeMessage(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface outlived the pause, so no surfaceCreated will come; open the camera at
            // once.
            initCamera(holder);
        } else {
            holder.addCallback(this);
            // A callback added now is not told about a surface that already exists, so
            // surfaceCreated is called by hand; its hasSurface guard stops a second init.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                surfaceCreated(holder);
            }
        }
    }

    @Override
    protected void onPause() {
        if (decodeHandler != null) {
            decodeHandler.sendEmptyMessage(6);
            decodeHandler.sendEmptyMessage(4);
            // Dropped after the stop messages, so a failure report still queued for the main
            // thread no longer asks for another frame.
            decodeHandler = null;
            decodeThread = null;
        }
        cameraManager.closeDriver();
        // With a live surface the callback stays registered, so surfaceDestroyed can still clear
        // hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Without the camera there is nothing to scan.
            finish();
        }
    }

    private void initCamera(SurfaceHolder holder) {
        // Repeated calls while the camera is open start no second decode thread.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
        } catch (Exception e) {
            // Any exception, not only IOException, ends here, and no decode thread is started.
            showCameraErrorDialog();
            return;
        }
        decodeThread = new DecodeThread(this, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                // No viewfinder marks the candidate points.
            }
        });
        decodeThread.start();
        decodeHandler = decodeThread.getHandler();
        // Sent in this order; 9 is the same message that is sent again after each frame without a
        // code.
        decodeHandler.sendEmptyMessage(5);
        decodeHandler.sendEmptyMessage(9);
    }

    private void onDecodeMessage(Message msg) {
        if (msg.what == MSG_DECODE_SUCCEEDED && msg.obj instanceof Result) {
            handleDecode((Result) msg.obj);
        } else if (msg.what == MSG_DECODE_FAILED && decodeHandler != null) {
            // Try the next frame.
            decodeHandler.sendEmptyMessage(9);
        }
    }

    private void handleDecode(Result result) {
        String text = result.getText();
        if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            PageFly.openUri(this, Uri.parse(text));
        } else {
            ToastUtil.showShortText(text);
        }
        // Either way the screen closes after a result.
        finish();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * The handler the decode thread reports its results to.
     */
    public Handler getActivityHandler() {
        return activityHandler;
    }

    /**
     * The camera could not be opened or driven: tells the user and closes the screen. Safe to call
     * from the decode thread.
     */
    public void showCameraErrorDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(CaptureActivity.this)
                        .setMessage(R.string.scan_camera_error)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                        .setOnCancelListener(dialog -> finish())
                        .show();
            }
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Keeps the direct call in onResume and the system callback from both opening the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Cleared so the next onResume registers the callback and waits for a fresh surface.
        hasSurface = false;
    }
}
