/*
 * Holds typed references to every view of the plan-selection dialog layout plus a bindable
 * viewModel, and supplies the static entry points that build the binding. Each inflate and bind
 * variant ends in ViewDataBinding.inflateInternal or bind with the single layout id
 * R.layout.dialog_fragment_chat_notice_subs_target_plan_selection. When the caller passes no
 * component, the default one from DataBindingUtil is used. setViewModel is abstract, so storing
 * the model and scheduling a rebind is left to a subclass, while getViewModel only reads the
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.dialog.ChatNoticeSelectionViewModel;

public abstract class SubsTargetPlanSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView allSubsCount;

  @NonNull
  public final ImageView allSubsIcon;

  @NonNull
  public final TextView allSubsLabel;

  @NonNull
  public final ConstraintLayout allSubsLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bindable property that getViewModel returns; it stays null until a subclass's setViewModel
   * assigns it, so readers must handle null.
   */
  @Bindable
  protected ChatNoticeSelectionViewModel viewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount sizes the
   * table of observed fields a subclass may register; the remaining views are stored unchanged as
   * the public finals.
   */
  public SubsTargetPlanSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allSubsCount, ImageView allSubsIcon, TextView allSubsLabel,
      ConstraintLayout allSubsLayout, ConstraintLayout buttonLayout, MaterialButton cancelButton,
      MaterialButton closeButton, MaterialButton confirmButton, RecyclerView planList,
      View separatorBottom, View separatorTop, ConstraintLayout toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSubsCount = allSubsCount;
    this.allSubsIcon = allSubsIcon;
    this.allSubsLabel = allSubsLabel;
    this.allSubsLayout = allSubsLayout;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.planList = planList;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable ChatNoticeSelectionViewModel viewModel);

  @Nullable
  public ChatNoticeSelectionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SubsTargetPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflateWithComponentNoRoot(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubsTargetPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubsTargetPlanSelectionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type; a layout that maps to
    // another type would fail here with a ClassCastException.
    return (SubsTargetPlanSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_chat_notice_subs_target_plan_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubsTargetPlanSelectionBinding inflateWithComponentNoRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SubsTargetPlanSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_chat_notice_subs_target_plan_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SubsTargetPlanSelectionBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubsTargetPlanSelectionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SubsTargetPlanSelectionBinding)bind(component, view, R.layout.dialog_fragment_chat_notice_subs_target_plan_selection);
  }
}
