/*
 * Extends Glide's RequestOptions with static factory methods and overrides whose return type is
 * narrowed, so option chains started here stay typed as ImageRequestOptions. Most factories create
 * a new instance and apply one setting through the matching inherited method, so every call
 * returns a separate object. Six factories that take no arguments instead build their instance
 * once. Each calls l() after its one setting and keeps the result in a public static field, which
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
    // The priority goes to A0 on a newly constructed instance, so each call returns an independent
    // object; all its other settings start from the constructor's state.
    return new ImageRequestOptions().A0(priority);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCrop() {
    // Lazy creation: the first call builds the instance by applying m() and then l() to the result
    // of m(). Every later call skips this branch and returns the same stored object, so all
    // callers share one instance.
    if (centerCropOptions == null) {
      centerCropOptions = new ImageRequestOptions().m().l();
    }

    return centerCropOptions;
  }

  /**
   * Holds the shared result of centerCrop() and is null until the first call. It is public and not
   * final, so whatever is assigned here is what later calls return, and storing null makes the
   * next call rebuild it.
   */
  public static ImageRequestOptions centerCropOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenter() {
    // Same lazy pattern as centerCrop(), with n() applied before l().
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageRequestOptions().n().l();
    }

    return fitCenterOptions;
  }

  /**
   * Cache for fitCenter(); null until the first call, then returned by every call.
   */
  public static ImageRequestOptions fitCenterOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions withSignature(@NonNull ic.b_2 signature) {
    // The signature object is forwarded to H0 unchanged on a fresh instance, so results of
    // separate calls never share one options object.
    return new ImageRequestOptions().H0(signature);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerInside() {
    // Same lazy pattern, with o() applied before l().
    if (centerInsideOptions == null) {
      centerInsideOptions = new ImageRequestOptions().o().l();
    }

    return centerInsideOptions;
  }

  /**
   * Cache for centerInside(), filled on its first call.
   */
  public static ImageRequestOptions centerInsideOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // The FloatRange annotation declares the range 0.0 to 1.0, but nothing here clamps or checks the
    // value: 1.5 reaches I0 as 1.5.
    return new ImageRequestOptions().I0(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipMemoryCache(boolean skip) {
    // The boolean is forwarded to J0 as given; true and false each produce a new instance, since
    // only argument-free factories are cached.
    return new ImageRequestOptions().J0(skip);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
    return new ImageRequestOptions().q(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withTimeout(@IntRange(from = 0L) int timeout) {
    // IntRange declares only a lower bound of zero; the int reaches L0 unchanged.
    return new ImageRequestOptions().L0(timeout);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new ImageRequestOptions().s(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleWith(@NonNull DownsampleStrategy strategy) {
    return new ImageRequestOptions().v(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return new ImageRequestOptions().w(format);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    // The range 0 to 100 comes from the IntRange annotation and is not checked here; for example, 85
    // reaches x as 85.
    return new ImageRequestOptions().x(quality);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderId(@DrawableRes int resourceId) {
    return new ImageRequestOptions().y(resourceId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholder(@Nullable Drawable drawable) {
    return new ImageRequestOptions().z(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions dontAnimate() {
    if (dontAnimateOptions == null) {
      // Cached like centerCrop(), with C() applied before l().
      dontAnimateOptions = new ImageRequestOptions().C().l();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeWith(@NonNull DecodeFormat format) {
    return new ImageRequestOptions().D(format);
  }

  /**
   * Cache for dontAnimate(); assigned on its first call.
   */
  public static ImageRequestOptions dontAnimateOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions withFrameDuration(@IntRange(from = 0L) long seconds) {
    // The parameter named seconds reaches F with no unit conversion, and the F override below
    // names the same value frameTimeMicros.
    return new ImageRequestOptions().F(seconds);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions circleCrop() {
    if (circleCropOptions == null) {
      // Built once from t() then l(), and stored in circleCropOptions, which is declared further
      // down.
      circleCropOptions = new ImageRequestOptions().t().l();
    }
    return circleCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransform() {
    if (noTransformOptions == null) {
      // Built once from u() then l(), then shared by every later call.
      noTransformOptions = new ImageRequestOptions().u().l();
    }
    return noTransformOptions;
  }

  public static ImageRequestOptions noTransformOptions;

  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions withOption(@NonNull com.bumptech.glide.load.Option<T> key, @NonNull T value) {
    // The type parameter T ties the value type to the key type, so a key typed for Integer accepts
    // only an Integer value at compile time.
    return new ImageRequestOptions().G0(key, value);
  }

  /**
   * Cache for circleCrop(). It is declared after its use, which Java allows because the method
   * reads the field at run time.
   */
  public static ImageRequestOptions circleCropOptions;

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideSquare(int size) {
    // A single size goes to w0, while overrideDimensions passes two separate values to x0.
    return new ImageRequestOptions().w0(size);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideDimensions(int width, int height) {
    // Width is passed first and height second, matching the parameter order of x0.
    return new ImageRequestOptions().x0(width, height);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withErrorId(@DrawableRes int errorId) {
    return new ImageRequestOptions().y0(errorId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
    return new ImageRequestOptions().z0(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions transformWith(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return new ImageRequestOptions().N0(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions m() {
    // The pattern shared by every override below: call the same-named superclass method with the
    // same arguments, then cast the result so chained calls need no cast at the call site.
    return (ImageRequestOptions) super.m();
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageRequestOptions G0(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    // Y binds the option key's type to the value type, just as in withOption.
    return (ImageRequestOptions) super.G0(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions n() {
    return (ImageRequestOptions) super.n();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions H0(@NonNull ic.b_2 value) {
    return (ImageRequestOptions) super.H0(value);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions o() {
    return (ImageRequestOptions) super.o();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions I0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.I0(sizeMultiplier);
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
  public ImageRequestOptions J0(boolean skip) {
    return (ImageRequestOptions) super.J0(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions q(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.q(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions K0(@Nullable Resources.Theme theme) {
    return (ImageRequestOptions) super.K0(theme);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions r() {
    return (ImageRequestOptions) super.r();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions L0(@IntRange(from = 0L) int timeout) {
    return (ImageRequestOptions) super.L0(timeout);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions s(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (ImageRequestOptions) super.s(diskCacheStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions N0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.N0(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions t() {
    return (ImageRequestOptions) super.t();
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageRequestOptions P0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestOptions) super.P0(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions u() {
    return (ImageRequestOptions) super.u();
  }

  @Override
  @NonNull
  @CheckResult
  @SafeVarargs
  public final ImageRequestOptions R0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // Final because Java allows @SafeVarargs only on methods that cannot be overridden; the
    // varargs array reaches R0 as one array.
    return (ImageRequestOptions) super.R0(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions v(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.v(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  @SafeVarargs
  @Deprecated
  public final ImageRequestOptions S0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // Same shape as R0, but marked Deprecated, so callers get a compiler warning.
    return (ImageRequestOptions) super.S0(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions T0(boolean isTransformationRequired) {
    return (ImageRequestOptions) super.T0(isTransformationRequired);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions w(@NonNull Bitmap.CompressFormat compressFormat) {
    return (ImageRequestOptions) super.w(compressFormat);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions U0(boolean isTransformationAllowed) {
    return (ImageRequestOptions) super.U0(isTransformationAllowed);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions x(@IntRange(from = 0L, to = 100L) int quality) {
    return (ImageRequestOptions) super.x(quality);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions y(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.y(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions z(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.z(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions A(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.A(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions B(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.B(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions C() {
    return (ImageRequestOptions) super.C();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions D(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestOptions) super.D(decodeFormat);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions F(@IntRange(from = 0L) long frameTimeMicros) {
    // This is the method withFrameDuration feeds, and it passes the long through without change.
    return (ImageRequestOptions) super.F(frameTimeMicros);
  }

  @Override
  @NonNull
  public ImageRequestOptions m0() {
    // m0() and l() are the only overrides here without the CheckResult annotation.
    return (ImageRequestOptions) super.m0();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions n0(boolean isLocked) {
    return (ImageRequestOptions) super.n0(isLocked);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions o0() {
    return (ImageRequestOptions) super.o0();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions p0() {
    return (ImageRequestOptions) super.p0();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions q0() {
    return (ImageRequestOptions) super.q0();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions r0() {
    return (ImageRequestOptions) super.r0();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions u0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.u0(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageRequestOptions v0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestOptions) super.v0(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions w0(int size) {
    return (ImageRequestOptions) super.w0(size);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions x0(int width, int height) {
    return (ImageRequestOptions) super.x0(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions y0(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.y0(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions z0(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.z0(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions k(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    // Accepts any BaseRequestOptions, including another ImageRequestOptions, and returns this
    // class's type for further chaining.
    return (ImageRequestOptions) super.k(o);
  }

  @Override
  @NonNull
  public ImageRequestOptions l() {
    // Each caching factory calls this right after its one setting, and its return value is the
    // object stored in the static field.
    return (ImageRequestOptions) super.l();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestOptions A0(@NonNull Priority priority) {
    // Used by withPriority; the factory adds no further settings.
    return (ImageRequestOptions) super.A0(priority);
  }
}
