/*
 * Turns one RequestConfig into a Glide request. load() first picks a context that can still start
 * a request, then resolves the image source in model() and builds RequestOptions in options(). The
 * result goes one of four ways: a download-only fetch, a bitmap listener, a drawable listener, or
 * a view. The remaining methods pause, resume or clear Glide through GlobalConfig's application
 * context, moving disk clearing off the main thread and memory clearing onto it.
 */
package huya.com.image.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import huya.com.image.config.GlobalConfig;
import huya.com.image.config.RequestConfig;
import huya.com.image.transformations.BlurTransformation;
import huya.com.image.transformations.CropSquareTransformation;
import huya.com.image.transformations.GlideRoundedCornersTransform;
import huya.com.image.util.https.ImageOkHttpGlideModule;

/**
 * Runs a RequestConfig on Glide: picks the source, applies size, caches, shape and blur, and
 * delivers the result into the target view or to the bitmap or drawable listener.
 */
public class GlideLoader implements ILoader {

    /** shapeMode values of RequestConfig. */
    private static final int SHAPE_ROUND_RECT = 1;
    private static final int SHAPE_CIRCLE = 2;
    private static final int SHAPE_SQUARE = 3;
    /**
     * Unlike SHAPE_ROUND_RECT, this rounds only the corners that rectRoundMode selects.
     */
    private static final int SHAPE_ROUND_RECT_MODE = 4;

    /** rectRoundMode values: which corners of the rectangle are round. */
    private static final int CORNER_TOP = 1001;
    /**
     * Any rectRoundMode other than these three rounds all corners; see cornerType.
     */
    private static final int CORNER_LEFT = 1009;
    private static final int CORNER_RIGHT = 1010;

    /** scaleMode values. */
    private static final int SCALE_CENTER_CROP = 1;
    private static final int SCALE_FIT_CENTER = 2;

    /** animationType values. */
    private static final int ANIMATION_CROSS_FADE = 1;
    private static final int ANIMATION_RES = 2;
    /**
     * Handled in options() through dontAnimate rather than as a transition.
     */
    private static final int ANIMATION_NONE = 3;

    @Override
    public void load(final RequestConfig config) {
        Context context = usableContext(config.getContext());
        ImageOkHttpGlideModule.register(context.getApplicationContext());
        // Glide ties the request to this context's lifecycle; with the application context it
        // lives as long as the app.
        RequestManager manager = Glide.with(context);
        Object model = model(config);

        // Download-only requests skip options and targets; the source is only fetched, and the
        // returned future is not kept.
        if (config.isDownLoadOnly()) {
            manager.download(model).submit();
            return;
        }

        // The same options serve the bitmap, drawable and view paths, so size, caching and
        // transformations apply to all three.
        RequestOptions options = options(config);
        if (config.isAsBitmap()) {
            final RequestConfig.BitmapListener listener = config.getBitmapListener();
            RequestBuilder<Bitmap> builder = manager.asBitmap().load(model).apply(options);
            // A CustomTarget made without a size asks for the original size unless options set an
            // override.
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // With a null listener the request still runs and its result is dropped.
                    if (listener != null) {
                        listener.onSuccess(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (listener != null) {
                        // Reports config.getUrl(), which is empty or null when the image came from
                        // a Uri, file or other source.
                        listener.onFail(config.getUrl(), errorDrawable);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return;
        }

        RequestBuilder<Drawable> builder = manager.asDrawable().load(model).apply(options);
        // Passed to Glide as a size multiplier, so 0.25 first shows a quarter-size version while
        // the full image loads; zero or less means no thumbnail.
        if (config.getThumbnail() > 0) {
            builder = builder.thumbnail(config.getThumbnail());
        }
        // ANIMATION_RES takes effect only with a nonzero animation id; any other type keeps
        // Glide's default transition.
        if (config.getAnimationType() == ANIMATION_CROSS_FADE) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        } else if (config.getAnimationType() == ANIMATION_RES && config.getAnimationId() != 0) {
            builder = builder.transition(GenericTransitionOptions.<Drawable>with(config.getAnimationId()));
        }

        // Checked after asBitmap, so when both flags are set the bitmap listener wins.
        if (config.isAsDrawable()) {
            final RequestConfig.DrawableListener listener = config.getDrawableListener();
            builder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (listener != null) {
                        // The listener gets the loaded drawable wrapped in
                        // FrameEngineSequenceDrawable, not the raw resource.
                        listener.onSuccess(new FrameEngineSequenceDrawable(resource));
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (listener != null) {
                        listener.onFail(config.getUrl(), errorDrawable);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return;
        }

        View target = config.getTarget();
        // An ImageView uses Glide's own view target; any other view gets the image as its
        // background; with a null target nothing is loaded.
        if (target instanceof ImageView) {
            builder.into((ImageView) target);
        } else if (target != null) {
            builder.into(new CustomViewTarget<View, Drawable>(target) {
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // The placeholder, possibly null, replaces the background so a reused view
                    // does not keep the old image.
                    view.setBackground(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    view.setBackground(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }
            });
        }
    }

    /** A destroyed activity cannot start a request: the application context is used instead. */
    private Context usableContext(Context context) {
        // Without a context, GlobalConfig's application context is used.
        if (context == null) {
            return GlobalConfig.getAppContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide will not start a load for a destroyed activity, so a finishing or destroyed
            // one falls back to the application context.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return context.getApplicationContext();
            }
        }
        // Off the main thread Glide cannot follow a view lifecycle, so the application context is
        // used.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return context.getApplicationContext();
        }
        return context;
    }

    /**
     * Returns the first source set, in this order: url (as GlideUrl when headers exist), Uri, file
     * path, File, resource id, content provider, raw path, asset path, bytes, then bitmap. A
     * config with both a url and a resId loads the url.
     */
    private Object model(RequestConfig config) {
        if (!TextUtils.isEmpty(config.getUrl())) {
            Map<String, String> headers = config.getHeaders();
            if (headers != null && !headers.isEmpty()) {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
                // Headers travel only in a GlideUrl; a plain string is returned when there are
                // none.
                return new GlideUrl(config.getUrl(), builder.build());
            }
            return config.getUrl();
        }
        if (config.getUri() != null) {
            return config.getUri();
        }
        if (!TextUtils.isEmpty(config.getFilePath())) {
            String path = config.getFilePath();
            // A path starting with "file:" is parsed as a Uri; any other path becomes a File.
            return path.startsWith("file:") ? Uri.parse(path) : new java.io.File(path);
        }
        if (config.getFile() != null) {
            return config.getFile();
        }
        if (config.getResId() != 0) {
            return config.getResId();
        }
        if (!TextUtils.isEmpty(config.getContentProvider())) {
            return Uri.parse(config.getContentProvider());
        }
        if (!TextUtils.isEmpty(config.getRawPath())) {
            return Uri.parse(config.getRawPath());
        }
        if (!TextUtils.isEmpty(config.getAssertspath())) {
            // The prefix makes "img/a.png" load from the app's assets folder.
            return Uri.parse("file:///android_asset/" + config.getAssertspath());
        }
        if (config.getDataBytes() != null) {
            return config.getDataBytes();
        }
        // A null model makes Glide show the error (or placeholder) drawable.
        return config.getBitmap();
    }

    private RequestOptions options(RequestConfig config) {
        RequestOptions options = new RequestOptions();
        // A placeholder resource id wins over a placeholder drawable; the error drawable is set
        // only from a resource id.
        if (config.getPlaceHolderResId() != 0) {
            options = options.placeholder(config.getPlaceHolderResId());
        } else if (config.getPlaceHolderDrawable() != null) {
            options = options.placeholder(config.getPlaceHolderDrawable());
        }
        if (config.getErrorResId() != 0) {
            options = options.error(config.getErrorResId());
        }
        if (config.getDiskCacheStrategy() != null) {
            options = options.diskCacheStrategy(config.getDiskCacheStrategy());
        }
        if (config.isSkipMemoryStrage()) {
            options = options.skipMemoryCache(true);
        }
        // The o-size pair wins over the px pair, and each is used only when both sides are
        // positive; width 200 with height 0 falls through.
        if (config.getoWidth() > 0 && config.getoHeight() > 0) {
            options = options.override(config.getoWidth(), config.getoHeight());
        } else if (config.getWidthPx() > 0 && config.getHeightPx() > 0) {
            options = options.override(config.getWidthPx(), config.getHeightPx());
        }
        // Only the sign counts: positive is HIGH, negative LOW, and zero keeps Glide's default.
        if (config.getPriority() > 0) {
            options = options.priority(Priority.HIGH);
        } else if (config.getPriority() < 0) {
            options = options.priority(Priority.LOW);
        }
        if (config.getAnimationType() == ANIMATION_NONE) {
            options = options.dontAnimate();
        }

        // Transformations run in list order: scale first, then blur, then shape.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.getScaleMode() == SCALE_CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (config.getScaleMode() == SCALE_FIT_CENTER) {
            transformations.add(new FitCenter());
        }
        if (config.isNeedBlur()) {
            // The sample rate is raised to at least 1, so 0 or a negative value becomes 1.
            transformations.add(new BlurTransformation(config.getBlurRadius(), Math.max(1, config.getSampleRate())));
        }
        switch (config.getShapeMode()) {
            case SHAPE_ROUND_RECT:
                if (config.getRectRoundRadius() > 0) {
                    // Cropping first puts the rounding on the edges that are shown; with radius 0
                    // this mode adds nothing.
                    transformations.add(new CenterCrop());
                    transformations.add(new RoundedCorners(config.getRectRoundRadius()));
                }
                break;
            case SHAPE_CIRCLE:
                transformations.add(new CircleCrop());
                break;
            case SHAPE_SQUARE:
                transformations.add(new CropSquareTransformation());
                break;
            case SHAPE_ROUND_RECT_MODE:
                // Which corners are rounded comes from rectRoundMode through cornerType.
                transformations.add(new GlideRoundedCornersTransform(config.getRectRoundRadius(),
                        cornerType(config.getRectRoundMode())));
                break;
            default:
                break;
        }
        // A single transformation is applied alone and several are chained in a
        // MultiTransformation; with none, options set no transform, so an ImageView target keeps
        // Glide's scale-type default.
        if (transformations.size() == 1) {
            options = options.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            options = options.transform(new MultiTransformation<>(transformations));
        }
        return options;
    }

    private GlideRoundedCornersTransform.CornerType cornerType(int rectRoundMode) {
        switch (rectRoundMode) {
            case CORNER_TOP:
                return GlideRoundedCornersTransform.CornerType.TOP;
            case CORNER_LEFT:
                return GlideRoundedCornersTransform.CornerType.LEFT;
            case CORNER_RIGHT:
                return GlideRoundedCornersTransform.CornerType.RIGHT;
            default:
                return GlideRoundedCornersTransform.CornerType.ALL;
        }
    }

    @Override
    public void pauseRequests() {
        // This acts on the application-level request manager, so requests bound to an activity or
        // fragment are not paused.
        Glide.with(GlobalConfig.getAppContext()).pauseRequests();
    }

    @Override
    public void resumeRequests() {
        Glide.with(GlobalConfig.getAppContext()).resumeRequests();
    }

    @Override
    public void clearDiskCache() {
        final Context context = GlobalConfig.getAppContext();
        // Glide rejects clearDiskCache on the main thread, so from there it runs on a new thread;
        // elsewhere it runs in place and blocks the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }, "glide-clear-disk").start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    @Override
    public void clearMemory() {
        final Context context = GlobalConfig.getAppContext();
        // Glide's clearMemory must run on the main thread; from any other thread it is posted
        // through GlobalConfig.getMainHandler() and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            GlobalConfig.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearMemory();
                }
            });
        }
    }
}
