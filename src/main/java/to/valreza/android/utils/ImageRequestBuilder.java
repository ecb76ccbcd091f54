/*
 * Extends Glide's RequestBuilder with overrides whose return type is narrowed, so a chain of
 * option and source calls keeps the ImageRequestBuilder type and its TranscodeType. Both
 * constructors hand their arguments straight to the superclass. Nearly every method calls the
 * same-named superclass method with its arguments and casts the result back; getDownloadOnlyRequest() is the
 * exception, building a new File-typed builder from this one. The option methods match
 * ImageRequestOptions by name and parameters. The one-argument overloads taking Bitmap, Drawable,
 * Uri, File, Integer, Object, String, URL or byte[] forward that value.
 */
package to.valreza.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import androidx.annotation.IntRange;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Not final, unlike ImageRequestOptions; TranscodeType is the class passed as transcodeClass to
 * either constructor.
 */
public class ImageRequestBuilder<TranscodeType>
    extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * getDownloadOnlyRequest() uses this constructor with File.class and the current builder as other, producing a
   * builder of a different transcode type.
   */
  public ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Takes the four collaborators in this order and passes them straight to the superclass; this
   * class stores nothing itself.
   */
  public ImageRequestBuilder(@NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
    // Every cast to ImageRequestBuilder<TranscodeType> is unchecked: at run time only the raw
    // class is verified, not the type argument.
    return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                          @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> override(int overrideHeight) {
    // The parameter is named overrideHeight but is the single value passed to override(int); override(int, int) below takes
    // width first, then height.
    return (ImageRequestBuilder<TranscodeType>) super.override(overrideHeight);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
    // Y links the option key's type to the value type at compile time.
    return (ImageRequestBuilder<TranscodeType>) super.set(option, y);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key signature) {
    return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
    // The listener is typed to TranscodeType, so it must match this builder's result type.
    return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (ImageRequestBuilder<TranscodeType>) super.apply(o);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    // Deprecated, and its plain float has no FloatRange range annotation, unlike the parameter of sizeMultiplier()
    // above.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> autoClone() {
    // Like lock() further down, this override has no CheckResult annotation.
    return (ImageRequestBuilder<TranscodeType>) super.autoClone();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // Of the three thumbnail-style overloads, I1 takes one builder, J1 a List and K1 varargs, and
    // all require the same TranscodeType.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> centerCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> centerInside() {
    return (ImageRequestBuilder<TranscodeType>) super.centerInside();
  }

  @NonNull
  @CheckResult
  @SafeVarargs
  @Override
  public final ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
    // Final because @SafeVarargs is allowed only on methods that cannot be overridden.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> circleCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> timeout(@IntRange(from = 0L) int timeout) {
    return (ImageRequestBuilder<TranscodeType>) super.timeout(timeout);
  }

  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    // Casts the result of super.clone() and, unlike most methods here, carries no NonNull
    // annotation.
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                          @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // The transformations are forwarded to transform() as a single array.
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    return (ImageRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> dontAnimate() {
    return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The bound ? super TranscodeType lets transition options written for a supertype of the
    // result type be passed in.
    return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> dontTransform() {
    return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
    return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
    return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (ImageRequestBuilder<TranscodeType>) super.encodeFormat(format);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return (ImageRequestBuilder<TranscodeType>) super.encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // Takes another builder of the same TranscodeType and forwards it to f1; it also lacks the CheckResult
    // annotation.
    return (ImageRequestBuilder<TranscodeType>) super.error(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> error(Object model) {
    // Both error(Object) and load(Object) accept an Object, but each forwards to its own superclass method, so one
    // cannot simply replace the other.
    return (ImageRequestBuilder<TranscodeType>) super.error(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> fitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestBuilder<TranscodeType>) super.format(decodeFormat);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
    // The long is named frameTimeMicros and is forwarded as is.
    return (ImageRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> getDownloadOnlyRequest() {
    // Does not call super.getDownloadOnlyRequest(). It builds a new ImageRequestBuilder<File> through the two-argument
    // constructor with this builder as source, then applies DOWNLOAD_ONLY_OPTIONS via apply(). With TranscodeType as
    // File, apply() returns ImageRequestBuilder<File>, so the declared return type matches without a
    // cast.
    return new ImageRequestBuilder<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
    // Takes a listener of the same TranscodeType as addListener() and forwards it to listener().
    return (ImageRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
    // From here to load(byte[]), each overload takes one kind of value and forwards it to the same-named
    // superclass method; every such parameter carries Nullable.
    return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<TranscodeType>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable File file) {
    return (ImageRequestBuilder<TranscodeType>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
    // The boxed Integer lets callers pass null, which an int parameter could not accept; three
    // annotations sit on it together.
    return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (ImageRequestBuilder<TranscodeType>) super.load(string);
  }

  @CheckResult
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> load(@Nullable URL url) {
    // Deprecated, and unlike its neighbours it has no NonNull on the return type.
    return (ImageRequestBuilder<TranscodeType>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
    // The same array reference is forwarded; this method does not copy it.
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> lock() {
    // Has no CheckResult annotation, like autoClone() above.
    return (ImageRequestBuilder<TranscodeType>) super.lock();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // The boolean, named flag here and isLocked in ImageRequestOptions, is forwarded to n0
    // unchanged.
    return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
    // The last of the argument-free overrides; its result is cast like all the others.
    return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }
}
