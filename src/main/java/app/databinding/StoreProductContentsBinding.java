/*
 * Holds the views of a store product contents layout: a RecyclerView for the items, a toolbar and
 * its title, plus a bindable StoreProductContentsViewModel. The static inflate and bind methods
 * all resolve in the base class with R.layout.fragment_store_product_contents. The object returned
 * supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.store.StoreProductContentsViewModel;

public abstract class StoreProductContentsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView productItemView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Nothing here writes it; getViewModel returns it as it stands, null until a subclass sets it.
     */
    @androidx.databinding.Bindable
    protected StoreProductContentsViewModel viewModel;

    /**
     * Views arrive already found and cast. _localFieldCount goes unchanged to ViewDataBinding.
     */
    public StoreProductContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView productItemView, Toolbar toolbar, TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productItemView = productItemView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Declared without a body; the instance returned by inflate or bind supplies it.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable StoreProductContentsViewModel ViewModel);

    @androidx.annotation.Nullable
    public StoreProductContentsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component. With attachToRoot false, root only lends layout parameters.
     */
    @NonNull
    public static StoreProductContentsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreProductContentsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<StoreProductContentsBinding>inflateInternal(inflater, R.layout.fragment_store_product_contents, root, attachToRoot, component);
    }

    @NonNull
    public static StoreProductContentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreProductContentsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<StoreProductContentsBinding>inflateInternal(inflater, R.layout.fragment_store_product_contents, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout; the cast in the two-argument form relies on
     * the base class returning this type.
     */
    public static StoreProductContentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreProductContentsBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (StoreProductContentsBinding)bind(component, view, R.layout.fragment_store_product_contents);
    }
}
