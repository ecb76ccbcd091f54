/*
 * Declares the view holder for the activity_web_auth layout: a single container view and a
 * bindable BooleanFlagViewModel. The static inflate and bind methods delegate to ViewDataBinding
 * for that layout and cast the result, and a subclass supplies setViewModel.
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

import to.valreza.android.R;
import to.valreza.android.auth.BooleanFlagViewModel;

public abstract class ActivityWebAuthBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; views added to this container at run time are not
   * tracked by this class.
   */
  @NonNull
  public final ConstraintLayout webViewContainer;

  /**
   * Public and mutable; assigning it directly bypasses the subclass's setViewModel, and
   * getViewModel returns whatever is here.
   */
  @Bindable
  public BooleanFlagViewModel mViewModel;

  public ActivityWebAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewContainer = webViewContainer;
  }

  public abstract void setViewModel(@Nullable BooleanFlagViewModel viewModel);

  @Nullable
  public BooleanFlagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component; the caller adds the
    // root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for activity_web_auth; the result is typed as this class,
    // which holds only if that layout maps to a subclass of it.
    return ViewDataBinding.<ActivityWebAuthBinding>inflateInternal(inflater, R.layout.activity_web_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebAuthBinding>inflateInternal(inflater, R.layout.activity_web_auth, null, false, component);
  }

  public static ActivityWebAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_web_auth.
    return (ActivityWebAuthBinding)bind(component, view, R.layout.activity_web_auth);
  }
}
