/*
 * Holds typed references to the views of the account deletion screen plus a bindable view model
 * slot, and builds instances by inflating or binding that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_account_delete layout id, and both bind
 * overloads end in ViewDataBinding.bind. Any overload without a component uses DataBindingUtil's
 * default component. A concrete subclass implements setViewModel, and the getter only returns what
 * the field currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.setting.accountDelete.AccountDeleteViewModel;

/**
 * Abstract, so a concrete subclass supplies change tracking and setViewModel, and callers get
 * instances through the static inflate and bind factories.
 */
public abstract class FragmentAccountDeleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatCheckBox confirmCheckbox;

  @NonNull
  public final AppCompatTextView confirmLabel;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final LinearLayoutCompat noticeMembershipPlanList;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until a concrete setViewModel assigns it; marked bindable so a change can be announced to
   * listeners by property id.
   */
  @Bindable
  protected AccountDeleteViewModel viewModel;

  /**
   * The view arguments must be the instances found in the inflated layout, passed in this
   * parameter order; the constructor only stores them, and _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  public FragmentAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, ConstraintLayout buttonLayout, AppCompatCheckBox confirmCheckbox,
      AppCompatTextView confirmLabel, ConstraintLayout confirmLayout, MaterialButton deleteButton,
      LinearLayoutCompat noticeMembershipPlanList, AppCompatTextView terms,
      ConstraintLayout toolbarLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.confirmCheckbox = confirmCheckbox;
    this.confirmLabel = confirmLabel;
    this.confirmLayout = confirmLayout;
    this.deleteButton = deleteButton;
    this.noticeMembershipPlanList = noticeMembershipPlanList;
    this.terms = terms;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable AccountDeleteViewModel viewModel);

  @Nullable
  public AccountDeleteViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was installed, to the
    // overload with no parent, so the inflated root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the returned binding's root view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_delete, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_delete, null, false, component);
  }

  public static FragmentAccountDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAccountDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding of this type for a view from the
    // fragment_account_delete layout.
    return (FragmentAccountDeleteBinding)ViewDataBinding.bind(component, view, R.layout.fragment_account_delete);
  }
}
