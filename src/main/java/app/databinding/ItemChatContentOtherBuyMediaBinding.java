/*
 * Holds the views of the item_chat_content_other_buy_media layout, including the binding of an
 * included buy-media content layout. It offers static ways to inflate that layout or to bind an
 * existing view. The shortcuts without a component pass the default one, and every path ends in
 * the data binding library, whose result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ItemChatContentOtherBuyMediaBinding extends ViewDataBinding {
    @NonNull
    public final ItemChatContentBuyMediaContentBinding buyMediaContentLayout;
    @NonNull
    public final ConstraintLayout chatBubble;
    @NonNull
    public final Barrier chatBubbleBarrier;
    @NonNull
    public final Guideline guideline;

    /**
     * Subclasses resolve the views and pass them here. buyMediaContentLayout is a nested binding,
     * not a plain view.
     */
    public ItemChatContentOtherBuyMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemChatContentBuyMediaContentBinding buyMediaContentLayout, ConstraintLayout chatBubble, Barrier chatBubbleBarrier, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyMediaContentLayout = buyMediaContentLayout;
        this.chatBubble = chatBubble;
        this.chatBubbleBarrier = chatBubbleBarrier;
        this.guideline = guideline;
    }

    @NonNull
    public static ItemChatContentOtherBuyMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatContentOtherBuyMediaBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root, and the returned binding
        // still refers to the inflated layout.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatContentOtherBuyMediaBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatContentOtherBuyMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_buy_media, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatContentOtherBuyMediaBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChatContentOtherBuyMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_buy_media, null, false, component);
    }

    public static ItemChatContentOtherBuyMediaBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatContentOtherBuyMediaBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the library creates for this layout id extends this class.
        return (ItemChatContentOtherBuyMediaBinding) ViewDataBinding.bind(component, view, R.layout.item_chat_content_other_buy_media);
    }
}
