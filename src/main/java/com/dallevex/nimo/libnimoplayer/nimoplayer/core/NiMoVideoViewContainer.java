/*
 * Hosts one video view, picked from NiMoViewRegister by testing each class's feature mask against
 * the current player config. The player manager sets the config and then calls refreshVideoView,
 * which rebuilds the view whenever the mask of the current view no longer passes that test.
 * Lifecycle, scale and capture calls are passed to the view and are skipped when there is none.
 * The last measured size is kept so that a view created after layout still gets it.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * 视频容器
 */
public class NiMoVideoViewContainer extends FrameLayout {
    private static final String TAG = "NiMoVideoViewContainer";

    /**
     * Null until createVideoView succeeds, and null again after removeVideoView.
     */
    private INiMoVideoView videoView;
    /**
     * Must be set before refreshVideoView, because the feature checks and initVideoView read it;
     * release() clears it.
     */
    private NiMoPlayConfigManager playerConfig;
    /**
     * Cached here so that initVideoView can size a view created after onSizeChanged has already
     * run.
     */
    private int viewWidth;
    private int viewHeight;

    public NiMoVideoViewContainer(Context context) {
        this(context, null);
    }

    public NiMoVideoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NiMoVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupDefaults();
    }

    private void setupDefaults() {
        // The black background shows wherever the video view does not draw.
        setKeepScreenOn(true);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerConfig(NiMoPlayConfigManager playerConfig) {
        this.playerConfig = playerConfig;
    }

    ///////////////////// life cycle /////////////////////////

    public void startVideoView() {
        if(videoView != null)
            videoView.start();
    }

    public void pauseVideoView() {
        if (videoView != null)
            videoView.pause();
    }

    public void stopVideoView() {
        if(videoView != null)
            videoView.stop();
    }

    public void resumeVideoView() {
        if(videoView != null)
            videoView.resume();
    }

    public void releaseVideoView() {
        if(videoView != null)
            videoView.release();
    }

    public void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        if(videoView != null)
            videoView.captureFrame(width, height, callback);
    }

    public void setVideoScaleType(NiMoImage.ScaleType videoScaleType) {
        if (videoView != null) {
            videoView.setVideoScaleType(videoScaleType);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        NiMoLogManager.debug(TAG, "onSizeChanged(%d, %d, %d, %d)", w,h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        if (videoView != null) {
            // A view created later gets the same size from the cached fields in initVideoView.
            videoView.setViewSize(w, h);
        }
    }

    public void refreshVideoView() {
        // With no current view the mask is 0, and it is tested like any other mask.
        boolean needChange = needsVideoViewChange();
        if(needChange) {
            changeVideoView();
        }
    }

    private void changeVideoView() {
        NiMoLogManager.info(TAG, "changeVideoView");
        // Removing first keeps the container to a single video child.
        removeVideoView();
        createVideoView();
    }

    public void setRenderLifeCycleCallBack(IRenderLifeCycleCallback callBack) {
        // A callback set while no view exists is only logged and is not kept for a later view.
        if (hasValidVideoView()) {
            videoView.setLifeCycleCallback(callBack);
        } else {
            NiMoLogManager.warn(TAG, "! hasValidVideoView()");
        }
    }

    public NiMoBaseRenderAgent getRenderAgent() {
        // Needs an existing video view, because videoView is dereferenced directly.
        return videoView.getRenderAgent();
    }

    private void createVideoView() {
        NiMoLogManager.debug(TAG, "createVideoView  childCount:%d", getChildCount());

        INiMoVideoView videoView = null;
        int supportFeature = 0;
        Map<Class,Integer> views = NiMoViewRegister.getRegisteredViews();
        // Takes the first class in the map's iteration order whose mask passes isFeatureSupported
        // and builds it through its public (Context) constructor.
        for (Map.Entry<Class, Integer> entry : views.entrySet()) {
            Class viewClazz = entry.getKey();
            supportFeature = entry.getValue();

            NiMoLogManager.debug(TAG, "feature %s: %d", viewClazz.getSimpleName(), supportFeature);

            if (!isFeatureSupported(supportFeature))
                continue;

            try {
                Constructor constructor = viewClazz.getConstructor(Context.class);
                videoView = (INiMoVideoView) constructor.newInstance(getContext());
            } catch (Exception e) {
                // A failed construction still ends the search below, and videoView stays null, so
                // nothing is added.
                NiMoLogManager.error(TAG, "videoView not match");
            }

            NiMoLogManager.debug(TAG, "choose videoView %s", viewClazz.getSimpleName());
            break;
        }

        if (videoView != null) {
            this.videoView = videoView;

            // The view is initialised before addView, so its scale type and size are set before it
            // joins the layout.
            initVideoView();

            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            lp.gravity= Gravity.CENTER;
            addView(this.videoView.getRealView(), lp);
        }
    }

    public boolean needsVideoViewChange() {
        boolean isSupported = isFeatureSupported(getSupportFeature());

        return !isSupported;
    }

    private boolean isFeatureSupported(int feature) {
        return isDecoderAndCaptureSupported(feature, playerConfig);
    }

    /**
     * Lets a caller test another config against the mask of the current view.
     */
    public boolean isSupported(NiMoPlayConfigManager playerConfig) {
        return isDecoderAndCaptureSupported(getSupportFeature(), playerConfig);
    }

    public static boolean isDecoderAndCaptureSupported(int viewFeature, NiMoPlayConfigManager playerConfig) {
        // Both checks use the view's mask, one against computeScreenType() and one against
        // getAutoRotate(), and playerConfig must not be null.
        boolean supportDecoderType = NiMoFeatureUtil.hasFeature(viewFeature, playerConfig.computeScreenType());
        boolean supportCaptureFrame = NiMoFeatureUtil.hasFeature(viewFeature, playerConfig.getAutoRotate());

        NiMoLogManager.debug(TAG, "supportDecoderType:%b  supportCaptureFrame:%b", supportDecoderType, supportCaptureFrame);

        return supportDecoderType && supportCaptureFrame;
    }

    public boolean supportsFeature(int feature) {
        int supportFeature = getSupportFeature();

        // Every bit of feature must be present; for example, mask 6 with feature 4 gives true, and
        // with feature 1 gives 6 & 1 = 0, so false.
        return (supportFeature & feature) == feature;
    }

    private int getSupportFeature() {
        int vfeature = 0;
        Map<Class,Integer> views = NiMoViewRegister.getRegisteredViews();

        if (videoView != null) {
            // Matches on exact class equality, so a subclass of a registered class gets mask 0.
            for (Map.Entry<Class, Integer> entry : views.entrySet()) {
                Class viewClazz = entry.getKey();
                vfeature = entry.getValue();

                if (videoView.getClass() == viewClazz) {
                    return vfeature;
                }
            }
        }

        return 0;
    }

    private void removeVideoView() {
        NiMoLogManager.info(TAG, "removeVideoView success");
        try{
            if (videoView != null) {
                if (videoView instanceof INiMoVideoView) {
                    // removeAllViews drops every child of this layout, not only the video view.
                    videoView.destroy();
                    this.removeAllViews();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and the field is still cleared so a later
            // createVideoView starts from nothing.
            e.printStackTrace();
        }
        videoView = null;
    }

    private void initVideoView() {
        NiMoLogManager.info(TAG, "initVideoView");
        videoView.init();
        // Reads the scale type from the config, so a scale set through the player manager reaches
        // views built after it.
        videoView.setVideoScaleType(playerConfig.getScaleType());
        videoView.setViewSize(viewWidth, viewHeight);
    }

    public void release() {
        if (videoView != null) {
            if (videoView instanceof INiMoVideoView) {
                NiMoLogManager.info(TAG, "releaseResource to removeVideoView");
                removeVideoView();
            }
        }

        // A later refresh needs setPlayerConfig again first, which forceUpdatePlayerContainer
        // does.
        playerConfig = null;
    }

    private boolean hasValidVideoView() {
        return videoView != null && videoView instanceof INiMoVideoView;
    }
}
