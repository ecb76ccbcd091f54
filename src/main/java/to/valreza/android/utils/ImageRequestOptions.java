/*
 * Extends Glide's RequestOptions with static factory methods and overrides whose return type is
 * narrowed, so option chains started here stay typed as ImageRequestOptions. Most factories create
 * a new instance and apply one setting through the matching inherited method, so every call
 * returns a separate object. Six factories that take no arguments instead build their instance
 * once. Each calls autoClone() after its one setting and keeps the result in a public static field, which
 * later calls return unchanged. Every instance override only forwards to the superclass method of
 * the same name and casts the result, so no option state is declared in this class.
 */
package to.valreza.android.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.IntRange;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

/**
 * All instance methods below are overrides that cast the superclass result to ImageRequestOptions.
 * That cast succeeds only while the superclass returns an object whose runtime class is this one,
 * such as this instance.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

  @CheckResult
  @NonNull
  public static ImageRequestOptions withPriority(@NonNull Priority priority) {
    // The priority goes to priority() on a newly constructed instance, so each call returns an independent
    // object; all its other settings start from the constructor's state.
    return new ImageRequestOptions().priority(priority);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCropTransform() {
    // Lazy creation: the first call builds the instance by applying centerCrop() and then autoClone() to the result
    // of centerCrop(). Every later call skips this branch and returns the same stored object, so all
    // callers share one instance.
    if (centerCropOptions == null) {
      centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
    }

    return centerCropOptions;
  }

  /**
   * Holds the shared result of centerCropTransform() and is null until the first call. It is public and not
   * final, so whatever is assigned here is what later calls return, and storing null makes the
   * next call rebuild it.
   */
  public static ImageRequestOptions centerCropOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerInsideTransform() {
    // Same lazy pattern as centerCropTransform(), with centerInside() applied before autoClone().
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageRequestOptions().centerInside().autoClone();
    }

    return fitCenterOptions;
  }

  /**
   * Cache for centerInsideTransform(); null until the first call, then returned by every call.
   */
  public static ImageRequestOptions fitCenterOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions withSignature(@NonNull com.bumptech.glide.load.Key signature) {
    // The signature object is forwarded to signature() unchanged on a fresh instance, so results of
    // separate calls never share one options object.
    return new ImageRequestOptions().signature(signature);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions circleCropTransform() {
    // Same lazy pattern, with circleCrop() applied before autoClone().
    if (centerInsideOptions == null) {
      centerInsideOptions = new ImageRequestOptions().circleCrop().autoClone();
    }

    return centerInsideOptions;
  }

  /**
   * Cache for circleCropTransform(), filled on its first call.
   */
  public static ImageRequestOptions centerInsideOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // The FloatRange annotation declares the range 0.0 to 1.0, but nothing here clamps or checks the
    // value: 1.5 reaches sizeMultiplier() as 1.5.
    return new ImageRequestOptions().sizeMultiplier(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
    // The boolean is forwarded to skipMemoryCache() as given; true and false each produce a new instance, since
    // only argument-free factories are cached.
    return new ImageRequestOptions().skipMemoryCache(skip);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
    return new ImageRequestOptions().decode(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withTimeout(@IntRange(from = 0L) int timeout) {
    // IntRange declares only a lower bound of zero; the int reaches timeout() unchanged.
    return new ImageRequestOptions().timeout(timeout);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new ImageRequestOptions().diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleWith(@NonNull DownsampleStrategy strategy) {
    return new ImageRequestOptions().downsample(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new ImageRequestOptions().encodeFormat(format);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
    // The range 0 to 100 comes from the IntRange annotation and is not checked here; for example, 85
    // reaches encodeQuality() as 85.
    return new ImageRequestOptions().encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderId(@DrawableRes int resourceId) {
    return new ImageRequestOptions().placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().error(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenterTransform() {
    if (dontAnimateOptions == null) {
      // Cached like centerCropTransform(), with fitCenter() applied before autoClone().
      dontAnimateOptions = new ImageRequestOptions().fitCenter().autoClone();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeWith(@NonNull DecodeFormat format) {
    return new ImageRequestOptions().format(format);
  }

  /**
   * Cache for fitCenterTransform(); assigned on its first call.
   */
  public static ImageRequestOptions dontAnimateOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions withFrameDuration(@IntRange(from = 0L) long frameTimeMicros) {
    // The frame time is in microseconds and reaches frame() with no unit conversion.
    return new ImageRequestOptions().frame(frameTimeMicros);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noAnimation() {
    if (circleCropOptions == null) {
      // Built once from dontAnimate() then autoClone(), and stored in circleCropOptions, which is declared further
      // down.
      circleCropOptions = new ImageRequestOptions().dontAnimate().autoClone();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransform() {
    if (noTransformOptions == null) {
      // Built once from dontTransform() then autoClone(), then shared by every later call.
      noTransformOptions = new ImageRequestOptions().dontTransform().autoClone();
    }
    return noTransformOptions;
  }

  public static ImageRequestOptions noTransformOptions;

  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions withOption(@NonNull com.bumptech.glide.load.Option<T> key, @NonNull T value) {
    // The type parameter T ties the value type to the key type, so a key typed for Integer accepts
    // only an Integer value at compile time.
    return new ImageRequestOptions().set(key, value);
  }

  /**
   * Cache for noAnimation(). It is declared after its use, which Java allows because the method
   * reads the field at run time.
   */
  public static ImageRequestOptions circleCropOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideSquare(int size) {
    // A single size goes to override(int), while overrideDimensions passes two separate values to override(int, int).
    return new ImageRequestOptions().override(size);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideDimensions(int width, int height) {
    // Width is passed first and height second, matching the parameter order of override(int, int).
    return new ImageRequestOptions().override(width, height);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withErrorId(@DrawableRes int errorId) {
    return new ImageRequestOptions().error(errorId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
    return new ImageRequestOptions().error(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions transformWith(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return new ImageRequestOptions().transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions centerCrop() {
    // The pattern shared by every override below: call the same-named superclass method with the
    // same arguments, then cast the result so chained calls need no cast at the call site.
    return (ImageRequestOptions) super.centerCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    // Y binds the option key's type to the value type, just as in withOption.
    return (ImageRequestOptions) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions centerInside() {
    return (ImageRequestOptions) super.centerInside();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions signature(@NonNull com.bumptech.glide.load.Key value) {
    return (ImageRequestOptions) super.signature(value);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions circleCrop() {
    return (ImageRequestOptions) super.circleCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    // Keeps the narrowed return type for copies; unlike the other overrides it carries no NonNull
    // annotation.
    return (ImageRequestOptions) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions skipMemoryCache(boolean skip) {
    return (ImageRequestOptions) super.skipMemoryCache(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.decode(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
    return (ImageRequestOptions) super.theme(theme);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions disallowHardwareConfig() {
    return (ImageRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions timeout(@IntRange(from = 0L) int timeout) {
    return (ImageRequestOptions) super.timeout(timeout);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions dontAnimate() {
    return (ImageRequestOptions) super.dontAnimate();
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions dontTransform() {
    return (ImageRequestOptions) super.dontTransform();
  }

  @Override
  @NonNull
  @CheckResult
  @SafeVarargs
  public final ImageRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // Final because Java allows @SafeVarargs only on methods that cannot be overridden; the
    // varargs array reaches transform() as one array.
    return (ImageRequestOptions) super.transform(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  @SafeVarargs
  @Deprecated
  public final ImageRequestOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // Same shape as transform(), but marked Deprecated, so callers get a compiler warning.
    return (ImageRequestOptions) super.transforms(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions useAnimationPool(boolean isTransformationRequired) {
    return (ImageRequestOptions) super.useAnimationPool(isTransformationRequired);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
    return (ImageRequestOptions) super.encodeFormat(compressFormat);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
    return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return (ImageRequestOptions) super.encodeQuality(quality);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions error(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.error(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions error(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.error(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions fallback(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.fallback(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions fallback(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.fallback(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions fitCenter() {
    return (ImageRequestOptions) super.fitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions format(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestOptions) super.format(decodeFormat);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    // This is the method withFrameDuration feeds, and it passes the long through without change.
    return (ImageRequestOptions) super.frame(frameTimeMicros);
  }

  @Override
  @NonNull
  public ImageRequestOptions lock() {
    // lock() and autoClone() are the only overrides here without the CheckResult annotation.
    return (ImageRequestOptions) super.lock();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions onlyRetrieveFromCache(boolean isLocked) {
    return (ImageRequestOptions) super.onlyRetrieveFromCache(isLocked);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions optionalCenterCrop() {
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions optionalCenterInside() {
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions optionalCircleCrop() {
    return (ImageRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions optionalFitCenter() {
    return (ImageRequestOptions) super.optionalFitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions override(int size) {
    return (ImageRequestOptions) super.override(size);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions override(int width, int height) {
    return (ImageRequestOptions) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.placeholder(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    // Accepts any BaseRequestOptions, including another ImageRequestOptions, and returns this
    // class's type for further chaining.
    return (ImageRequestOptions) super.apply(o);
  }

  @Override
  @NonNull
  public ImageRequestOptions autoClone() {
    // Each caching factory calls this right after its one setting, and its return value is the
    // object stored in the static field.
    return (ImageRequestOptions) super.autoClone();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions priority(@NonNull Priority priority) {
    // Used by withPriority; the factory adds no further settings.
    return (ImageRequestOptions) super.priority(priority);
  }
}
