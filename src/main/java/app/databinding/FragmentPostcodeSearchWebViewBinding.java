/*
 * Holds the toolbar and the FrameLayout webViewContainer of the fragment_postcode_search_web_view
 * layout, plus a bindable LoadingViewModel. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. Bind overloads wrap an existing view inflated from that layout.
 * Both fall back to DataBindingUtil's default component when none is given. Setting the model is
 * left to a subclass through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.common.LoadingViewModel;

public abstract class FragmentPostcodeSearchWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Exposed through getViewModel, and the abstract setViewModel decides how a new value reaches
   * the views.
   */
  @Bindable
  protected LoadingViewModel viewModel;

  /**
   * Stores the two views the concrete binding found, and _localFieldCount is passed on to
   * ViewDataBinding.
   */
  public FragmentPostcodeSearchWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static FragmentPostcodeSearchWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostcodeSearchWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<FragmentPostcodeSearchWebViewBinding>inflateInternal(inflater, R.layout.fragment_postcode_search_web_view, null, false, component);
  }

  @NonNull
  public static FragmentPostcodeSearchWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostcodeSearchWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so attaching happens there when
    // requested.
    return ViewDataBinding.<FragmentPostcodeSearchWebViewBinding>inflateInternal(inflater, R.layout.fragment_postcode_search_web_view, root, attachToRoot, component);
  }

  public static FragmentPostcodeSearchWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostcodeSearchWebViewBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must come from fragment_postcode_search_web_view for the cast to hold.
    return (FragmentPostcodeSearchWebViewBinding)bind(component, view, R.layout.fragment_postcode_search_web_view);
  }

  @androidx.annotation.Nullable
  public LoadingViewModel getViewModel() {
    // Returns null until a model has been set.
    return viewModel;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable LoadingViewModel viewModel);
}
