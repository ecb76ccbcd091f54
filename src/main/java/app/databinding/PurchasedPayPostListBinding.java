/*
 * Abstract data binding for the purchased pay-post list screen. It holds that layout's empty-list
 * text, RecyclerView, SwipeRefreshLayout and toolbar, plus the bound
 * PurchasedPayPostListViewModel. The static factories either inflate
 * R.layout.fragment_purchased_pay_post_list or attach to an existing view of it, and they return
 * the binding the data binding library builds for that layout. getViewModel only reads mViewModel;
 * setting it is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.myPage.purchasedItems.PurchasedPayPostListViewModel;

public abstract class PurchasedPayPostListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView emptyListDescription;

  @NonNull
  public final RecyclerView purchasedPayPostList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public PurchasedPayPostListViewModel mViewModel;

  public PurchasedPayPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyListDescription, RecyclerView purchasedPayPostList,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    // _localFieldCount is passed through unchanged and sizes the base class's slots for observed
    // values.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListDescription = emptyListDescription;
    this.purchasedPayPostList = purchasedPayPostList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PurchasedPayPostListViewModel viewModel);

  @Nullable
  public PurchasedPayPostListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached to a parent, and the library's default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is returned as this type through generic inference from inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_pay_post_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchasedPayPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_pay_post_list, null, false, component);
  }

  public static PurchasedPayPostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasedPayPostListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view of this layout that is already inflated, instead of inflating a new one.
    return (PurchasedPayPostListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_purchased_pay_post_list);
  }
}
