/*
 * Holds the views of the post editor's paid access config dialog, all inside a scroll view. They
 * include a toolbar, a price entry area with edit field, error hint and heart icon, and a
 * membership option with a switch and a list. The class is abstract and carries a bindable
 * PaidAccessConfigViewModel; a concrete subclass implements setViewModel and applies the layout's
 * expressions. The static inflate and bind overloads resolve the default component when none is
 * given and pass dialog_fragment_post_editor_post_access_paid_config to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.dialog.PaidAccessConfigViewModel;

public abstract class PostAccessPaidConfigDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RecyclerView membershipList;

  @NonNull
  public final TextView membershipOptionLabel;

  @NonNull
  public final ConstraintLayout membershipOptionLayout;

  @NonNull
  public final View membershipOptionLayoutDivider;

  @NonNull
  public final SwitchCompat membershipOptionSwitch;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView priceEditErrorHint;

  /**
   * Typed as the app's ThreeStatesConstraintLayout rather than a plain ConstraintLayout, so
   * callers can use its own methods without a cast.
   */
  @NonNull
  public final ThreeStatesConstraintLayout priceEditLayout;

  @NonNull
  public final ImageView priceHeartIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ScrollView scrollableRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getViewModel. Nothing in this class writes it, so it stays null unless the
   * subclass sets it.
   */
  @Bindable
  public PaidAccessConfigViewModel mViewModel;

  /**
   * The fifteen views arrive in alphabetical order of their field names, after the three values
   * meant for ViewDataBinding. When adding a view, keep its position consistent with the subclass
   * that calls this constructor.
   */
  public PostAccessPaidConfigDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contents, TextView doneButton,
      RecyclerView membershipList, TextView membershipOptionLabel,
      ConstraintLayout membershipOptionLayout, View membershipOptionLayoutDivider,
      SwitchCompat membershipOptionSwitch, EditText priceEdit, TextView priceEditErrorHint,
      ThreeStatesConstraintLayout priceEditLayout, ImageView priceHeartIcon, TextView priceLabel,
      ConstraintLayout priceLayout, ScrollView scrollableRoot, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.doneButton = doneButton;
    this.membershipList = membershipList;
    this.membershipOptionLabel = membershipOptionLabel;
    this.membershipOptionLayout = membershipOptionLayout;
    this.membershipOptionLayoutDivider = membershipOptionLayoutDivider;
    this.membershipOptionSwitch = membershipOptionSwitch;
    this.priceEdit = priceEdit;
    this.priceEditErrorHint = priceEditErrorHint;
    this.priceEditLayout = priceEditLayout;
    this.priceHeartIcon = priceHeartIcon;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.scrollableRoot = scrollableRoot;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PaidAccessConfigViewModel viewModel);

  @Nullable
  public PaidAccessConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PostAccessPaidConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the dialog root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostAccessPaidConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach choice are kept; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAccessPaidConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it through the given
    // component.
    return ViewDataBinding.<PostAccessPaidConfigDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_post_editor_post_access_paid_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostAccessPaidConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostAccessPaidConfigDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_post_editor_post_access_paid_config, null, false, component);
  }

  public static PostAccessPaidConfigDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostAccessPaidConfigDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by the layout id passed here and returns the base
    // type, so the result is cast.
    return (PostAccessPaidConfigDialogBinding)bind(component, view, R.layout.dialog_fragment_post_editor_post_access_paid_config);
  }
}
