/*
 * The setters only record values and mark changes. updateView reapplies scale type, fade and
 * rounding on every call, but builds a new controller only when a source setter has changed the
 * source since the last call. startAnimation and stopAnimation act on the current controller's
 * animatable and record the choice for the next controller built.
 */
package com.dallevex.hybrid.react.views.image;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.views.image.GlobalImageLoadListener;
import com.facebook.react.views.image.ImageResizeMethod;
import com.facebook.yoga.YogaConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawee view of the React component HYRNTImageView. Its manager sets the props one by one and
 * then calls updateView, which applies them: the scale type, fade and rounding to the hierarchy,
 * and a changed source (a single uri, or the frames of "uris") to a new controller. A source that
 * the instance's image interceptor refuses is not loaded; the file cache interceptor may answer a
 * local file for it.
 */
public class HYRNImageView extends GenericDraweeView {

    /**
     * One builder is used for every load; updateView resets it before each build.
     */
    private final AbstractDraweeControllerBuilder mDraweeControllerBuilder;
    @Nullable
    private final GlobalImageLoadListener mGlobalImageLoadListener;
    @Nullable
    private final Object mCallerContext;

    private ReactImageSourceInterceptor mImageSourceInterceptor;
    private ReactFileCacheInterceptor mFileCacheInterceptor;
    private ReactInstanceManager mInstanceManager;

    @Nullable
    private String mUri;
    private final List<String> mFrameUris = new ArrayList<>();
    /**
     * Set by the source setters and cleared by updateView; it is OR-ed, so several source changes
     * between two updates cause one reload.
     */
    private boolean mSourceChanged;
    private boolean mAnimating;
    private int mLoopCount = Integer.MAX_VALUE;
    private float mBlurRadius;
    @Nullable
    private String mLoadingIndicatorSource;
    private int mBorderColor;
    private int mOverlayColor;
    private float mBorderWidth;
    /**
     * UNDEFINED means not set; updateView then treats it as 0.
     */
    private float mBorderRadius = YogaConstants.UNDEFINED;
    /**
     * An UNDEFINED corner falls back to mBorderRadius.
     */
    private final float[] mCornerRadii = {YogaConstants.UNDEFINED, YogaConstants.UNDEFINED,
            YogaConstants.UNDEFINED, YogaConstants.UNDEFINED};
    private ScalingUtils.ScaleType mScaleType = ImageContentMode.defaultScaleType();
    private ImageResizeMethod mResizeMethod = ImageResizeMethod.AUTO;
    private boolean mProgressiveRenderingEnabled;
    /**
     * Negative means the hierarchy keeps its own fade duration.
     */
    private int mFadeDurationMs = -1;
    private boolean mShouldNotifyLoadEvents;
    @Nullable
    private ReadableMap mHeaders;

    public HYRNImageView(Context context, AbstractDraweeControllerBuilder draweeControllerBuilder,
                         @Nullable GlobalImageLoadListener globalImageLoadListener, @Nullable Object callerContext) {
        super(context);
        mDraweeControllerBuilder = draweeControllerBuilder;
        mGlobalImageLoadListener = globalImageLoadListener;
        mCallerContext = callerContext;
    }

    public void setInterceptors(ReactImageSourceInterceptor imageSourceInterceptor,
                                ReactFileCacheInterceptor fileCacheInterceptor, ReactInstanceManager instanceManager) {
        mImageSourceInterceptor = imageSourceInterceptor;
        mFileCacheInterceptor = fileCacheInterceptor;
        mInstanceManager = instanceManager;
    }

    public void setSource(ReadableMap source) {
        String uri = source.hasKey("uri") ? source.getString("uri") : null;
        // Counts as a change when leaving frame mode or when the uri differs, null-safely; "a"
        // after "a" with no frames is no change.
        mSourceChanged |= !mFrameUris.isEmpty() || (uri == null ? mUri != null : !uri.equals(mUri));
        mUri = uri;
        // Clearing the frames turns off frame-driven autoplay for the next controller.
        mFrameUris.clear();
    }

    public void setAnimationSource(ReadableMap source) {
        List<String> frames = new ArrayList<>();
        ReadableArray uris = source.getArray("uris");
        // A null "uris" leaves the list empty, so mUri becomes null and updateView clears the
        // controller.
        for (int i = 0; uris != null && i < uris.size(); i++) {
            frames.add(uris.getString(i));
        }
        // List equality compares order and contents, so [a, b] after [b, a] counts as a change.
        mSourceChanged |= !frames.equals(mFrameUris);
        mFrameUris.clear();
        mFrameUris.addAll(frames);
        // The controller requests only this first frame; the list itself decides autoplay and
        // change detection.
        mUri = frames.isEmpty() ? null : frames.get(0);
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
    }

    public void setBlurRadius(float blurRadius) {
        mBlurRadius = blurRadius;
    }

    public void setLoadingIndicatorSource(@Nullable String name) {
        mLoadingIndicatorSource = name;
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
    }

    public void setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
    }

    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
    }

    public void setBorderRadius(float borderRadius) {
        mBorderRadius = borderRadius;
    }

    /** index 0..3: top left, top right, bottom right, bottom left. */
    public void setCornerRadius(float borderRadius, int index) {
        // No range check: an index outside 0..3 throws ArrayIndexOutOfBoundsException.
        mCornerRadii[index] = borderRadius;
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setResizeMethod(ImageResizeMethod resizeMethod) {
        mResizeMethod = resizeMethod;
    }

    public void setProgressiveRenderingEnabled(boolean enabled) {
        mProgressiveRenderingEnabled = enabled;
    }

    public void setFadeDuration(int durationMs) {
        mFadeDurationMs = durationMs;
    }

    public void setShouldNotifyLoadEvents(boolean shouldNotifyLoadEvents) {
        mShouldNotifyLoadEvents = shouldNotifyLoadEvents;
    }

    public void setHeaders(ReadableMap headers) {
        mHeaders = headers;
    }

    /** Applies the props set since the last call. */
    public void updateView() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // These hierarchy settings are applied on every call, whether or not the source changed.
        hierarchy.setActualImageScaleType(mScaleType);
        if (mFadeDurationMs >= 0) {
            hierarchy.setFadeDuration(mFadeDurationMs);
        }
        // E.g. border radius 8 with only corner 1 set to 0 gives radii {8, 0, 8, 8}.
        float radius = YogaConstants.isUndefined(mBorderRadius) ? 0 : mBorderRadius;
        float[] radii = new float[4];
        for (int i = 0; i < 4; i++) {
            radii[i] = YogaConstants.isUndefined(mCornerRadii[i]) ? radius : mCornerRadii[i];
        }
        // A border or overlay needs RoundingParams even with zero radii; otherwise null removes
        // rounding set by an earlier update.
        boolean rounded = mBorderWidth > 0 || mOverlayColor != 0
                || radii[0] > 0 || radii[1] > 0 || radii[2] > 0 || radii[3] > 0;
        if (rounded) {
            RoundingParams rounding = RoundingParams.fromCornersRadii(radii[0], radii[1], radii[2], radii[3]);
            rounding.setBorder(mBorderColor, mBorderWidth);
            if (mOverlayColor != 0) {
                rounding.setOverlayColor(mOverlayColor);
            }
            hierarchy.setRoundingParams(rounding);
        } else {
            hierarchy.setRoundingParams(null);
        }
        // An unchanged source keeps the current controller, so a style-only update does not reload
        // the image.
        if (!mSourceChanged) {
            return;
        }
        // The flag is cleared before the checks, so a refused source is not retried until the
        // source changes again.
        mSourceChanged = false;
        String uri = mUri;
        // With no uri, or one the interceptor refuses, the view is left without a controller.
        if (uri == null || (mImageSourceInterceptor != null && mImageSourceInterceptor.intercept(mInstanceManager, uri))) {
            setController(null);
            return;
        }
        if (mFileCacheInterceptor != null) {
            // A null answer keeps the original uri; otherwise the local file is loaded instead.
            String local = mFileCacheInterceptor.intercept(mInstanceManager, uri);
            if (local != null) {
                uri = local;
            }
        }
        mDraweeControllerBuilder.reset();
        mDraweeControllerBuilder.setCallerContext(mCallerContext);
        // Passing the old controller lets the builder reuse it rather than make a fresh one.
        mDraweeControllerBuilder.setOldController(getController());
        // Autoplay is on when startAnimation was called earlier or a frame list is set.
        mDraweeControllerBuilder.setAutoPlayAnimations(mAnimating || !mFrameUris.isEmpty());
        mDraweeControllerBuilder.setImageRequest(Uri.parse(uri));
        setController(mDraweeControllerBuilder.build());
    }

    /**
     * If there is no animatable yet, only the flag is kept, and it turns on autoplay in the next
     * controller updateView builds.
     */
    public void startAnimation() {
        mAnimating = true;
        if (getController() != null && getController().getAnimatable() != null) {
            getController().getAnimatable().start();
        }
    }

    /**
     * Clearing the flag also keeps the next controller updateView builds from autoplaying unless a
     * frame list is set.
     */
    public void stopAnimation() {
        mAnimating = false;
        if (getController() != null && getController().getAnimatable() != null) {
            getController().getAnimatable().stop();
        }
    }
}
