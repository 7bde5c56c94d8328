package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Play configuration shared by the player manager and the view container: the decode way
 * (showLoading is true for hardware decoding, whose frames go through the GL view with its
 * loading surface), the screen type the views must support (1 software/CPU view, 2 hardware/GL
 * view) and the scale type of the video.
 */
public class NiMoPlayConfigManager {
    private static volatile NiMoPlayConfigManager instance;

    private volatile boolean showLoading = false;
    private volatile int screenType = 0;
    private volatile NiMoImage.ScaleType scaleType = NiMoImage.ScaleType.Fit;

    public static NiMoPlayConfigManager getInstance() {
        if (instance == null) {
            synchronized (NiMoPlayConfigManager.class) {
                if (instance == null) {
                    instance = new NiMoPlayConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    /**
     * The screen type to render with: the one set, or, when none of the known ones is set, the
     * one of the decode way.
     */
    public int computeScreenType() {
        if (screenType == NiMoFeatureUtil.FLAG_BIT0 || screenType == NiMoFeatureUtil.FLAG_BIT1) {
            return screenType;
        }
        return showLoading ? NiMoFeatureUtil.FLAG_BIT1 : NiMoFeatureUtil.FLAG_BIT0;
    }

    /**
     * The feature a view needs for frame capture: frames are captured from the view that draws
     * them, so it is the screen type's feature.
     */
    public int getAutoRotate() {
        return computeScreenType();
    }

    public NiMoImage.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(NiMoImage.ScaleType scaleType) {
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
    }
}
