/*
 * Binding base for the fragment_send_media_config_optional layout. It exposes the bundle price
 * fields, the bundle switch, the expiration row and the next button by name, together with a
 * SendMediaConfigViewModel. Static inflate and bindView methods build it from that layout, with or
 * without an explicit component, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.component.TextArea;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel;

public abstract class FragmentSendMediaConfigOptionalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bundleConfigAfterLabel;

  @NonNull
  public final TextArea bundleConfigAfterPrice;

  @NonNull
  public final AppCompatTextView bundleConfigAfterPriceError;

  @NonNull
  public final AppCompatTextView bundleConfigBeforeLabel;

  @NonNull
  public final TextArea bundleConfigBeforePrice;

  @NonNull
  public final ConstraintLayout bundleConfigLayout;

  @NonNull
  public final AppCompatTextView bundleDesc;

  @NonNull
  public final AppCompatTextView bundleLabel;

  @NonNull
  public final ConstraintLayout bundleLayout;

  @NonNull
  public final SwitchCompat bundleSwitch;

  @NonNull
  public final AppCompatTextView expirationLabel;

  @NonNull
  public final ConstraintLayout expirationLayout;

  @NonNull
  public final AppCompatTextView expirationPeriod;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * getViewModel returns this field as it is, null until something stores a view model here.
   */
  @Bindable
  public SendMediaConfigViewModel mViewModel;

  /**
   * Parameters carry a sendMediaConfigOptional prefix and map by position onto the shorter field
   * names. Two TextArea parameters and several AppCompatTextView parameters share types, so
   * swapping them would still compile but bind the wrong views. The order must match what the
   * caller passes.
   */
  public FragmentSendMediaConfigOptionalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView sendMediaConfigOptionalBundleConfigAfterLabel,
      TextArea sendMediaConfigOptionalBundleConfigAfterPrice,
      AppCompatTextView sendMediaConfigOptionalBundleConfigAfterPriceError,
      AppCompatTextView sendMediaConfigOptionalBundleConfigBeforeLabel,
      TextArea sendMediaConfigOptionalBundleConfigBeforePrice,
      ConstraintLayout sendMediaConfigOptionalBundleConfigLayout,
      AppCompatTextView sendMediaConfigOptionalBundleDesc,
      AppCompatTextView sendMediaConfigOptionalBundleLabel,
      ConstraintLayout sendMediaConfigOptionalBundleLayout,
      SwitchCompat sendMediaConfigOptionalBundleSwitch,
      AppCompatTextView sendMediaConfigOptionalExpirationLabel,
      ConstraintLayout sendMediaConfigOptionalExpirationLayout,
      AppCompatTextView sendMediaConfigOptionalExpirationPeriod,
      MaterialButton sendMediaConfigOptionalNextButton) {
    // _localFieldCount goes to ViewDataBinding. Every view reference below is stored without a
    // null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleConfigAfterLabel = sendMediaConfigOptionalBundleConfigAfterLabel;
    this.bundleConfigAfterPrice = sendMediaConfigOptionalBundleConfigAfterPrice;
    this.bundleConfigAfterPriceError = sendMediaConfigOptionalBundleConfigAfterPriceError;
    this.bundleConfigBeforeLabel = sendMediaConfigOptionalBundleConfigBeforeLabel;
    this.bundleConfigBeforePrice = sendMediaConfigOptionalBundleConfigBeforePrice;
    this.bundleConfigLayout = sendMediaConfigOptionalBundleConfigLayout;
    this.bundleDesc = sendMediaConfigOptionalBundleDesc;
    this.bundleLabel = sendMediaConfigOptionalBundleLabel;
    this.bundleLayout = sendMediaConfigOptionalBundleLayout;
    this.bundleSwitch = sendMediaConfigOptionalBundleSwitch;
    this.expirationLabel = sendMediaConfigOptionalExpirationLabel;
    this.expirationLayout = sendMediaConfigOptionalExpirationLayout;
    this.expirationPeriod = sendMediaConfigOptionalExpirationPeriod;
    this.nextButton = sendMediaConfigOptionalNextButton;
  }

  public abstract void setViewModel(@Nullable SendMediaConfigViewModel viewModel);

  @Nullable
  public SendMediaConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendMediaConfigOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms fill in DataBindingUtil.getDefaultComponent() and delegate to the
    // component-taking overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendMediaConfigOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendMediaConfigOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root is used
    // only as a parent for layout and the caller attaches the view.
    return ViewDataBinding.<FragmentSendMediaConfigOptionalBinding>inflateInternal(inflater, R.layout.fragment_send_media_config_optional, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendMediaConfigOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentSendMediaConfigOptionalBinding>inflateInternal(inflater, R.layout.fragment_send_media_config_optional, null, false, component);
  }

  public static FragmentSendMediaConfigOptionalBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendMediaConfigOptionalBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_send_media_config_optional, since bind
    // is given that layout id.
    return (FragmentSendMediaConfigOptionalBinding)bind(component, view, R.layout.fragment_send_media_config_optional);
  }
}
