/*
 * Abstract data binding for the fragment_purchased_product_list layout. It holds the empty-list
 * text, the product RecyclerView, its SwipeRefreshLayout and the toolbar, plus a bindable view
 * model that a subclass must supply through setViewModel. The static bind and inflate variants all
 * end in ViewDataBinding's bind or inflateInternal with this layout id; those without a component
 * use DataBindingUtil's default component.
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

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.myPage.purchasedItems.PurchasedProductListViewModel;

public abstract class PurchasedProductListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyListDesc;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected PurchasedProductListViewModel viewModel;

    public PurchasedProductListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView emptyListDesc, RecyclerView productList, SwipeRefreshLayout refreshLayout,
            Toolbar toolbar) {
        // localFieldCount is forwarded unchanged; the view references are kept as given and may
        // not be null.
        super(bindingComponent, root, localFieldCount);
        this.emptyListDesc = emptyListDesc;
        this.productList = productList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public static PurchasedProductListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchasedProductListBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast fails with ClassCastException if the view belongs to a layout with a different
        // binding class.
        return (PurchasedProductListBinding)bind(component, view, R.layout.fragment_purchased_product_list);
    }

    @NonNull
    public static PurchasedProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PurchasedProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PurchasedProductListBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; root may be null only when
        // attachToRoot is false.
        return (PurchasedProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_product_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PurchasedProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
        // parent.
        return (PurchasedProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_product_list, null, false, component);
    }

    /**
     * Abstract here; the subclass stores the value and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PurchasedProductListViewModel viewModel);

    @Nullable
    public PurchasedProductListViewModel getViewModel() {
        // Returns the last value passed to setViewModel, or null if it was never called.
        return viewModel;
    }
}
