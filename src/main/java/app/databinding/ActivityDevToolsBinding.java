/*
 * Holds typed references to the views of the activity_dev_tools layout and to a DevToolsViewModel,
 * and creates instances by inflating that layout or by binding a view that is already inflated.
 * Every inflate and bind path ends in ViewDataBinding.inflateInternal or the three-argument bind
 * with R.layout.activity_dev_tools, so the data binding library picks the concrete subclass for
 * that layout. The view fields are fixed at construction. mViewModel changes only through the
 * subclass's setViewModel, and getViewModel reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.devTools.DevToolsViewModel;

/**
 * Abstract because setViewModel and the binding logic live in a concrete subclass; this class
 * fixes only the field set and the factory methods.
 */
public abstract class ActivityDevToolsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final LinearLayoutCompat betaApiStageDefaultClickable;

  @NonNull
  public final LinearLayoutCompat betaApiStagePreviewClickable;

  @NonNull
  public final LinearLayoutCompat betaWebStageDefaultClickable;

  @NonNull
  public final LinearLayoutCompat betaWebStagePreviewClickable;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Stays null until setViewModel stores a value, and getViewModel returns it as it is, so callers
   * must handle null.
   */
  @Bindable
  public DevToolsViewModel mViewModel;

  /**
   * The subclass passes the views in already looked up; _localFieldCount tells the superclass how
   * many observable sources the subclass will register.
   */
  public ActivityDevToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, LinearLayoutCompat betaApiStageDefaultClickable,
      LinearLayoutCompat betaApiStagePreviewClickable,
      LinearLayoutCompat betaWebStageDefaultClickable,
      LinearLayoutCompat betaWebStagePreviewClickable, MaterialButton closeButton,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.betaApiStageDefaultClickable = betaApiStageDefaultClickable;
    this.betaApiStagePreviewClickable = betaApiStagePreviewClickable;
    this.betaWebStageDefaultClickable = betaWebStageDefaultClickable;
    this.betaWebStagePreviewClickable = betaWebStagePreviewClickable;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevToolsViewModel viewModel);

  @Nullable
  public DevToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component registered in DataBindingUtil and leaves the inflated
    // layout unattached to any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_dev_tools and returns the binding the library
    // maps to that layout; the cast relies on that mapping.
    return (ActivityDevToolsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_tools, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityDevToolsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_tools, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from activity_dev_tools; the layout id passed on below tells the
   * library which binding to build for it.
   */
  public static ActivityDevToolsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevToolsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityDevToolsBinding)bind(bindingComponent, view, R.layout.activity_dev_tools);
  }
}
