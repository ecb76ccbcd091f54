/*
 * Binds the activity_subscription_list screen: a toolbar, expired and not-expired tab labels, a
 * swipe-to-refresh wrapper around the subscription RecyclerView, and an empty-state text. A
 * SubscriptionListViewModel is the single bindable variable, and the concrete subclass implements
 * setViewModel. Instances come from bind or inflate, all tied to that layout id. The view model is
 * set afterwards, and the fields give direct access for adapter and listener setup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.SubscriptionListViewModel;

/**
 * Abstract; the concrete class produced by the ViewDataBinding helpers for
 * activity_subscription_list implements setViewModel and the view updates.
 */
public abstract class SubscriptionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView expiredTab;

  @NonNull
  public final TextView notExpiredTab;

  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view model that drives the screen; it is null until setViewModel runs.
   */
  @Bindable
  protected SubscriptionListViewModel viewModel;

  /**
   * Stores views already located in the layout; the parameter order must match the subclass that
   * calls this constructor.
   */
  public SubscriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, TextView expiredTab, TextView notExpiredTab,
      RecyclerView subscriptionList, SwipeRefreshLayout swipeLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.expiredTab = expiredTab;
    this.notExpiredTab = notExpiredTab;
    this.subscriptionList = subscriptionList;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the screen root is added to root, which must then be non-null.
    return ViewDataBinding.<SubscriptionListBinding>inflateInternal(inflater, R.layout.activity_subscription_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; an activity would typically pass the returned root to setContentView.
    return ViewDataBinding.<SubscriptionListBinding>inflateInternal(inflater, R.layout.activity_subscription_list, null, false, component);
  }

  public static SubscriptionListBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_subscription_list view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view from activity_subscription_list.
    return (SubscriptionListBinding)bind(component, view, R.layout.activity_subscription_list);
  }

  @Nullable
  public SubscriptionListViewModel getViewModel() {
    // Returns the last view model set, or null.
    return viewModel;
  }

  /**
   * The subclass stores the view model and schedules a rebind so the bound views reflect it.
   */
  public abstract void setViewModel(@Nullable SubscriptionListViewModel viewModel);
}
