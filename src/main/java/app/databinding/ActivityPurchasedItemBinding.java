/*
 * Abstract data-binding class for the activity_purchased_item layout, exposing its single fragment
 * container. The static inflate and bind overloads all funnel into the library's inflateInternal
 * or bind, using the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ActivityPurchasedItemBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navHostFragment;

    public ActivityPurchasedItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FragmentContainerView navHostFragment) {
        // The local field count tells the base class how many observable fields the concrete
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static ActivityPurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Returns the concrete binding the library creates for this layout id, cast to this
        // abstract type.
        return ViewDataBinding.<ActivityPurchasedItemBinding>inflateInternal(inflater, R.layout.activity_purchased_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and false, the view gets no parent layout params and the caller must
        // attach it.
        return ViewDataBinding.<ActivityPurchasedItemBinding>inflateInternal(inflater, R.layout.activity_purchased_item, null, false, component);
    }

    public static ActivityPurchasedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchasedItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from activity_purchased_item.
        return (ActivityPurchasedItemBinding)bind(component, view, R.layout.activity_purchased_item);
    }
}
