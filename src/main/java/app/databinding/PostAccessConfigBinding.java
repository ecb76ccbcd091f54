/*
 * Declares the binding for the post access settings layout, with the toolbar and three access
 * options: public, membership and paid. The static inflate and bind factories all resolve to the
 * same layout resource and cast the result to this type. The instance holds one final reference
 * per view and two bindable view-model variables. Their setters are abstract, so a concrete
 * subclass decides how a new value reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorAccessViewModel;
import to.valreza.android.ui.feed.editor.PostEditorViewModel;

/**
 * The class is abstract because the variable setters have no body here; every instance comes from
 * the inflate or bind factories below, which produce a concrete subclass.
 */
public abstract class PostAccessConfigBinding extends ViewDataBinding {

  @NonNull
  public final ImageView membershipAccessButtonIcon;

  @NonNull
  public final TextView membershipAccessButtonLabel;

  @NonNull
  public final ConstraintLayout membershipAccessButtonLayout;

  @NonNull
  public final TextView membershipAccessButtonTitle;

  @NonNull
  public final ConstraintLayout membershipAccessLayout;

  @NonNull
  public final ImageView paidAccessButtonIcon;

  @NonNull
  public final TextView paidAccessButtonLabel;

  @NonNull
  public final ConstraintLayout paidAccessButtonLayout;

  @NonNull
  public final TextView paidAccessButtonTitle;

  @NonNull
  public final ConstraintLayout paidAccessLayout;

  @NonNull
  public final ImageView publicAccessButtonIcon;

  @NonNull
  public final ConstraintLayout publicAccessButtonLayout;

  @NonNull
  public final TextView publicAccessButtonTitle;

  @NonNull
  public final ConstraintLayout publicAccessLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * This field and mAccessConfig stay null until assigned, and the getters return them unchanged,
   * so callers must handle null.
   */
  @Bindable
  public PostEditorViewModel mPostEditorViewModel;

  @Bindable
  public PostEditorAccessViewModel mAccessConfig;

  /**
   * The local field count is passed to the base class untouched. Each view reference is assigned
   * exactly once here, which is what lets the fields be final and non-null.
   */
  public PostAccessConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView membershipAccessButtonIcon, TextView membershipAccessButtonLabel,
      ConstraintLayout membershipAccessButtonLayout, TextView membershipAccessButtonTitle,
      ConstraintLayout membershipAccessLayout, ImageView paidAccessButtonIcon,
      TextView paidAccessButtonLabel, ConstraintLayout paidAccessButtonLayout,
      TextView paidAccessButtonTitle, ConstraintLayout paidAccessLayout,
      ImageView publicAccessButtonIcon, ConstraintLayout publicAccessButtonLayout,
      TextView publicAccessButtonTitle, ConstraintLayout publicAccessLayout, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membershipAccessButtonIcon = membershipAccessButtonIcon;
    this.membershipAccessButtonLabel = membershipAccessButtonLabel;
    this.membershipAccessButtonLayout = membershipAccessButtonLayout;
    this.membershipAccessButtonTitle = membershipAccessButtonTitle;
    this.membershipAccessLayout = membershipAccessLayout;
    this.paidAccessButtonIcon = paidAccessButtonIcon;
    this.paidAccessButtonLabel = paidAccessButtonLabel;
    this.paidAccessButtonLayout = paidAccessButtonLayout;
    this.paidAccessButtonTitle = paidAccessButtonTitle;
    this.paidAccessLayout = paidAccessLayout;
    this.publicAccessButtonIcon = publicAccessButtonIcon;
    this.publicAccessButtonLayout = publicAccessButtonLayout;
    this.publicAccessButtonTitle = publicAccessButtonTitle;
    this.publicAccessLayout = publicAccessLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so any change to how the view model is stored or observed belongs in the concrete
   * subclass.
   */
  public abstract void setPostEditorViewModel(
      @Nullable PostEditorViewModel postEditorViewModel);

  @Nullable
  public PostEditorViewModel getPostEditorViewModel() {
    return mPostEditorViewModel;
  }

  public abstract void setAccessConfig(
      @Nullable PostEditorAccessViewModel accessConfig);

  @Nullable
  public PostEditorAccessViewModel getAccessConfig() {
    return mAccessConfig;
  }

  @NonNull
  public static PostAccessConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so binding adapters resolve the same way as
    // in the other factories.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostAccessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form below, but with the default component. root supplies layout
    // params, and attachToRoot controls whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostAccessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the post access config layout. The generic argument only fixes the return type, so
    // a layout that maps to another binding type would fail at runtime.
    return ViewDataBinding.<PostAccessConfigBinding>inflateInternal(inflater, R.layout.fragment_post_editor_post_access_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PostAccessConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view gets no parent layout
    // params and stays detached.
    return ViewDataBinding.<PostAccessConfigBinding>inflateInternal(inflater, R.layout.fragment_post_editor_post_access_config, null, false, component);
  }

  public static PostAccessConfigBinding bind(@NonNull View view) {
    // view must be the root of the post access config layout. bind only wraps views that are
    // already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostAccessConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here; it also guards that view belongs to the same
    // layout.
    return (PostAccessConfigBinding)bind(component, view, R.layout.fragment_post_editor_post_access_config);
  }
}
