/*
 * Gives typed access to the views of the live-notice input dialog layout and to one bindable view
 * model. A caller gets an instance from inflate, which builds the layout, or from bind, which
 * attaches to a view already built from that layout. Every overload ends at the data binding
 * library with the same layout resource. The concrete subclass supplies setViewModel, which stores
 * into the viewModel field that getViewModel reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.component.TextArea;
import to.valreza.android.ui.dialog.LiveNoticeInputDialogViewModel;

public abstract class LiveNoticeInputDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout liveNoticeButtonLayout;

  @NonNull
  public final AppCompatTextView liveNoticeErrorMessage;

  @NonNull
  public final TextArea liveNoticeInputArea;

  @NonNull
  public final AppCompatTextView liveNoticeInputTitle;

  /**
   * Holds whatever setViewModel last stored and stays null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected LiveNoticeInputDialogViewModel viewModel;

  /**
   * Only stores views the subclass has already located; the binding component, root and local
   * field count pass straight to ViewDataBinding.
   */
  public LiveNoticeInputDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelButton, MaterialButton confirmButton,
      ConstraintLayout liveNoticeButtonLayout, AppCompatTextView liveNoticeErrorMessage,
      TextArea liveNoticeInputArea, AppCompatTextView liveNoticeInputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.liveNoticeButtonLayout = liveNoticeButtonLayout;
    this.liveNoticeErrorMessage = liveNoticeErrorMessage;
    this.liveNoticeInputArea = liveNoticeInputArea;
    this.liveNoticeInputTitle = liveNoticeInputTitle;
  }

  /**
   * Abstract here, so the concrete subclass alone decides how storing a model reaches the views;
   * getViewModel below only reads the field.
   */
  public abstract void setViewModel(@Nullable LiveNoticeInputDialogViewModel viewModel);

  @Nullable
  public LiveNoticeInputDialogViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LiveNoticeInputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default binding component, so the layout is
    // inflated detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveNoticeInputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the parent supplies layout parameters but the
    // view is not added to it, so the caller must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveNoticeInputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_live_notice_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveNoticeInputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_live_notice_input, null, false, component);
  }

  public static LiveNoticeInputDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveNoticeInputDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns the base binding type, so the result is cast to this class.
    return (LiveNoticeInputDialogFragmentBinding)bind(component, view, R.layout.dialog_fragment_live_notice_input);
  }
}
