/*
 * Runs a camera preview through OpenGL. It opens a camera of the requested facing and streams its
 * frames into an external OES texture through a SurfaceTexture, while a pool of NV21 callback
 * buffers signals that each frame has arrived. Each preview callback stores the frame and requests
 * a render. onPreRenderDrawFrame then latches the image, converts it to a 2D texture and crops it.
 * onRenderDrawFrame draws the result, throttles the frame rate and requests the next render, and
 * onPostRenderDrawFrame hands the texture on. Preview starts only once both the camera and the
 * camera texture exist, so whichever of opening the camera or creating the surface happens second
 * starts it.
 */
package huya.com.libagora;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libagora.gles.DrawableCrop2d;
import huya.com.libagora.gles.ProgramCropTexture;
import huya.com.libagora.gles.ProgramTexture2d;
import huya.com.libagora.gles.ProgramTextureOES;
import huya.com.libagora.gles.core.GlUtil;
import huya.com.libagora.utils.CameraUtils;
import huya.com.libagora.utils.FPSUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRenderer extends BaseRender implements Camera.PreviewCallback {
    public static final String TAG = "CameraRenderer";
    private OnRendererStatusListener mOnCameraRendererStatusListener;

    private final Object mCameraLock = new Object();
    private Camera mCamera;
    /**
     * Requested facing; openCamera overwrites it with the facing of the camera it actually opened.
     */
    private int mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Default preview size, replaced by choosePreviewSize in openCamera and used for the crop and
     * for sizing the callback buffers.
     */
    private int mCameraWidth = 1280;
    private int mCameraHeight = 720;
    private ProgramTexture2d mFullFrameRectTexture2D;
    private ProgramTextureOES mTextureOES;
    private ProgramCropTexture mCropTexture;
    private SurfaceTexture mSurfaceTexture;
    private int mCameraTextureId;
    private int mCameraOrientation;
    private boolean mFlipVertical;
    private static final int PREVIEW_BUFFER_COUNT = 3;
    /**
     * Latest preview frame; null after releaseCamera, which makes onPreRenderDrawFrame skip
     * drawing until a new frame arrives.
     */
    private byte[] mCameraNV21Byte;
    private byte[][] previewCallbackBuffer;
    /**
     * Set true after a frame is drawn and reset on surface change, surface destruction and camera
     * switch; changeCamera reads it.
     */
    private boolean isDraw = false;
    /**
     * Texture transform filled by getTransformMatrix on each successful updateTexImage.
     */
    private final float[] mtx = new float[16];

    private float[] mvp = new float[16];

    private FPSUtil mFPSUtil;

    public CameraRenderer(GLSurfaceView surfaceView) {
        this(surfaceView, null);
    }

    public CameraRenderer(GLSurfaceView glSurfaceView, OnRendererStatusListener listener) {
        super(glSurfaceView);
        mOnCameraRendererStatusListener = listener;
        mFPSUtil = new FPSUtil();
    }

    @Override
    public void onResume() {
        // Reopens whichever facing was last in use, front on first start.
        openCamera(mCurrentCameraType);
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        LogUtil.debug(TAG, "onPreviewFrame");
        mCameraNV21Byte = data;
        mCamera.addCallbackBuffer(data);
        mShouldDraw = true;
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onPreviewSwitch(mShouldDraw);
        }
        mGLSurfaceView.requestRender();
    }

    @Override
    public void onRenderSurfaceCreated(GL10 gl, EGLConfig config) {
        // The texture id must be non-zero before cameraStartPreview, which returns without
        // starting when it is 0.
        mCameraTextureId = GlUtil.createTextureObject(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        mFullFrameRectTexture2D = new ProgramTexture2d();
        mCropTexture = new ProgramCropTexture();
        mTextureOES = new ProgramTextureOES();
        LogUtil.debug(TAG, "onSurfaceCreated: " + mCameraOrientation + ", flipVertical = " + mFlipVertical);
        // The mirror argument is true for any camera that is not back-facing.
        mTextureOES.adjustTextureBuffer(mCameraOrientation, mCurrentCameraType != Camera.CameraInfo.CAMERA_FACING_BACK, mFlipVertical);
        cameraStartPreview();
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onSurfaceCreated(gl, config);
        }
    }

    @Override
    public void onRenderSurfaceChanged(GL10 gl, int width, int height) {
        mTextureWidth = width;
        // The texture is given a 3:4 portrait shape from the view width and centred vertically,
        // e.g. a 1080x2340 view gives 1080x1440 with offset (2340-1440)/2 = 450; a view shorter
        // than 1440 gives a negative offset.
        mTextureHeight = mTextureWidth * 4 / 3;
        mViewOffsetTextureY = (height - mTextureHeight) / 2;
        mTextureOES.setViewport(mTextureWidth, mTextureHeight);
        mCropTexture.setViewport(mTextureWidth, mTextureHeight);
        mvp = GlUtil.IDENTITY_MATRIX;
        // The camera dimensions are passed height first, so a 1280x720 preview is treated as 720
        // wide by 1280 tall when the crop coordinates are computed.
        float[] texCoords = GlUtil.cropTexture(DrawableCrop2d.FULL_RECTANGLE_TEX_COORDS, mTextureWidth, mTextureHeight, mCameraHeight, mCameraWidth);
        mCropTexture.updateTexCoordArray(texCoords);


        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onSurfaceChanged(gl, width, height);
        }

        // Resetting the limiter and isDraw starts frame pacing afresh for the new surface size.
        mFPSUtil.resetLimit();
        isDraw = false;
    }

    @Override
    public void onRenderSurfaceDestroy() {
        // Zeroing mCameraTextureId below also makes any later cameraStartPreview return early
        // until the surface is recreated.
        isDraw = false;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        if (mCameraTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{mCameraTextureId}, 0);
            mCameraTextureId = 0;
        }

        if (mFullFrameRectTexture2D != null) {
            mFullFrameRectTexture2D.release();
            mFullFrameRectTexture2D = null;
        }

        if (mCropTexture != null) {
            mCropTexture.release();
            mCropTexture = null;
        }

        if (mTextureOES != null) {
            mTextureOES.release();
            mTextureOES = null;
        }

        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onSurfaceDestroy();
        }

    }

    @Override
    public int onPreRenderDrawFrame() {
        if (mCameraNV21Byte == null) {
            mShouldDraw = false;
            if (mOnCameraRendererStatusListener != null) {
                mOnCameraRendererStatusListener.onPreviewSwitch(false);
            }
            return -1;
        }
        // Viewports are set again every frame with the sizes from onRenderSurfaceChanged.
        mTextureOES.setViewport(mTextureWidth, mTextureHeight);
        mCropTexture.setViewport(mTextureWidth, mTextureHeight);
        final int textureID;
        try {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.updateTexImage();
                mSurfaceTexture.getTransformMatrix(mtx);
            }
        } catch (Exception e) {
            LogUtil.debugFormatted(TAG, "onPreRenderDrawFrame fail:%s", e.getMessage());
            return -1;
        }

        textureID = mTextureOES.preProcess(mCameraTextureId, null, mtx, mvp);
        int id = mCropTexture.cropTexture(textureID, mvp);

        if (id > 0) {
            return id;
        }

        return textureID;
    }

    @Override
    public int onRenderDrawFrame(int textureId) {
        if (textureId <= 0) {
            mTextureOES.drawFrame(mCameraTextureId, mtx, mvp);
            mPushTextureId = mCameraTextureId;
        } else {
            mFullFrameRectTexture2D.drawFrame(textureId, mtx, mvp, 0, mViewOffsetTextureY, mTextureWidth, mTextureHeight);
            mPushTextureId = textureId;
        }

        mFPSUtil.limit();
        // Requesting another render here keeps frames being drawn even between preview callbacks,
        // paced by mFPSUtil.limit().
        mGLSurfaceView.requestRender();
        isDraw = true;
        return mPushTextureId;
    }

    @Override
    public void onPostRenderDrawFrame(int textTureId) {
        // The texture coordinate matrix passed on is always the identity.
        afterProcessFrame(textTureId, mTextureWidth, mTextureHeight, getTexCoorMatrix());
    }

    @Override
    public int getViewOffsetTextureY() {
        return mViewOffsetTextureY;
    }

    @Override
    public float[] getMVPMatrix() {
        return mvp;
    }

    @Override
    public float[] getTexCoorMatrix() {
        return GlUtil.IDENTITY_MATRIX;
    }

    /**
     * Picks the first camera whose facing matches, or index 0 when none matches, then sets the
     * focus mode and preview size. Any exception, including the one thrown when there are no
     * cameras, is printed and the camera is released.
     */
    private void openCamera(int type) {
        try {
            synchronized (mCameraLock) {
                LogUtil.debug(TAG, "openCamera");
                int cameraId = 0;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int cameraCount = Camera.getNumberOfCameras();
                for (int i = 0; i < cameraCount; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == type) {
                        cameraId = i;
                        mCamera = Camera.open(cameraId);
                        mCurrentCameraType = cameraInfo.facing;
                        break;
                    }
                }

                if (mCamera == null) {
                    if (cameraCount > 0) {
                        cameraId = 0;
                        Camera.getCameraInfo(cameraId, cameraInfo);
                        mCamera = Camera.open(cameraId);
                        mCurrentCameraType = cameraInfo.facing;
                    } else {
                        throw new Exception("No camera");
                    }
                }

                mCameraOrientation = CameraUtils.getCameraOrientation(cameraId);
                mFlipVertical = isFlipVertical(cameraInfo);
                Camera.Parameters param = mCamera.getParameters();
                CameraUtils.setFocusModes(param);
                // The preview size is chosen against mVideoWidth and mVideoHeight from the base
                // class.
                int[] size = CameraUtils.choosePreviewSize(param, mVideoWidth, mVideoHeight);
                mCameraWidth = size[0];
                mCameraHeight = size[1];
                mCamera.setParameters(param);
            }
            // mTextureOES is non-null only between surface creation and destruction, so preview
            // starts here only when the GL side is ready.
            if (mTextureOES != null) {
                cameraStartPreview();
            }

            if (mOnCameraRendererStatusListener != null) {
                mOnCameraRendererStatusListener.onCameraChange(mCurrentCameraType, mCameraOrientation);
            }
            mFPSUtil.resetLimit();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    /**
     * Returns true for any camera that is not front-facing and false for null.
     */
    public boolean isFlipVertical(Camera.CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return false;
        }
        return cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    private void cameraStartPreview() {
        try {
            LogUtil.debug(TAG, "cameraStartPreview");
            if (mCameraTextureId == 0 || mCamera == null) {
                LogUtil.debugFormatted(TAG, "cameraStartPreview fail CameraTextureId:%d  Camera:%s", mCameraTextureId, mCamera);
                return;
            }
            synchronized (mCameraLock) {
                // The callback buffers are allocated when absent or when the preview size changes,
                // sized from the preview size at that moment. At 1280x720 each holds 921600 + 460800 = 1382400 bytes.
                if (previewCallbackBuffer == null
                        || previewCallbackBuffer[0].length != mCameraWidth * mCameraHeight * 3 / 2) {
                    // NV21: full-size Y plane followed by interleaved VU at half its size
                    int YStride = mCameraWidth * mCameraHeight;
                    int UVStride = YStride * 1 / 2;
                    int totalStride = YStride + UVStride;
                    previewCallbackBuffer = new byte[PREVIEW_BUFFER_COUNT][totalStride];
                }
                // The callback must be registered with buffers queued before preview starts;
                // otherwise no frames reach onPreviewFrame.
                mCamera.setPreviewCallbackWithBuffer(this);
                for (int i = 0; i < PREVIEW_BUFFER_COUNT; i++)
                    mCamera.addCallbackBuffer(previewCallbackBuffer[i]);
                // The old SurfaceTexture is released and detached before a new one is bound to the
                // same texture id.
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mCamera.setPreviewTexture(null);
                }
                mSurfaceTexture = new SurfaceTexture(mCameraTextureId);
                mCamera.setPreviewTexture(mSurfaceTexture);
                mCamera.startPreview();
            }

        } catch (Exception e) {
            LogUtil.debugFormatted(TAG, "cameraStartPreview fail:%s", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Clearing mCameraNV21Byte first stops drawing on the next frame. Preview is stopped and
     * detached before release; exceptions are logged and swallowed.
     */
    private void releaseCamera() {
        try {
            synchronized (mCameraLock) {
                mCameraNV21Byte = null;
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.setPreviewTexture(null);
                    mCamera.setPreviewCallbackWithBuffer(null);
                    mCamera.release();
                    mCamera = null;
                    LogUtil.debug(TAG, "releaseCamera Success");
                }
            }

        } catch (Exception e) {
            LogUtil.debugFormatted(TAG, "releaseCamera Fail:%s", e.getMessage());
        }
    }

    /**
     * Returns early when a frame has been drawn but none is currently held, as between a release
     * and the next preview frame. Otherwise it toggles the facing; if that facing is absent,
     * openCamera falls back to index 0.
     */
    public void changeCamera() {
        if (mCameraNV21Byte == null && isDraw) {
            return;
        }
        isDraw = false;
        mShouldDraw = false;
        releaseCamera();
        openCamera(mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Back camera: no mirroring, vertical flip; front: mirrored, no flip.
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (mTextureOES != null) {
                mTextureOES.adjustTextureBuffer(mCameraOrientation, false, true);
            }
        } else {
            if (mTextureOES != null) {
                mTextureOES.adjustTextureBuffer(mCameraOrientation, true, false);
            }
        }

        LogUtil.debug(TAG, "onSurfaceCreated: " + mCameraOrientation + ", flipVertical = " + mFlipVertical);
    }

    /**
     * Reopens the current facing. It reports the preview as on even if openCamera failed.
     */
    public void startPreView() {
        LogUtil.debug(TAG, "startPreView");
        releaseCamera();
        openCamera(mCurrentCameraType);
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (mTextureOES != null) {
                mTextureOES.adjustTextureBuffer(mCameraOrientation, false, true);
            }
        } else {
            if (mTextureOES != null) {
                mTextureOES.adjustTextureBuffer(mCameraOrientation, true, false);
            }
        }

        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onPreviewSwitch(true);
        }
    }

    public void stopPreView() {
        releaseCamera();
        if (mOnCameraRendererStatusListener != null) {
            mOnCameraRendererStatusListener.onPreviewSwitch(false);
        }
    }

    /**
     * Callbacks from this renderer: onPreviewSwitch(true) on each preview frame, and false when a
     * draw finds no frame or preview is stopped.
     */
    public interface OnRendererStatusListener {
        int onDrawFrame(byte[] nv21Byte, int width, int height, int cameraOrientation,
                        float[] transformMatrix, long timestamp);

        void onSurfaceCreated(GL10 unused, EGLConfig config);

        void onSurfaceChanged(GL10 unused, int width, int height);

        void onSurfaceDestroy();

        void onCameraChange(int currentCameraType, int cameraOrientation);

        void onPreviewSwitch(boolean isPreview);
    }
}
