/*
 * Declares the views and the view-model slot for the improper-usage screenshot layout: a scrolling
 * content area above a bottom bar that holds the submit button. Static methods inflate
 * fragment_improper_usage_screenshot or bind an existing view of it, falling back to the default
 * component when none is given and routing into inflateInternal or the base bind call. A concrete
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.auth.accountStatus.ImproperUsageScreenshotViewModel;

public abstract class FragmentImproperUsageScreenshotBinding extends ViewDataBinding {

  /**
   * These view references are final and set only in the constructor, so they stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout submitButtonLayout;

  /**
   * Read directly by getViewModel, so it holds only what the setViewModel implementation stored
   * there.
   */
  @Bindable
  protected ImproperUsageScreenshotViewModel viewModel;

  /**
   * The count and the four views are passed on by the subclass in this exact parameter order; a
   * swapped argument would assign the wrong view to a field.
   */
  public FragmentImproperUsageScreenshotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, ScrollView contentLayout,
      MaterialButton submitButton, ConstraintLayout submitButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.submitButtonLayout = submitButtonLayout;
  }

  /**
   * Binds the view with the default binding component.
   *
   * @param view view to bind.
   * @return The instance of {@link FragmentImproperUsageScreenshotBinding} with all bindings.
   */
  public static FragmentImproperUsageScreenshotBinding bind(@NonNull View view) {
    // Hands in DataBindingUtil's default component, so a default set there is used here too.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view view to bind.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentImproperUsageScreenshotBinding} with all bindings.
   */
  @Deprecated
  public static FragmentImproperUsageScreenshotBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the base class builds for this view; the cast relies on
    // that id being fragment_improper_usage_screenshot.
    return (FragmentImproperUsageScreenshotBinding)bind(component, view, R.layout.fragment_improper_usage_screenshot);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @return The instance of {@link FragmentImproperUsageScreenshotBinding} with all bindings.
   */
  @NonNull
  public static FragmentImproperUsageScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path, so the returned root is not attached to any view group.
    return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param root parent {@link ViewGroup}.
   * @param attachToRoot true to attach the inflated view to root, false otherwise.
   * @return The instance of {@link FragmentImproperUsageScreenshotBinding} with all bindings.
   */
  @NonNull
  public static FragmentImproperUsageScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged and adds only the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentImproperUsageScreenshotBinding} with all bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentImproperUsageScreenshotBinding inflateWithComponentNoRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, no parent's layout parameters are applied to the root.
    return (FragmentImproperUsageScreenshotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_improper_usage_screenshot, null, false, component);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param root parent {@link ViewGroup}.
   * @param attachToRoot true to attach the inflated view to root, false otherwise.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentImproperUsageScreenshotBinding} with all bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentImproperUsageScreenshotBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true the inflated tree joins root; the binding still wraps the layout's
    // own root view.
    return (FragmentImproperUsageScreenshotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_improper_usage_screenshot, root, attachToRoot, component);
  }

  @Nullable
  public ImproperUsageScreenshotViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations need to write the viewModel field, since getViewModel returns nothing else.
   */
  public abstract void setViewModel(@Nullable ImproperUsageScreenshotViewModel viewModel);
}
