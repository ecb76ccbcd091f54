/*
 * Declares the view references and view-model slot for bindings of the purchased roulette list
 * layout, with static factories that inflate or bind it. A subclass supplies setViewModel. The
 * view fields are filled once through the constructor and never reassigned. Every inflate and bind
 * overload ends in the same layout resource, using either the default binding component or a given
 * one.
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
import to.valreza.android.ui.myPage.purchasedItems.roulette.PurchasedRouletteListViewModel;

public abstract class FragmentPurchasedRouletteListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView emptyListDesc;
    @NonNull
    public final RecyclerView purchasedList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written only by the subclass's setViewModel. getViewModel returns null until one is set.
     */
    @Bindable
    protected PurchasedRouletteListViewModel viewModel;

    public FragmentPurchasedRouletteListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView emptyListDesc, RecyclerView purchasedList,
        SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListDesc = emptyListDesc;
        this.purchasedList = purchasedList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PurchasedRouletteListViewModel viewModel);

    @Nullable
    public PurchasedRouletteListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentPurchasedRouletteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPurchasedRouletteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPurchasedRouletteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPurchasedRouletteListBinding>inflateInternal(inflater, R.layout.fragment_purchased_roulette_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPurchasedRouletteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<FragmentPurchasedRouletteListBinding>inflateInternal(inflater, R.layout.fragment_purchased_roulette_list, null, false, component);
    }

    public static FragmentPurchasedRouletteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPurchasedRouletteListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes it came from this same layout.
        return (FragmentPurchasedRouletteListBinding)bind(component, view, R.layout.fragment_purchased_roulette_list);
    }
}
