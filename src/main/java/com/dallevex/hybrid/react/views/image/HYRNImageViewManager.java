/*
 * Exposes a native image view to JavaScript: it creates HYRNImageView instances and turns JS
 * props, commands and event registrations into calls on them. Each view is built with a Fresco
 * controller builder that is created on first use and then shared, plus the two interceptors and
 * the instance manager captured by the constructor. Prop setters forward values to the view, and
 * after each batch of props onAfterUpdateTransaction calls updateView on it. Command ids and event
 * names come from ImageViewCommandHelper and ImageViewEventHelper.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.facebook.react.views.image.GlobalImageLoadListener;
import com.facebook.react.views.image.ImageResizeMethod;
import com.facebook.react.views.image.ImageResizeMode;
import com.facebook.yoga.YogaConstants;

import java.util.Map;

public class HYRNImageViewManager extends SimpleViewManager<HYRNImageView> {

    private static final String REACT_CLASS = "HYRNTImageView";

    /**
     * The interceptors and instance manager are read once in the constructor and handed to every
     * view in createViewInstance; they stay null when the constructor gets a null manager.
     */
    private ReactImageSourceInterceptor mReactImageSourceInterceptor = null;
    private ReactFileCacheInterceptor mReactFileCacheInterceptor = null;
    private ReactInstanceManager mInstanceManager = null;

    public HYRNImageViewManager(ReactInstanceManager manager) {
        if(manager!=null){
            mInstanceManager = manager;
            // The extras are looked up by the keys "imageInterceptor" and "cacheInterceptor"; a
            // cast throws ClassCastException if an object of another type was stored under either
            // key.
            mReactImageSourceInterceptor = (ReactImageSourceInterceptor) manager.getExtra("imageInterceptor");
            mReactFileCacheInterceptor = (ReactFileCacheInterceptor) manager.getExtra("cacheInterceptor");
        }
    }

    @Nullable
    private GlobalImageLoadListener mGlobalImageLoadListener;

    @Nullable
    private AbstractDraweeControllerBuilder mDraweeControllerBuilder = null;

    // null means no caller context is passed in. This is the default
    @Nullable
    private final Object mCallerContext = null;

    /**
     * Creates the Fresco builder on the first call and returns that same instance afterwards, so
     * all views made by this manager share one builder.
     */
    public AbstractDraweeControllerBuilder getDraweeControllerBuilder() {
        if (mDraweeControllerBuilder == null) {
            mDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        }
        return mDraweeControllerBuilder;
    }

    public Object getCallerContext() {
        return mCallerContext;
    }


    @Override
    public HYRNImageView createViewInstance(ThemedReactContext context) {
        HYRNImageView view = new HYRNImageView(
                context,
                getDraweeControllerBuilder(),
                mGlobalImageLoadListener,
                getCallerContext());
        // Interceptors are set right after construction, before the framework applies any props to
        // the new view.
        view.setInterceptors(mReactImageSourceInterceptor,mReactFileCacheInterceptor,mInstanceManager);
        return view;
    }

    @ReactProp(name = "source")
    public void setSource(HYRNImageView view, @Nullable ReadableMap source) {
        // A null source returns without touching the view.
        if (source == null) {
            return;
        }
        // Only maps carrying a "uris" key take the animation path; every other map, including a
        // plain single-uri source, goes to setSource.
        if (source.hasKey("uris")) {// 存在序列帧
            view.setAnimationSource(source);
        } else {
            view.setSource(source);
        }

    }

    /**
     * When the prop is unset, the framework passes the default Integer.MAX_VALUE here.
     */
    @ReactProp(name = "loopCount", defaultInt = Integer.MAX_VALUE)
    public void setLoopCount(HYRNImageView view, int loopCount) {
        if (view == null) {
            return;
        }
        view.setLoopCount(loopCount);
    }

    @ReactProp(name = "options")
    public void setOptions(HYRNImageView view, @Nullable ReadableMap source) {
        return;
    }

    @ReactProp(name = "blurRadius")
    public void setBlurRadius(HYRNImageView view, float blurRadius) {
        view.setBlurRadius(blurRadius);
    }

    @ReactProp(name = "loadingIndicatorSrc")
    public void setLoadingIndicatorSource(HYRNImageView view, @Nullable String name) {
        view.setLoadingIndicatorSource(name);
    }

    @ReactProp(name = "borderColor", customType = "Color")
    public void setBorderColor(HYRNImageView view, @Nullable Integer borderColor) {
        // Clearing the prop (null) resets the border to transparent instead of leaving the old
        // color.
        if (borderColor == null) {
            view.setBorderColor(Color.TRANSPARENT);
        } else {
            view.setBorderColor(borderColor);
        }
    }

    @ReactProp(name = "overlayColor")
    public void setOverlayColor(HYRNImageView view, @Nullable Integer overlayColor) {
        if (overlayColor == null) {
            view.setOverlayColor(Color.TRANSPARENT);
        } else {
            view.setOverlayColor(overlayColor);
        }
    }

    @ReactProp(name = "borderWidth")
    public void setBorderWidth(HYRNImageView view, float borderWidth) {
        view.setBorderWidth(borderWidth);
    }

    /**
     * Index 0 is the shared borderRadius and goes to setBorderRadius; indices 1 to 4 become corner
     * indices 0 to 3 in the order top-left, top-right, bottom-right, bottom-left.
     */
    @ReactPropGroup(names = {
            "borderRadius",
            "borderTopLeftRadius",
            "borderTopRightRadius",
            "borderBottomRightRadius",
            "borderBottomLeftRadius"
    }, defaultFloat = Float.NaN)
    public void setBorderRadius(HYRNImageView view, int index, float borderRadius) {
        // NaN marks an unset radius and is passed on unchanged. Only defined values go through
        // PixelUtil.toPixelFromDIP.
        if (!YogaConstants.isUndefined(borderRadius)) {
            // Example: 8 dp on a screen of density 2 becomes 16 px.
            borderRadius = PixelUtil.toPixelFromDIP(borderRadius);
        }

        if (index == 0) {
            view.setBorderRadius(borderRadius);
        } else {
            // For borderBottomRightRadius the group index is 3, so corner 2 is set.
            view.setCornerRadius(borderRadius, index - 1);
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(HYRNImageView view, @Nullable String resizeMode) {
        view.setScaleType(ImageResizeMode.toScaleType(resizeMode));
    }

    @ReactProp(name = "resizeMethod")
    public void setResizeMethod(HYRNImageView view, @Nullable String resizeMethod) {
        // A null or "auto" value selects AUTO; any string other than the three known values
        // throws, which reaches JavaScript as an error.
        if (resizeMethod == null || "auto".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.AUTO);
        } else if ("resize".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.RESIZE);
        } else if ("scale".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.SCALE);
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid resize method: '" + resizeMethod + "'");
        }
    }

    @ReactProp(
            name = "tintColor",
            customType = "Color")
    public void setTintColor(HYRNImageView view, @Nullable Integer tintColor) {
        if (tintColor == null) {
            view.clearColorFilter();
        } else {
            // SRC_IN keeps each image pixel's alpha and replaces its color with the tint, so
            // transparent areas stay transparent; a null tint removes the filter.
            view.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @ReactProp(name = "contentMode")
    public void setContentMode(HYRNImageView view, @Nullable int contentMode) {
        // Integer codes are mapped by ImageContentMode; this writes the same scale-type setting
        // that resizeMode writes.
        view.setScaleType(ImageContentMode.fromContentMode(contentMode));
    }

    @ReactProp(name = "progressiveRenderingEnabled")
    public void setProgressiveRenderingEnabled(HYRNImageView view, boolean enabled) {
        view.setProgressiveRenderingEnabled(enabled);
    }

    @ReactProp(name = "fadeDuration")
    public void setFadeDuration(HYRNImageView view, int durationMs) {
        view.setFadeDuration(durationMs);
    }

    @ReactProp(name = "shouldNotifyLoadEvents")
    public void setLoadHandlersRegistered(HYRNImageView view, boolean shouldNotifyLoadEvents) {
        view.setShouldNotifyLoadEvents(shouldNotifyLoadEvents);
    }

    @ReactProp(name = "headers")
    public void setHeaders(HYRNImageView view, ReadableMap headers) {
        view.setHeaders(headers);
    }

    @Override
    @Nullable
    public Map getExportedCustomDirectEventTypeConstants() {
        // Builds a new map on each call, linking native event names to the JS callback prop names.
        return ImageViewEventHelper.buildEventTypes();
    }

    @Override
    protected void onAfterUpdateTransaction(HYRNImageView view) {
        super.onAfterUpdateTransaction(view);
        // Runs once the framework has applied every prop setter of the transaction to this view,
        // after the base class handling.
        view.updateView();
    }

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        // Command names map to ids 0 and 1; receiveCommand passes the id back to the same helper.
        return ImageViewCommandHelper.getInstance().getCommands();
    }

    @Override
    public void receiveCommand(HYRNImageView root, int commandId, @Nullable ReadableArray args) {
        // An id not in the commands map is ignored by dispatchCommand.
        ImageViewCommandHelper.getInstance().dispatchCommand(root, commandId, args);
    }

    @Override
    public String getName() {
        // JavaScript must use this exact string to find the native component.
        return REACT_CLASS;
    }

}
