/*
 * Gives typed access to the views of the fragment_subscriber_list_by_plan layout and to one
 * bindable SubscriberListByPlanViewModel. The static inflate and bind factories pass that layout
 * id to the ViewDataBinding runtime, which builds the concrete subclass and supplies the five
 * resolved views to the constructor; the view model starts null and changes through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import to.valreza.android.R;
import to.valreza.android.ui.common.SubscriberListByPlanViewModel;

public abstract class SubscriberListByPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final RecyclerView subscriberList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and mutable, but a direct write skips setViewModel and anything its implementation does
   * on a change.
   */
  @Bindable
  protected SubscriberListByPlanViewModel viewModel;

  /**
   * The first three arguments pass straight to ViewDataBinding; the remaining five fill the view
   * fields in the same order.
   */
  public SubscriberListByPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, TextView planTitle, RecyclerView subscriberList,
      SwipeRefreshLayout swipeLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.planTitle = planTitle;
    this.subscriberList = subscriberList;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable SubscriberListByPlanViewModel viewModel);

  /**
   * Reads the field as stored, so it is null on a fresh binding.
   */
  @androidx.annotation.Nullable
  public SubscriberListByPlanViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component and inflates with a null root and no attach, leaving the root
   * detached without parent layout params.
   */
  @NonNull
  public static SubscriberListByPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriberListByPlanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriberListByPlanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SubscriberListByPlanBinding>inflateInternal(inflater, R.layout.fragment_subscriber_list_by_plan, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static SubscriberListByPlanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SubscriberListByPlanBinding>inflateInternal(inflater, R.layout.fragment_subscriber_list_by_plan, null, false, component);
  }

  public static SubscriberListByPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriberListByPlanBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Valid only for a view inflated from fragment_subscriber_list_by_plan, because the base bind
    // chooses the binding type from that layout id.
    return (SubscriberListByPlanBinding)bind(component, view, R.layout.fragment_subscriber_list_by_plan);
  }
}
