/*
 * Data-binding holder for the explore category configuration dialog. It has a title row with a
 * close button, a description and home icon, a divider, a RecyclerView list inside its own layout,
 * and a done button. The class declares no variables, so callers only read the final view fields.
 * All creation goes through ViewDataBinding with R.layout.dialog_fragment_explore_category_config,
 * where the component-less overloads pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class DialogFragmentExploreCategoryConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryConfigDesc;

  @NonNull
  public final AppCompatImageView categoryConfigIconHome;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The constructor only stores its arguments. Passing views in the wrong order would silently
   * swap fields of the same type, such as closeButton and doneButton, or listLayout and
   * titleLayout.
   */
  public DialogFragmentExploreCategoryConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoryConfigDesc,
      AppCompatImageView categoryConfigIconHome, RecyclerView categoryList,
      MaterialButton closeButton, View divider, MaterialButton doneButton,
      ConstraintLayout listLayout, TextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryConfigDesc = categoryConfigDesc;
    this.categoryConfigIconHome = categoryConfigIconHome;
    this.categoryList = categoryList;
    this.closeButton = closeButton;
    this.divider = divider;
    this.doneButton = doneButton;
    this.listLayout = listLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DialogFragmentExploreCategoryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and no parent, so the returned binding's root is not attached
    // to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentExploreCategoryConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_explore_category_config, null, false, component);
  }

  @NonNull
  public static DialogFragmentExploreCategoryConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds DataBindingUtil.getDefaultComponent(), so the deprecated four-argument
    // overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentExploreCategoryConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflater adds the new view to root. A null root leaves it
    // detached regardless of the flag.
    return ViewDataBinding.<DialogFragmentExploreCategoryConfigBinding>inflateInternal(inflater, R.layout.dialog_fragment_explore_category_config, root, attachToRoot, component);
  }

  public static DialogFragmentExploreCategoryConfigBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component; the deprecated overload below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentExploreCategoryConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID passed alongside the view lets the library find this layout's binding. The
    // cast assumes view came from dialog_fragment_explore_category_config.
    return (DialogFragmentExploreCategoryConfigBinding) bind(component, view, R.layout.dialog_fragment_explore_category_config);
  }
}
