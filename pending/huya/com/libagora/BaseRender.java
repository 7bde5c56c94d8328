package huya.com.libagora;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libagora.gles.ProgramPreFrameTexture;
import huya.com.libagora.gles.core.Program;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base Render
 * 1. common interface
 */
public abstract class BaseRender implements GLSurfaceView.Renderer, Program.FrameProcessListener {
    private final String TAG = "BaseRender";
    private ProgramPreFrameTexture mProgramTexture;
    protected PostFrameProcessListener mPostFrameProcessListener;
    //current width and height of  texture display screen
    protected int mTextureWidth = 480;
    protected int mTextureHeight = 360;
    //Original screen width and height of texture
    protected int mViewHeight = 480;
    protected int mViewWidth = 360;
    protected float ratio = 1.33333333f;
    //Y offset between mTextureHeight and mViewHeight
    protected int mViewOffsetTextureY = 60;
    protected int mVideoWidth = 1280;
    protected int mVideoHeight = 720;
    //rendererView (instanceof GlSurfaceView)
    protected GLSurfaceView mGLSurfaceView;
    //whether we should render surface
    private boolean mInitial = false;

    //the texture id that render processed
    protected int mPushTextureId = -1;
    /**
     * Volatile because preview switch callbacks write it while the GL thread reads it in
     * onDrawFrame.
     */
    protected volatile boolean mShouldDraw = true;

    public BaseRender(GLSurfaceView view) {
        this.mGLSurfaceView = view;
    }

    /**
     * Glsurfaceview onResume
     */
    public void onResume() {
        mGLSurfaceView.onResume();
    }

    /**
     * Glsurfaceview onPause
     */
    public void onPause() {
        mGLSurfaceView.onPause();
    }

    /**
     * Releases render resources on the gl thread and waits up to 500 ms for it
     */
    public void onDestroy() {
        LogUtil.debug(TAG, "onDestroy Start");
        final CountDownLatch count = new CountDownLatch(1);
        mGLSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(TAG, "onDestroy Middle");
                mInitial = false;
                if (mProgramTexture != null) {
                    // The listener is detached first so the texture program stops calling back
                    // into this renderer while it is released.
                    mProgramTexture.setFrameProcessListener(null);
                    mProgramTexture.release();
                    mProgramTexture = null;
                }
                onRenderSurfaceDestroy();
                count.countDown();
                LogUtil.debug(TAG, "onDestroy End");
            }
        });
        try {
            //stop drawing until the surface is changed again
            mInitial = false;
            // The wait result is ignored, so this returns after 500 ms even if the queued release
            // has not run yet, for example while the GL thread is paused.
            count.await(500, TimeUnit.MILLISECONDS);
            LogUtil.debug(TAG, "Await onDestroy Finish");
        } catch (InterruptedException e) {
            e.printStackTrace();

        }

    }

    /**
     * set postFrameProcessListener,could handle texture buffers
     */
    public void setPostFrameProcessListener(PostFrameProcessListener listener) {
        this.mPostFrameProcessListener = listener;

    }

    /**
     * GLSurfaceView onSurfaceCreated gl thread
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtil.debug(TAG, "onSurfaceCreated");
        // The subclass hook runs before mProgramTexture exists.
        onRenderSurfaceCreated(gl, config);
        mProgramTexture = new ProgramPreFrameTexture();
        mProgramTexture.setFrameProcessListener(this);

        if (mPostFrameProcessListener != null) {
            mPostFrameProcessListener.onInitial();
        }


    }

    /**
     * GLSurfaceView onSurfaceChanged gl thread
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.mViewWidth = width;
        this.mTextureWidth = width;
        // Texture height comes from the view width, not the view height. For example, width 1080
        // times 1.33333333 is 1439.99, which truncates to 1439.
        this.mTextureHeight = (int) (this.mTextureWidth * ratio);

        this.mViewHeight = height;

        // GLSurfaceView calls onSurfaceCreated before this, so mProgramTexture is already set
        // here.
        mProgramTexture.setViewport(width, mTextureHeight);
        GLES20.glViewport(0, 0, mTextureWidth, mTextureHeight);
        onRenderSurfaceChanged(gl, width, height);

        // Set last so onDrawFrame draws nothing until the viewport and the subclass sizes are in
        // place.
        mInitial = true;
    }

    /**
     * GLSurfaceView onDrawFrame gl thread
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        LogUtil.debug(TAG, "onDrawFrame ：" + this.mTextureWidth + "," + this.mTextureHeight + ";" + this.mViewWidth + "," + this.mViewHeight);
        if (mInitial) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            mProgramTexture.setViewport(mTextureWidth, mTextureHeight);
            int textureId = onPreRenderDrawFrame();
            LogUtil.debug(TAG, "preProcess textureId" + textureId);
            // Zero or negative ids skip the whole frame, and mPushTextureId keeps the previous
            // value.
            if (textureId > 0) {
                // When the preview is switched off, preprocessing is skipped and the unprocessed
                // id goes on to onRenderDrawFrame.
                if (mShouldDraw) {
                    textureId = mProgramTexture.preProcessFrame(textureId, getMVPMatrix(), mViewWidth, mViewHeight);
                }
                mPushTextureId = onRenderDrawFrame(textureId);
                LogUtil.debug(TAG, "postProcess textureId" + mPushTextureId);
                onPostRenderDrawFrame(mPushTextureId);
            }
        }
    }

    /**
     * onRenderSurface Created
     */
    public abstract void onRenderSurfaceCreated(GL10 gl, EGLConfig config);

    /**
     * onRenderSurface Changed
     */
    public abstract void onRenderSurfaceChanged(GL10 gl, int width, int height);

    /**
     * onRenderSurfaceDestroy
     */
    public abstract void onRenderSurfaceDestroy();

    /**
     * fetch process texture
     *
     * @return 2D texture  id
     */
    public abstract int onPreRenderDrawFrame();

    /**
     * render texture
     */
    public abstract int onRenderDrawFrame(int textureId);

    /**
     * after draw screen ,process other logical
     */
    public abstract void onPostRenderDrawFrame(int textureId);

    /**
     * processTexture When we used 3DTexture Render
     *
     * @param textureId
     * @param width
     * @param height
     * @param rotation
     * @param mirror    whether mirror
     */
    @Override
    public void onProcessFrame(int textureId, int width, int height, int rotation, int mirror) {
        if (mPostFrameProcessListener != null) {
            mPostFrameProcessListener.preProcessFrame(getTexCoorMatrix(), getMVPMatrix(), width, height, rotation, mirror);
        }
    }

    /**
     * when process texture was finished,can send to agora sdk.
     *
     * @param texture
     * @param width
     * @param height
     * @param matrix  copy texture transform matrix
     */
    protected void afterProcessFrame(int texture, int width, int height, float[] matrix) {
        // Wall clock milliseconds, taken when the processed frame is handed over, not when it was
        // captured.
        long timeStamp = System.currentTimeMillis();
        if (mPostFrameProcessListener != null) {
            mPostFrameProcessListener.postFrameToServer(texture, width, height, timeStamp, matrix);
        }
    }

    public abstract int getViewOffsetTextureY();

    public abstract float[] getMVPMatrix();

    public abstract float[] getTexCoorMatrix();
}
