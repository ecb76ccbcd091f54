/*
 * Abstract data-binding holder for the dialog_fragment_no_screenshot_warning layout, giving typed
 * access to its bottom layout, confirm button and button layout plus one bindable
 * NoScreenshotWarningDialogViewModel. The bind and inflate overloads all reach
 * ViewDataBinding.bind or inflateInternal with that layout id, using DataBindingUtil's default
 * component when none is given. The model is read through getViewModel and set through
 * setViewModel, which a concrete subclass must provide.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.NoScreenshotWarningDialogViewModel;

public abstract class NoScreenshotWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout confirmButtonLayout;

  @Bindable
  protected NoScreenshotWarningDialogViewModel viewModel;

  public NoScreenshotWarningDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, MaterialButton confirmButton,
      ConstraintLayout confirmButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.confirmButtonLayout = confirmButtonLayout;
  }

  public static NoScreenshotWarningDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoScreenshotWarningDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type.
    return (NoScreenshotWarningDialogBinding)bind(component, view, R.layout.dialog_fragment_no_screenshot_warning);
  }

  @NonNull
  public static NoScreenshotWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoScreenshotWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoScreenshotWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NoScreenshotWarningDialogBinding)inflateInternal(inflater, R.layout.dialog_fragment_no_screenshot_warning, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoScreenshotWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the root view.
    return (NoScreenshotWarningDialogBinding)inflateInternal(inflater, R.layout.dialog_fragment_no_screenshot_warning, null, false, component);
  }

  @Nullable
  public NoScreenshotWarningDialogViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the way a new model is stored and the views refreshed is left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable NoScreenshotWarningDialogViewModel viewModel);
}
