/*
 * Abstract binding base for the fragment_purchased_items_home layout, holding its toolbar and four
 * SettingMenuView rows as final fields. Every static inflate and bind helper funnels into
 * ViewDataBinding.inflateInternal or the base bind with that layout id. DataBindingUtil's default
 * component is used when none is given. Since the class is abstract, the object returned is always
 * an instance of a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.ui.setting.SettingMenuView;

public abstract class PurchasedItemsHomeBinding extends ViewDataBinding {

    @NonNull
    public final SettingMenuView chatMediaLayout;

    @NonNull
    public final SettingMenuView payPostLayout;

    @NonNull
    public final SettingMenuView rouletteLayout;

    @NonNull
    public final SettingMenuView storeLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores views that the subclass constructor has already looked up; localFieldCount goes to
     * ViewDataBinding as the number of observable slots.
     */
    public PurchasedItemsHomeBinding(Object bindingComponent, View root, int localFieldCount, SettingMenuView chatMediaLayout, SettingMenuView payPostLayout, SettingMenuView rouletteLayout, SettingMenuView storeLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.chatMediaLayout = chatMediaLayout;
        this.payPostLayout = payPostLayout;
        this.rouletteLayout = rouletteLayout;
        this.storeLayout = storeLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PurchasedItemsHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component delegate to the deprecated ones, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PurchasedItemsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PurchasedItemsHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.fragment_purchased_items_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PurchasedItemsHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached, and the caller
        // must add it to a parent.
        return ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.fragment_purchased_items_home, null, false, component);
    }

    public static PurchasedItemsHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchasedItemsHomeBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view that is already inflated; the cast relies on that view coming from
        // fragment_purchased_items_home.
        return (PurchasedItemsHomeBinding)bind(component, view, to.valreza.android.R.layout.fragment_purchased_items_home);
    }
}
