/*
 * Holds the view reference for the roulette comments fragment layout and offers static ways to
 * create it. The inflate overloads pass R.layout.fragment_roulette_comments to
 * ViewDataBinding.inflateInternal, either standalone or under a parent. The bind overloads wrap a
 * view that is already inflated. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one
 * explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class FragmentRouletteCommentsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public FragmentRouletteCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // toolbar is final and is set only here, so a binding keeps the toolbar it was constructed
    // with.
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRouletteCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRouletteCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied and the
    // returned root is not attached to anything.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_roulette_comments, null, false, component);
  }

  @NonNull
  public static FragmentRouletteCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRouletteCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_roulette_comments, root, attachToRoot, component);
  }

  public static FragmentRouletteCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouletteCommentsBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must have been inflated from fragment_roulette_comments for the cast to this type
    // to succeed.
    return (FragmentRouletteCommentsBinding)bind(component, view, R.layout.fragment_roulette_comments);
  }
}
