package com.dallevex.nimo.scan_code.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera of the scan screen: opens it on the preview surface, starts and stops the
 * preview, and hands single preview frames to the decode handler.
 */
public final class CameraManager {

    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;

    /**
     * Opens the camera (once) and shows its preview, turned upright for portrait, on the holder.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        previewSize = camera.getParameters().getPreviewSize();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what: obj the frame bytes, arg1 the width
     * and arg2 the height.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Camera.Size size = previewSize;
                    if (handler != null && size != null) {
                        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * The whole frame is scanned; data is in the camera's YUV preview format.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
