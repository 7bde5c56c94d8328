/*
 * Combines a camera renderer and a bitmap image renderer behind the BaseRender draw loop, routing
 * each per-frame hook and matrix query to whichever source mUseCamera selects. Both sub-renderers
 * receive every surface lifecycle call and the same post-frame listener, so either one has GL
 * state ready when the mode is switched. When a beauty filter factory is registered with
 * HyAgoraProxy, camera frames are passed through that filter. The preview-switch callbacks of both
 * sub-renderers write the inherited mShouldDraw flag, which gates BaseRender's pre-processing
 * step.
 */
package huya.com.libagora;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BothRender extends BaseRender {
    public static final String TAG = "BothRender";

    //用于判断使用 camera还是bitmap
    private boolean mUseCamera = true;
    /**
     * Set when setUseCamera(true) has already started the preview, so the next onResume skips
     * resuming the camera once; onPause also clears it.
     */
    private boolean mOpenCamera = false;

    //render
    private final CameraRenderer mCameraRenderer;
    private final ImageRender mImageRender;

    /**
     * Guards the one-time onSizeChanged call on the filter; it is set on the first filtered camera
     * frame and never cleared for this instance.
     */
    private boolean isInit = false;
    /**
     * Stays null when no factory is registered or on devices below Lollipop, so every filter call
     * below checks for null first.
     */
    private BeautyKitFilter beautyKitFilter;

    public BothRender(GLSurfaceView glSurfaceView) {
        super(glSurfaceView);
        InstanceFactory<BeautyKitFilter> filterBeautyKitFilterFactory = HyAgoraProxy.getInstance().getBeautyKitFilterFactory();

        if (null != filterBeautyKitFilterFactory) {
            // The filter is created and initialized only on Lollipop (API 21) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                beautyKitFilter = filterBeautyKitFilterFactory.create(glSurfaceView.getContext());
                beautyKitFilter.init();
            }
        }
        // The listener keeps the latest camera facing and orientation from onCameraChange so each
        // draw can hand them to the filter; it starts as the front camera with orientation 0.
        mCameraRenderer = new CameraRenderer(glSurfaceView, new CameraRenderer.OnRendererStatusListener() {
            private int cameraOrientation;
            private int currentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                if (null != beautyKitFilter) {
                    beautyKitFilter.create();
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {

            }

            @Override
            public int onDrawFrame(byte[] buffer, int textureId, int cameraWidth, int cameraHeight, float[] matrix, long timeStamp) {
                if (null != beautyKitFilter) {
                    if (!isInit) {
                        // The filter is sized once from the first frame, with height and width
                        // given in the same order as the draw call below.
                        beautyKitFilter.onSizeChanged(cameraHeight, cameraWidth);
                        isInit = true;
                    }
                    // The filter's returned texture becomes this listener's result; without a
                    // filter the result is 0.
                    return beautyKitFilter.draw(textureId, buffer, cameraHeight, cameraWidth, cameraOrientation, currentCameraType);
                }
                return 0;
            }

            @Override
            public void onSurfaceDestroy() {
                if (null != beautyKitFilter) {
                    beautyKitFilter.destroy();
                }
            }

            @Override
            public void onCameraChange(int cameraType, int orientation) {
                this.cameraOrientation = orientation;
                this.currentCameraType = cameraType;
            }

            @Override
            public void onPreviewSwitch(boolean shouldDrawPreview) {
                // Copies the preview flag into BaseRender, where false skips preProcessFrame and
                // hands the texture from onPreRenderDrawFrame straight to onRenderDrawFrame.
                mShouldDraw = shouldDrawPreview;
            }
        });
        mImageRender = new ImageRender(glSurfaceView, new ImageRender.OnRendererStatusListener() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {

            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {

            }

            @Override
            public void onPreviewSwitch(boolean shouldDrawPreview) {
                mShouldDraw = shouldDrawPreview;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: setUseCamera(true) followed by onResume finds the preview already started, so
        // this resume only clears mOpenCamera; a later onResume resumes the camera normally, and
        // only while camera mode is on.
        if (!mOpenCamera) {
            if (mUseCamera) {
                mCameraRenderer.onResume();
            }
        } else {
            mOpenCamera = false;
        }
        // The image renderer is resumed whatever the current mode.
        mImageRender.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both sub-renderers are paused regardless of mode.
        mCameraRenderer.onPause();
        mOpenCamera = false;
        mImageRender.onPause();
    }

    /**
     * PostFrameProcessListener 处理完回调
     *
     * @param listener PostFrameProcess Listener
     */
    @Override
    public void setPostFrameProcessListener(PostFrameProcessListener listener) {
        super.setPostFrameProcessListener(listener);
        // Forwarded so both sources report processed frames to the same listener the base class
        // uses.
        mCameraRenderer.setPostFrameProcessListener(listener);
        mImageRender.setPostFrameProcessListener(listener);

    }

    @Override
    public void onRenderSurfaceCreated(GL10 gl, EGLConfig config) {
        // Both sub-renderers get each surface lifecycle call, not just the active one.
        mCameraRenderer.onRenderSurfaceCreated(gl, config);
        mImageRender.onRenderSurfaceCreated(gl, config);
    }

    @Override
    public void onRenderSurfaceChanged(GL10 gl, int width, int height) {
        mCameraRenderer.onRenderSurfaceChanged(gl, width, height);
        mImageRender.onRenderSurfaceChanged(gl, width, height);
    }

    @Override
    public void onRenderSurfaceDestroy() {
        mCameraRenderer.onRenderSurfaceDestroy();
        mImageRender.onRenderSurfaceDestroy();
    }

    @Override
    public int onPreRenderDrawFrame() {
        // Each frame hook reads mUseCamera on its own call, so a switch takes effect from the next
        // hook invoked on the GL thread.
        if (mUseCamera) {
            return mCameraRenderer.onPreRenderDrawFrame();
        } else {
            return mImageRender.onPreRenderDrawFrame();
        }
    }

    @Override
    public int onRenderDrawFrame(int textureId) {
        if (mUseCamera) {
            return mCameraRenderer.onRenderDrawFrame(textureId);
        } else {
            return mImageRender.onRenderDrawFrame(textureId);
        }

    }

    @Override
    public void onPostRenderDrawFrame(int textureId) {
        if (mUseCamera) {
            mCameraRenderer.onPostRenderDrawFrame(textureId);
        } else {
            mImageRender.onPostRenderDrawFrame(textureId);
        }

    }

    @Override
    public int getViewOffsetTextureY() {
        if (mUseCamera) {
            return mCameraRenderer.getViewOffsetTextureY();
        } else {
            return mImageRender.getViewOffsetTextureY();
        }
    }

    @Override
    public float[] getMVPMatrix() {
        if (mUseCamera) {
            return mCameraRenderer.getMVPMatrix();
        } else {
            return mImageRender.getMVPMatrix();
        }
    }

    @Override
    public float[] getTexCoorMatrix() {
        if (mUseCamera) {
            return mCameraRenderer.getTexCoorMatrix();
        } else {
            return mImageRender.getTexCoorMatrix();
        }
    }

    /**
     * 切换摄像头
     */
    public void changeCamera() {
        // Ignored while in bitmap mode.
        if (mUseCamera) {
            mCameraRenderer.changeCamera();
        }
    }


    /**
     * 通过Bitmap设置头像
     * @param bitmap bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // The bitmap is dropped in camera mode, so setUseCamera(false) has to come before
        // setBitmap.
        if (!mUseCamera) {
            mImageRender.setBitmap(bitmap);
        }
    }

    /**
     * 切换
     *
     * @param openCamera true:camera false:bitmap
     */
    public void setUseCamera(boolean openCamera) {
        // Disabling stops the camera preview; enabling starts it and marks mOpenCamera so the
        // following onResume does not resume the camera a second time.
        if (!openCamera) {
            mCameraRenderer.stopPreView();
        } else {
            mCameraRenderer.startPreView();
            mOpenCamera = true;
        }
        this.mUseCamera = openCamera;
    }
}
