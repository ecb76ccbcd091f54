/*
 * Abstract base binding for the link media player screen. It exposes the toolbar and the web view
 * container and holds one bindable view model, whose setter a subclass must supply. The static
 * inflate and bind overloads resolve the screen's layout resource through ViewDataBinding. They
 * use DataBindingUtil's default component unless one is passed in.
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
import to.valreza.android.ui.feed.PostLinkMediaPlayerViewModel;

public abstract class ActivityPostLinkMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webViewContainer;

  @Bindable
  protected PostLinkMediaPlayerViewModel viewModel;

  public ActivityPostLinkMediaPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Left abstract; getViewModel only returns the field, so the implementing subclass decides how a
   * value reaches viewModel.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable PostLinkMediaPlayerViewModel viewModel);

  @androidx.annotation.Nullable
  public PostLinkMediaPlayerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPostLinkMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostLinkMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostLinkMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<ActivityPostLinkMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_post_link_type_media_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostLinkMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityPostLinkMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_post_link_type_media_player, null, false, component);
  }

  public static ActivityPostLinkMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostLinkMediaPlayerBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Looks up the binding for a view inflated from this layout; the cast fails if the binding
    // found is of another type.
    return (ActivityPostLinkMediaPlayerBinding)bind(component, view, R.layout.activity_post_link_type_media_player);
  }
}
