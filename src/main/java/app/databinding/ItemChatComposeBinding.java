/*
 * Abstract data-binding holder for the item_chat_compose layout, whose only bound view is a
 * ComposeView. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When the caller passes no component, DataBindingUtil's
 * default component is used, and the library picks the concrete subclass to return from the layout
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ItemChatComposeBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public ItemChatComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    @NonNull
    public static ItemChatComposeBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the layout is not added to root; root then only informs the
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_compose, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_compose, null, false, component);
    }

    public static ItemChatComposeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatComposeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_chat_compose layout, since the binding is
        // resolved by that layout id.
        return (ItemChatComposeBinding) ViewDataBinding.bind(component, view, R.layout.item_chat_compose);
    }
}
