/*
 * Declares the data-binding holder for the roulette screen, which exposes only its fragment
 * container view. It has no bindable variables, so the binding simply owns that view. Every
 * inflateView and bindView overload delegates to ViewDataBinding with the same layout id and fills
 * in the default binding component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import to.valreza.android.R;

public abstract class RouletteActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  public RouletteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // The base constructor keeps the root and component, and the count sizes its table of observed
    // fields.
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static RouletteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RouletteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, which passes root and attachToRoot straight to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouletteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_roulette, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RouletteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_roulette, null, false, component);
  }

  public static RouletteActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouletteActivityBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding created for this
    // layout id is this class.
    return (RouletteActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_roulette);
  }
}
