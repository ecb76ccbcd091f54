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

import i.f0_2;
import i.j_2;
import i.o0_2;
import i.t0_2;
import i.v_2;
import i.x_2;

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
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> r0() {
    // Every cast to ImageRequestBuilder<TranscodeType> is unchecked: at run time only the raw
    // class is verified, not the type argument.
    return (ImageRequestBuilder<TranscodeType>) super.r0();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> u0(@NonNull ic.h_2<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.u0(transformation);
  }

  @NonNull
  @j_2
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> v0(@NonNull Class<Y> resourceClass,
                                                          @NonNull ic.h_2<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.v0(resourceClass, transformation);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> w0(int overrideHeight) {
    // The parameter is named overrideHeight but is the single value passed to w0; x0 below takes
    // width first, then height.
    return (ImageRequestBuilder<TranscodeType>) super.w0(overrideHeight);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> x0(int overrideWidth, int overrideHeight) {
    return (ImageRequestBuilder<TranscodeType>) super.x0(overrideWidth, overrideHeight);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> y0(@v_2 int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.y0(resourceId);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> z0(@o0_2 Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.z0(drawable);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> A0(@NonNull Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.A0(priority);
  }

  @NonNull
  @j_2
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> G0(@NonNull ic.d_2<Y> option, @NonNull Y y) {
    // Y links the option key's type to the value type at compile time.
    return (ImageRequestBuilder<TranscodeType>) super.G0(option, y);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> H0(@NonNull ic.b_2 signature) {
    return (ImageRequestBuilder<TranscodeType>) super.H0(signature);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> I0(@x_2(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.I0(sizeMultiplier);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> J0(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.J0(skipMemoryCache);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> V0(@o0_2 RequestListener<TranscodeType> requestListener) {
    // The listener is typed to TranscodeType, so it must match this builder's result type.
    return (ImageRequestBuilder<TranscodeType>) super.V0(requestListener);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> K0(@o0_2 Resources.Theme theme) {
    return (ImageRequestBuilder<TranscodeType>) super.K0(theme);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> k(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (ImageRequestBuilder<TranscodeType>) super.k(o);
  }

  @NonNull
  @j_2
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> H1(float sizeMultiplier) {
    // Deprecated, and its plain float has no x_2 range annotation, unlike the parameter of I0
    // above.
    return (ImageRequestBuilder<TranscodeType>) super.H1(sizeMultiplier);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> l() {
    // Like m0() further down, this override has no j_2 annotation.
    return (ImageRequestBuilder<TranscodeType>) super.l();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> I1(@o0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
    // Of the three thumbnail-style overloads, I1 takes one builder, J1 a List and K1 varargs, and
    // all require the same TranscodeType.
    return (ImageRequestBuilder<TranscodeType>) super.I1(thumbnailRequest);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> m() {
    return (ImageRequestBuilder<TranscodeType>) super.m();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> J1(@o0_2 List<RequestBuilder<TranscodeType>> thumbnailRequests) {
    return (ImageRequestBuilder<TranscodeType>) super.J1(thumbnailRequests);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> n() {
    return (ImageRequestBuilder<TranscodeType>) super.n();
  }

  @NonNull
  @j_2
  @SafeVarargs
  @Override
  public final ImageRequestBuilder<TranscodeType> K1(@o0_2 RequestBuilder<TranscodeType>... thumbnailRequests) {
    // Final because @SafeVarargs is allowed only on methods that cannot be overridden.
    return (ImageRequestBuilder<TranscodeType>) super.K1(thumbnailRequests);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> o() {
    return (ImageRequestBuilder<TranscodeType>) super.o();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> L0(@f0_2(from = 0L) int timeout) {
    return (ImageRequestBuilder<TranscodeType>) super.L0(timeout);
  }

  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    // Casts the result of super.clone() and, unlike most methods here, carries no NonNull
    // annotation.
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> N0(@NonNull ic.h_2<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.N0(transformation);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> q(@NonNull Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.q(resourceClass);
  }

  @NonNull
  @j_2
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> P0(@NonNull Class<Y> resourceClass,
                                                          @NonNull ic.h_2<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.P0(resourceClass, transformation);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> r() {
    return (ImageRequestBuilder<TranscodeType>) super.r();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> R0(@NonNull ic.h_2<Bitmap>... transformations) {
    // The transformations are forwarded to R0 as a single array.
    return (ImageRequestBuilder<TranscodeType>) super.R0(transformations);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> s(@NonNull DiskCacheStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.s(strategy);
  }

  @NonNull
  @j_2
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> S0(@NonNull ic.h_2<Bitmap>... transformations) {
    return (ImageRequestBuilder<TranscodeType>) super.S0(transformations);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> t() {
    return (ImageRequestBuilder<TranscodeType>) super.t();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> L1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The bound ? super TranscodeType lets transition options written for a supertype of the
    // result type be passed in.
    return (ImageRequestBuilder<TranscodeType>) super.L1(transitionOptions);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> u() {
    return (ImageRequestBuilder<TranscodeType>) super.u();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> T0(boolean isTransformationRequired) {
    return (ImageRequestBuilder<TranscodeType>) super.T0(isTransformationRequired);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> v(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.v(strategy);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> U0(boolean isTransformationAllowed) {
    return (ImageRequestBuilder<TranscodeType>) super.U0(isTransformationAllowed);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> w(@NonNull Bitmap.CompressFormat format) {
    return (ImageRequestBuilder<TranscodeType>) super.w(format);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> x(@f0_2(from = 0L, to = 100L) int quality) {
    return (ImageRequestBuilder<TranscodeType>) super.x(quality);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> y(@v_2 int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.y(resourceId);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> z(@o0_2 Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.z(drawable);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> f1(@o0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
    // Takes another builder of the same TranscodeType and forwards it to f1; it also lacks the j_2
    // annotation.
    return (ImageRequestBuilder<TranscodeType>) super.f1(thumbnailRequest);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> g1(Object model) {
    // Both g1 and d accept an Object, but each forwards to its own superclass method, so one
    // cannot simply replace the other.
    return (ImageRequestBuilder<TranscodeType>) super.g1(model);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> A(@v_2 int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.A(resourceId);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> B(@o0_2 Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.B(drawable);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> C() {
    return (ImageRequestBuilder<TranscodeType>) super.C();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> D(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestBuilder<TranscodeType>) super.D(decodeFormat);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> F(@f0_2(from = 0L) long frameTimeMicros) {
    // The long is named frameTimeMicros and is forwarded as is.
    return (ImageRequestBuilder<TranscodeType>) super.F(frameTimeMicros);
  }

  @NonNull
  @j_2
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
  @j_2
  public ImageRequestBuilder<TranscodeType> q1(@o0_2 RequestListener<TranscodeType> targetListener) {
    // Takes a listener of the same TranscodeType as V0 and forwards it to q1.
    return (ImageRequestBuilder<TranscodeType>) super.q1(targetListener);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> h(@o0_2 Bitmap bitmap) {
    // From here to g(), each overload takes one kind of value and forwards it to the same-named
    // superclass method; every such parameter carries o0_2.
    return (ImageRequestBuilder<TranscodeType>) super.h(bitmap);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> c(@o0_2 Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.c(drawable);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> f(@o0_2 Uri uri) {
    return (ImageRequestBuilder<TranscodeType>) super.f(uri);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> b(@o0_2 File file) {
    return (ImageRequestBuilder<TranscodeType>) super.b(file);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> i(@o0_2 @t0_2 @v_2 Integer resourceId) {
    // The boxed Integer lets callers pass null, which an int parameter could not accept; three
    // annotations sit on it together.
    return (ImageRequestBuilder<TranscodeType>) super.i(resourceId);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> d(@o0_2 Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.d(model);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> j(@o0_2 String string) {
    return (ImageRequestBuilder<TranscodeType>) super.j(string);
  }

  @j_2
  @Override
  @Deprecated
  public ImageRequestBuilder<TranscodeType> a(@o0_2 URL url) {
    // Deprecated, and unlike its neighbours it has no NonNull on the return type.
    return (ImageRequestBuilder<TranscodeType>) super.a(url);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> g(@o0_2 byte[] model) {
    // The same array reference is forwarded; this method does not copy it.
    return (ImageRequestBuilder<TranscodeType>) super.g(model);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> m0() {
    // Has no j_2 annotation, like l() above.
    return (ImageRequestBuilder<TranscodeType>) super.m0();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> n0(boolean flag) {
    // The boolean, named flag here and isLocked in ImageRequestOptions, is forwarded to n0
    // unchanged.
    return (ImageRequestBuilder<TranscodeType>) super.n0(flag);
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> o0() {
    return (ImageRequestBuilder<TranscodeType>) super.o0();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> p0() {
    return (ImageRequestBuilder<TranscodeType>) super.p0();
  }

  @NonNull
  @j_2
  @Override
  public ImageRequestBuilder<TranscodeType> q0() {
    // The last of the argument-free overrides; its result is cast like all the others.
    return (ImageRequestBuilder<TranscodeType>) super.q0();
  }
}
