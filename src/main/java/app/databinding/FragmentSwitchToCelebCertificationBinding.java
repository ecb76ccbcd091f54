/*
 * Typed handle on fragment_switch_to_celeb_certification: a description LinearLayout, a phone
 * certification Button, an ImageView and one view-model slot. The static factories inflate or bind
 * through ViewDataBinding and get back a concrete subclass, which implements the abstract setter.
 * The getter only returns the stored field, which is null until a view model is assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebCertificationViewModel;

public abstract class FragmentSwitchToCelebCertificationBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout certDescription;

  @NonNull
  public final Button phoneCertButton;

  @NonNull
  public final ImageView switchToCelebIcAudult;

  @Bindable
  public SwitchToCelebCertificationViewModel mSwitchToCelebCertificationViewModel;

  /**
   * Receives views already found in the inflated layout; only the three views are stored here, and
   * the remaining arguments go to ViewDataBinding.
   */
  public FragmentSwitchToCelebCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout certDescription, Button phoneCertButton,
      ImageView switchToCelebIcAudult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certDescription = certDescription;
    this.phoneCertButton = phoneCertButton;
    this.switchToCelebIcAudult = switchToCelebIcAudult;
  }

  /**
   * Implemented by the concrete subclass; null is an allowed argument.
   */
  public abstract void setSwitchToCelebCertificationViewModel(
      @Nullable SwitchToCelebCertificationViewModel switchToCelebCertificationViewModel);

  @Nullable
  public SwitchToCelebCertificationViewModel getSwitchToCelebCertificationViewModel() {
    return mSwitchToCelebCertificationViewModel;
  }

  /**
   * Delegates using the default binding component; the resulting view has no parent and is not
   * attached.
   */
  @NonNull
  public static FragmentSwitchToCelebCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller chooses the parent and whether the view is attached
   * to it.
   */
  @NonNull
  public static FragmentSwitchToCelebCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwitchToCelebCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking overloads inflate here, and the layout id fixes which XML this binding
    // maps.
    return ViewDataBinding.<FragmentSwitchToCelebCertificationBinding>inflateInternal(inflater, R.layout.fragment_switch_to_celeb_certification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSwitchToCelebCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwitchToCelebCertificationBinding>inflateInternal(inflater, R.layout.fragment_switch_to_celeb_certification, null, false, component);
  }

  /**
   * Wraps an existing view from this layout; the cast in the component overload narrows the
   * inherited result.
   */
  public static FragmentSwitchToCelebCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchToCelebCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSwitchToCelebCertificationBinding)bind(component, view, R.layout.fragment_switch_to_celeb_certification);
  }
}
