/*
 * Binds the live viewer list dialog layout, exposing its title layout and RecyclerView together
 * with a bindable LiveViewerListViewModel. The class is abstract: a subclass implements
 * setViewModel and the binding logic. Every inflate and bind overload here fills in the default
 * binding component and funnels into ViewDataBinding with dialog_fragment_live_viewer_list. Set
 * the view model after inflating so the layout's expressions have data.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.live.viewerList.LiveViewerListViewModel;

public abstract class DialogFragmentLiveViewerListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RecyclerView viewerList;

  /**
   * Returned by getViewModel. This class never assigns it itself, so it stays null unless the
   * subclass stores a value.
   */
  @Bindable
  public LiveViewerListViewModel mViewModel;

  public DialogFragmentLiveViewerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout titleLayout, RecyclerView viewerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.viewerList = viewerList;
  }

  public abstract void setViewModel(@Nullable LiveViewerListViewModel viewModel);

  @Nullable
  public LiveViewerListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentLiveViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentLiveViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent, which supplies layout params, and the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLiveViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLiveViewerListBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_viewer_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLiveViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLiveViewerListBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_viewer_list, null, false, component);
  }

  public static DialogFragmentLiveViewerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLiveViewerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build. It returns the base type,
    // so the result is cast.
    return (DialogFragmentLiveViewerListBinding)bind(component, view, R.layout.dialog_fragment_live_viewer_list);
  }
}
