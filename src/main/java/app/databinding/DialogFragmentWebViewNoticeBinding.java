/*
 * Declares the views and the view-model variable of the web-view notice dialog layout: a single
 * FrameLayout and a WebViewNoticeDialogViewModel. setViewModel is abstract while getViewModel
 * returns the field, so a value reaches the layout only through the concrete subclass that the
 * data-binding runtime supplies. All inflate and bind overloads resolve to
 * R.layout.dialog_fragment_web_view_notice, filling in DataBindingUtil's default component when
 * none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.dialog.WebViewNoticeDialogViewModel;

public abstract class DialogFragmentWebViewNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Public and non-final, so it starts null and is assigned outside this class; getViewModel
   * returns it unchanged.
   */
  @Bindable
  public WebViewNoticeDialogViewModel mViewModel;

  public DialogFragmentWebViewNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout webViewContainer) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of
    // observable fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewContainer = webViewContainer;
  }

  /**
   * Abstract: the concrete subclass implements how a new view model is stored and applied; null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable WebViewNoticeDialogViewModel viewModel);

  @androidx.annotation.Nullable
  public WebViewNoticeDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentWebViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentWebViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller must place
    // itself.
    return ViewDataBinding.<DialogFragmentWebViewNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_web_view_notice, null, false, component);
  }

  @NonNull
  public static DialogFragmentWebViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentWebViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater still uses root to build the
    // inflated view's layout parameters.
    return ViewDataBinding.<DialogFragmentWebViewNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_web_view_notice, root, attachToRoot, component);
  }

  public static DialogFragmentWebViewNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentWebViewNoticeBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the runtime which binding class to build for a view already inflated
    // from dialog_fragment_web_view_notice.
    return (DialogFragmentWebViewNoticeBinding)bind(component, view, R.layout.dialog_fragment_web_view_notice);
  }
}
