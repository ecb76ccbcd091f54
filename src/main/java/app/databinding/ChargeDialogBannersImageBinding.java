/*
 * Abstract data-binding base for the banner-image item layout. It holds the background image view
 * plus two bindable values, an image banner and an intent listener, which a subclass fills through
 * its setters. Every static inflate and bind method resolves to the same layout resource. The
 * variants without a component argument pass the default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener;

public abstract class ChargeDialogBannersImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @Bindable
  protected ChargeDialogBanner.ImageBanner imageBanner;

  @Bindable
  protected ChargeDialogBannerIntentListener intentListener;

  public ChargeDialogBannersImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView) {
    // The field count is passed on unchanged to ViewDataBinding, which sizes its observed-field
    // slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
  }

  public abstract void setIntentListener(@Nullable ChargeDialogBannerIntentListener intentListener);

  @Nullable
  public ChargeDialogBannerIntentListener getIntentListener() {
    return intentListener;
  }

  public abstract void setImageBanner(@Nullable ChargeDialogBanner.ImageBanner imageBanner);

  @Nullable
  public ChargeDialogBanner.ImageBanner getImageBanner() {
    return imageBanner;
  }

  @NonNull
  public static ChargeDialogBannersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChargeDialogBannersImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeDialogBannersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout resource; the one-argument forms pass a
    // null parent and do not attach.
    return ViewDataBinding.<ChargeDialogBannersImageBinding>inflateInternal(inflater, R.layout.item_charge_dialog_banners_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChargeDialogBannersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChargeDialogBannersImageBinding>inflateInternal(inflater, R.layout.item_charge_dialog_banners_image, null, false, component);
  }

  public static ChargeDialogBannersImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeDialogBannersImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this layout, casting the base class result
    // to this type.
    return (ChargeDialogBannersImageBinding)bind(component, view, R.layout.item_charge_dialog_banners_image);
  }
}
