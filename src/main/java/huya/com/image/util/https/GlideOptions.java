/*
 * Gives every Glide request option a method that returns GlideOptions, so option chains keep this
 * subclass type and can be passed where GlideOptions is required. Each instance setter calls the
 * matching RequestOptions method and casts the result back, which works because the superclass
 * returns either this object or a clone of it, and Object.clone keeps the runtime class. Static
 * factories start a chain from a fresh instance with one option set. Options that take no argument
 * are instead built once, made auto-cloning through cloneOptions, cached in static fields, and
 * shared by all callers.
 */
package huya.com.image.util.https;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link com.bumptech.glide.request.RequestOptions} subclass whose methods return
 * {@link GlideOptions} to allow chaining.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily filled caches, one per argument-free factory; each holds an auto-cloning instance so
     * later changes through it yield copies and leave the shared object unchanged.
     */
    private static GlideOptions fitCenterOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions centerCropOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions noTransformOptions;
    private static GlideOptions noAnimationOptions;

    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        // Each parameterised factory builds a new instance, since its result depends on the
        // argument and cannot be shared.
        return new GlideOptions().setSizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().setDiskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().setPriority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().setPlaceholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        // Takes an Android drawable resource id rather than a Drawable; the resource is looked up
        // when the placeholder is shown.
        return new GlideOptions().setPlaceholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().setError(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        return new GlideOptions().setError(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().setSkipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().setOverride(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        // Single-size form: Glide treats it as width and height both equal to size, so
        // overrideOf(200) matches overrideOf(200, 200).
        return new GlideOptions().setOverride(size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key signature) {
        return new GlideOptions().setSignature(signature);
    }

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        // Built on the first call and reused afterward, so each later call returns the same cached
        // object instead of allocating.
        if (fitCenterOptions == null) {
            // cloneOptions must come last: if it were left out, one caller chaining a setter onto
            // the shared instance would change it for every other caller.
            fitCenterOptions = new GlideOptions().applyFitCenter().cloneOptions();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideOptions().applyCenterInside().cloneOptions();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions().applyCenterCrop().cloneOptions();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideOptions().applyCircleCrop().cloneOptions();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Not cached like the named transforms, because each caller supplies its own
        // Transformation.
        return new GlideOptions().setTransform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (noTransformOptions == null) {
            noTransformOptions = new GlideOptions().noTransform().cloneOptions();
        }
        return noTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().setOption(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().setDecodeType(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().setFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        // Frame time is in microseconds and, per the annotation, must be zero or more; for video
        // sources Glide decodes the frame nearest that time.
        return new GlideOptions().setFrame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().setDownsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int timeout) {
        // Timeout in milliseconds, zero or more; Glide applies it to network fetches that honour
        // the timeout option.
        return new GlideOptions().setTimeout(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        // Quality runs 0 to 100 as the annotation states and is used when Glide encodes bitmaps,
        // for example into its disk cache.
        return new GlideOptions().setEncodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().setEncodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideOptions().noAnimate().cloneOptions();
        }
        return noAnimationOptions;
    }

    @NonNull
    public GlideOptions setSizeMultiplier(@FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
        // The annotation limits the multiplier to 0 through 1; for example 0.5 asks Glide to load
        // the image at half the target size in each dimension.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions setUseUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(
                useUnlimitedSourceGeneratorsPool);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions setUseAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, a load is served from memory or disk cache only and fails rather than
        // fetching the source.
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    public GlideOptions setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    public GlideOptions setPriority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    public GlideOptions setPlaceholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    public GlideOptions setPlaceholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions setFallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions setFallback(@DrawableRes int resourceId) {
        // The fallback is shown when the model passed to the request is null, which differs from
        // the error drawable shown on a failed load.
        return (GlideOptions) super.fallback(resourceId);
    }

    @NonNull
    public GlideOptions setError(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @NonNull
    public GlideOptions setError(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions setTheme(@NonNull Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @NonNull
    public GlideOptions setSkipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    public GlideOptions setOverride(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    public GlideOptions setOverride(int size) {
        // Delegates to the square override, giving width and height the same value.
        return (GlideOptions) super.override(size);
    }

    @NonNull
    public GlideOptions setSignature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions clone() {
        // Narrows the return type of RequestOptions.clone; Object.clone keeps the runtime class,
        // so the copy is still a GlideOptions and the cast cannot fail.
        return (GlideOptions) super.clone();
    }

    @NonNull
    public <Y> GlideOptions setOption(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores value under the given option key; a second call with the same key replaces the
        // earlier value.
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    public GlideOptions setDecodeType(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @NonNull
    public GlideOptions setEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    public GlideOptions setEncodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @NonNull
    public GlideOptions setFrame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    public GlideOptions setFormat(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions noHardwareConfig() {
        // Stops Glide from decoding into hardware bitmaps for this request, even when
        // enableHardwareBitmaps is on globally.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    public GlideOptions setDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    public GlideOptions setTimeout(@IntRange(from = 0) int timeout) {
        return (GlideOptions) super.timeout(timeout);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions applyOptionalCenterCrop() {
        // The optional variants apply the transform only to resource types that have a registered
        // transformation and skip the rest without failing.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    public GlideOptions applyCenterCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions applyOptionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    public GlideOptions applyFitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions applyOptionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    public GlideOptions applyCenterInside() {
        return (GlideOptions) super.centerInside();
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public GlideOptions applyOptionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    public GlideOptions applyCircleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    public GlideOptions setTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    @NonNull
    public final GlideOptions setTransformations(@NonNull Transformation<Bitmap>... transformations) {
        // With several transformations they are applied in array order, each one receiving the
        // output of the previous one.
        return (GlideOptions) super.transform(transformations);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    @Deprecated
    @NonNull
    public final GlideOptions setTransformsDeprecated(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    public GlideOptions setOptionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Like setTransform, but skipped for resource types that cannot take a bitmap
        // transformation, instead of failing the load.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public <Y> GlideOptions setOptionalTypedTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @SuppressWarnings("NonOverridablePublicMethodNotExposedInInterface")
    @NonNull
    public <Y> GlideOptions setTypedTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    public GlideOptions noTransform() {
        // Clears any transformation already set, including a crop added earlier in the chain.
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    public GlideOptions noAnimate() {
        // Disables the transition animation when the resource is shown, for example the cross-fade
        // used with some targets.
        return (GlideOptions) super.dontAnimate();
    }

    @NonNull
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
        // Copies each option that is set on other onto this instance, replacing values already
        // present for the same keys; options other leaves unset stay as they were.
        return (GlideOptions) super.apply(other);
    }

    @NonNull
    public GlideOptions lockOptions() {
        // After locking, Glide rejects further changes to this instance with an
        // IllegalStateException, unless auto-clone is on.
        return (GlideOptions) super.lock();
    }

    @NonNull
    @CheckResult
    public GlideOptions cloneOptions() {
        // Locks the instance and turns on auto-clone, so each later setter works on a copy and
        // returns it; callers must use the returned object, as CheckResult marks.
        return (GlideOptions) super.autoClone();
    }

}
