/*
 * Extends Glide's RequestBuilder with overrides whose return type is narrowed, so a chain of
 * option and source calls keeps the ImageRequestBuilder type and its TranscodeType. Both
 * constructors hand their arguments straight to the superclass. Nearly every method calls the
 * same-named superclass method with its arguments and casts the result back; h1() is the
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
   * h1() uses this constructor with File.class and the current builder as other, producing a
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
  public ImageRequestBuilder<TranscodeType> r0() {
    // Every cast to ImageRequestBuilder<TranscodeType> is unchecked: at run time only the raw
    // class is verified, not the type argument.
    return (ImageRequestBuilder<TranscodeType>) super.r0();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> u0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.u0(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> v0(@NonNull Class<Y> resourceClass,
                                                          @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.v0(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> w0(int overrideHeight) {
    // The parameter is named overrideHeight but is the single value passed to w0; x0 below takes
    // width first, then height.
    return (ImageRequestBuilder<TranscodeType>) super.w0(overrideHeight);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> x0(int overrideWidth, int overrideHeight) {
    return (ImageRequestBuilder<TranscodeType>) super.x0(overrideWidth, overrideHeight);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> y0(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.y0(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> z0(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.z0(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> A0(@NonNull Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.A0(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> G0(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
    // Y links the option key's type to the value type at compile time.
    return (ImageRequestBuilder<TranscodeType>) super.G0(option, y);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> H0(@NonNull ic.b_2 signature) {
    return (ImageRequestBuilder<TranscodeType>) super.H0(signature);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> I0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.I0(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> J0(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.J0(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> V0(@Nullable RequestListener<TranscodeType> requestListener) {
    // The listener is typed to TranscodeType, so it must match this builder's result type.
    return (ImageRequestBuilder<TranscodeType>) super.V0(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> K0(@Nullable Resources.Theme theme) {
    return (ImageRequestBuilder<TranscodeType>) super.K0(theme);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> k(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (ImageRequestBuilder<TranscodeType>) super.k(o);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> H1(float sizeMultiplier) {
    // Deprecated, and its plain float has no FloatRange range annotation, unlike the parameter of I0
    // above.
    return (ImageRequestBuilder<TranscodeType>) super.H1(sizeMultiplier);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> l() {
    // Like m0() further down, this override has no CheckResult annotation.
    return (ImageRequestBuilder<TranscodeType>) super.l();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> I1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // Of the three thumbnail-style overloads, I1 takes one builder, J1 a List and K1 varargs, and
    // all require the same TranscodeType.
    return (ImageRequestBuilder<TranscodeType>) super.I1(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> m() {
    return (ImageRequestBuilder<TranscodeType>) super.m();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> J1(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
    return (ImageRequestBuilder<TranscodeType>) super.J1(thumbnailRequests);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> n() {
    return (ImageRequestBuilder<TranscodeType>) super.n();
  }

  @NonNull
  @CheckResult
  @SafeVarargs
  @Override
  public final ImageRequestBuilder<TranscodeType> K1(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
    // Final because @SafeVarargs is allowed only on methods that cannot be overridden.
    return (ImageRequestBuilder<TranscodeType>) super.K1(thumbnailRequests);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> o() {
    return (ImageRequestBuilder<TranscodeType>) super.o();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> L0(@IntRange(from = 0L) int timeout) {
    return (ImageRequestBuilder<TranscodeType>) super.L0(timeout);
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
  public ImageRequestBuilder<TranscodeType> N0(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.N0(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> q(@NonNull Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.q(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> P0(@NonNull Class<Y> resourceClass,
                                                          @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.P0(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> r() {
    return (ImageRequestBuilder<TranscodeType>) super.r();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> R0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    // The transformations are forwarded to R0 as a single array.
    return (ImageRequestBuilder<TranscodeType>) super.R0(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> s(@NonNull DiskCacheStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.s(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> S0(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
    return (ImageRequestBuilder<TranscodeType>) super.S0(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> t() {
    return (ImageRequestBuilder<TranscodeType>) super.t();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> L1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The bound ? super TranscodeType lets transition options written for a supertype of the
    // result type be passed in.
    return (ImageRequestBuilder<TranscodeType>) super.L1(transitionOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> u() {
    return (ImageRequestBuilder<TranscodeType>) super.u();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> T0(boolean isTransformationRequired) {
    return (ImageRequestBuilder<TranscodeType>) super.T0(isTransformationRequired);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> v(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.v(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> U0(boolean isTransformationAllowed) {
    return (ImageRequestBuilder<TranscodeType>) super.U0(isTransformationAllowed);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> w(@NonNull Bitmap.CompressFormat format) {
    return (ImageRequestBuilder<TranscodeType>) super.w(format);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> x(@IntRange(from = 0L, to = 100L) int quality) {
    return (ImageRequestBuilder<TranscodeType>) super.x(quality);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> y(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.y(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> z(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.z(drawable);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> f1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // Takes another builder of the same TranscodeType and forwards it to f1; it also lacks the CheckResult
    // annotation.
    return (ImageRequestBuilder<TranscodeType>) super.f1(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> g1(Object model) {
    // Both g1 and d accept an Object, but each forwards to its own superclass method, so one
    // cannot simply replace the other.
    return (ImageRequestBuilder<TranscodeType>) super.g1(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> A(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.A(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> B(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.B(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> C() {
    return (ImageRequestBuilder<TranscodeType>) super.C();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> D(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestBuilder<TranscodeType>) super.D(decodeFormat);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> F(@IntRange(from = 0L) long frameTimeMicros) {
    // The long is named frameTimeMicros and is forwarded as is.
    return (ImageRequestBuilder<TranscodeType>) super.F(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> h1() {
    // Does not call super.h1(). It builds a new ImageRequestBuilder<File> through the two-argument
    // constructor with this builder as source, then applies f2 via k(). With TranscodeType as
    // File, k() returns ImageRequestBuilder<File>, so the declared return type matches without a
    // cast.
    return new ImageRequestBuilder<File>(File.class, this).k(f2);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> q1(@Nullable RequestListener<TranscodeType> targetListener) {
    // Takes a listener of the same TranscodeType as V0 and forwards it to q1.
    return (ImageRequestBuilder<TranscodeType>) super.q1(targetListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> h(@Nullable Bitmap bitmap) {
    // From here to g(), each overload takes one kind of value and forwards it to the same-named
    // superclass method; every such parameter carries Nullable.
    return (ImageRequestBuilder<TranscodeType>) super.h(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> c(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.c(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> f(@Nullable Uri uri) {
    return (ImageRequestBuilder<TranscodeType>) super.f(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> b(@Nullable File file) {
    return (ImageRequestBuilder<TranscodeType>) super.b(file);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> i(@Nullable @RawRes @DrawableRes Integer resourceId) {
    // The boxed Integer lets callers pass null, which an int parameter could not accept; three
    // annotations sit on it together.
    return (ImageRequestBuilder<TranscodeType>) super.i(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> d(@Nullable Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.d(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> j(@Nullable String string) {
    return (ImageRequestBuilder<TranscodeType>) super.j(string);
  }

  @CheckResult
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> a(@Nullable URL url) {
    // Deprecated, and unlike its neighbours it has no NonNull on the return type.
    return (ImageRequestBuilder<TranscodeType>) super.a(url);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> g(@Nullable byte[] model) {
    // The same array reference is forwarded; this method does not copy it.
    return (ImageRequestBuilder<TranscodeType>) super.g(model);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> m0() {
    // Has no CheckResult annotation, like l() above.
    return (ImageRequestBuilder<TranscodeType>) super.m0();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> n0(boolean flag) {
    // The boolean, named flag here and isLocked in ImageRequestOptions, is forwarded to n0
    // unchanged.
    return (ImageRequestBuilder<TranscodeType>) super.n0(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> o0() {
    return (ImageRequestBuilder<TranscodeType>) super.o0();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> p0() {
    return (ImageRequestBuilder<TranscodeType>) super.p0();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> q0() {
    // The last of the argument-free overrides; its result is cast like all the others.
    return (ImageRequestBuilder<TranscodeType>) super.q0();
  }
}
