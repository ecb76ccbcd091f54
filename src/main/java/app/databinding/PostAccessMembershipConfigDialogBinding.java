/*
 * Exposes the views of the post access membership config dialog layout together with a bindable
 * ListDialogViewModel. The layout is a toolbar holding a title, an exit control and a done
 * control, above a RecyclerView list. Instances come from inflate or bind, and every overload
 * resolves to the same layout resource through the data binding library. The subclass's
 * setViewModel writes the model, and getViewModel reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.dialog.ListDialogViewModel;

public abstract class PostAccessMembershipConfigDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected ListDialogViewModel viewModel;

  /**
   * Stores each view exactly as it is handed over and does no lookup of its own, so the views must
   * already come from this layout.
   */
  public PostAccessMembershipConfigDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogTitle, TextView doneButton, ImageView exitButton,
      RecyclerView list, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.doneButton = doneButton;
    this.exitButton = exitButton;
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ListDialogViewModel viewModel);

  @Nullable
  public ListDialogViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PostAccessMembershipConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a detached inflate; a caller that wants a parent's layout
    // parameters should use the three-argument overload instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostAccessMembershipConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAccessMembershipConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_post_editor_post_access_membership_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostAccessMembershipConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_post_editor_post_access_membership_config, null, false, component);
  }

  public static PostAccessMembershipConfigDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostAccessMembershipConfigDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library call returns the base binding type.
    return (PostAccessMembershipConfigDialogBinding)bind(component, view, R.layout.dialog_fragment_post_editor_post_access_membership_config);
  }
}
