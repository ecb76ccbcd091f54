/*
 * Abstract base binding for the fragment_subscription_recommended_list layout. It holds the empty
 * text, progress bar, recommended list and toolbar views, plus a bindable
 * SubscriptionRecommendedListViewModel, and leaves setViewModel to a subclass. Its static inflate
 * and bind overloads all resolve the layout through ViewDataBinding and cast the result to this
 * type. When no component is given, they fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.SubscriptionRecommendedListViewModel;

public abstract class FragmentSubscriptionRecommendedListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recommendedList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SubscriptionRecommendedListViewModel viewModel;

  public FragmentSubscriptionRecommendedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText, ProgressBar progressBar,
      RecyclerView recommendedList, Toolbar toolbar) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
    // subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.recommendedList = recommendedList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable SubscriptionRecommendedListViewModel viewModel);

  @androidx.annotation.Nullable
  public SubscriptionRecommendedListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSubscriptionRecommendedListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and no attach, so the
    // returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionRecommendedListBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in. When attachToRoot is
    // true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil
        .getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionRecommendedListBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Every inflate path ends here or in the overload below, always naming this one layout id.
    return ViewDataBinding.<FragmentSubscriptionRecommendedListBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_subscription_recommended_list,
                root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionRecommendedListBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionRecommendedListBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_subscription_recommended_list, null, false, component);
  }

  public static FragmentSubscriptionRecommendedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionRecommendedListBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view. The result is then cast
    // to this type.
    return (FragmentSubscriptionRecommendedListBinding)bind(component, view, to.valreza.android.R.layout.fragment_subscription_recommended_list);
  }
}
