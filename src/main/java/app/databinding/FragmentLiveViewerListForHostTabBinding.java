/*
 * Connects the fragment_live_viewer_list_for_host_tab layout, which has a single RecyclerView, to
 * a bindable LiveViewerListForHostTabViewModel. The static factories inflate or bind that layout
 * through ViewDataBinding. A concrete subclass implements setViewModel to push model changes into
 * the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.live.viewerList.LiveViewerListForHostTabViewModel;

public abstract class FragmentLiveViewerListForHostTabBinding extends ViewDataBinding {
  /**
   * This is the only view the binding exposes. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView viewerList;

  /**
   * Writing this public field directly skips setViewModel, so the setter's handling never runs.
   */
  @Bindable
  protected LiveViewerListForHostTabViewModel viewModel;

  /**
   * Forwards the component, root and field count to ViewDataBinding and keeps the list view
   * reference.
   */
  public FragmentLiveViewerListForHostTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView viewerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerList = viewerList;
  }

  /**
   * Returns null before any view model is set.
   */
  @Nullable
  public LiveViewerListForHostTabViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable LiveViewerListForHostTabViewModel viewModel);

  @NonNull
  public static FragmentLiveViewerListForHostTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveViewerListForHostTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveViewerListForHostTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_live_viewer_list_for_host_tab and returns a binding already typed for this
    // class.
    return ViewDataBinding.<FragmentLiveViewerListForHostTabBinding>inflateInternal(inflater, R.layout.fragment_live_viewer_list_for_host_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveViewerListForHostTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentLiveViewerListForHostTabBinding>inflateInternal(inflater, R.layout.fragment_live_viewer_list_for_host_tab, null, false, component);
  }

  public static FragmentLiveViewerListForHostTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveViewerListForHostTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (FragmentLiveViewerListForHostTabBinding)bind(component, view, R.layout.fragment_live_viewer_list_for_host_tab);
  }
}
