/*
 * Narrows Glide's RequestManager so that request builders come back as ImageRequestBuilder and
 * stored options are ImageRequestOptions. as() builds the request builders. The other builder
 * methods call the RequestManager versions and cast the result. Methods that return the manager
 * cast it back to GlideRequests, so chained calls keep this type. setRequestOptions checks each options object as
 * it is set and wraps any that are not ImageRequestOptions.
 */
package to.valreza.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                         @NonNull com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode,
                         @NonNull Context context) {
      super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
      // Options that are not ImageRequestOptions are wrapped before being set.
      final boolean acceptableOptions = toSet instanceof ImageRequestOptions;

      // An ImageRequestOptions is passed on unchanged. Otherwise, toSet is handed to a fresh
      // ImageRequestOptions through apply, and the result of that call is stored instead.
      if (acceptableOptions) {
        super.setRequestOptions(toSet);
      } else {
        super.setRequestOptions(new ImageRequestOptions().apply(toSet));
      }
    }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
    // The result is cast back so that chained calls keep the GlideRequests type. Glide's base
    // method returns the manager itself.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public <ActualResourceType> ImageRequestBuilder<ActualResourceType> as(
      @NonNull Class<ActualResourceType> actualResourceClass) {
    // Glide's RequestManager routes its typed and load methods through as(Class), so this override
    // is what lets the casts in the methods below hold.
    return new ImageRequestBuilder<>(glide, this, actualResourceClass, context);
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<Bitmap> asBitmap() {
    // The cast relies on super building its result through as() above. A builder of any other
    // class would throw ClassCastException here.
    return (ImageRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<File> asFile() {
    return (ImageRequestBuilder<File>) super.asFile();
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<File> download(@androidx.annotation.Nullable Object model) {
    // The same cast as above, with the model passed to the RequestManager unchanged.
    return (ImageRequestBuilder<File>) super.download(model);
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<File> downloadOnly() {
    return (ImageRequestBuilder<File>) super.downloadOnly();
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable Bitmap model) {
    // The load overloads differ only in model type. Each one returns a Drawable builder, cast in
    // the same way, with the model passed on unchanged.
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  @androidx.annotation.CheckResult
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable Drawable model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(@androidx.annotation.Nullable Uri model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable File model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable @androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(@androidx.annotation.Nullable Object model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable String model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @Deprecated
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable URL model) {
    // Kept for URL models even though it is marked deprecated, and it behaves like the other load
    // overloads.
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @androidx.annotation.CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(
      @androidx.annotation.Nullable byte[] model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
    // Like applyDefaultRequestOptions above, this is synchronized and casts back to GlideRequests so chained calls keep
    // this type.
    return (GlideRequests) super.setDefaultRequestOptions(options);
  }
}
