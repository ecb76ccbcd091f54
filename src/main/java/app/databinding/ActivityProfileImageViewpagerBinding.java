/*
 * Gives typed access to the profile image pager screen's close button, screenshot warning text,
 * top layout and ViewPager2. It extends ViewDataBinding but declares no bindable variable, so it
 * only stores the views and leaves binding state to the base class. All inflate overloads end in
 * inflateInternal with activity_profile_image_viewpager, and the bind overloads pass that same
 * layout id to ViewDataBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import to.valreza.android.R;

public abstract class ActivityProfileImageViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView noScreenshotWarning;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityProfileImageViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, TextView noScreenshotWarning,
      ConstraintLayout topLayout, ViewPager2 viewPager) {
    // The base class receives the component, the root and the count of observed local fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.noScreenshotWarning = noScreenshotWarning;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityProfileImageViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest path: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent, which supplies layout params, and the attach choice, but defaults
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileImageViewpagerBinding>inflateInternal(inflater, R.layout.activity_profile_image_viewpager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileImageViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileImageViewpagerBinding>inflateInternal(inflater, R.layout.activity_profile_image_viewpager, null, false, component);
  }

  public static ActivityProfileImageViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileImageViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by the layout id given here and returns the base
    // type, so the result is cast.
    return (ActivityProfileImageViewpagerBinding)bind(component, view, R.layout.activity_profile_image_viewpager);
  }
}
