/*
 * Abstract data-binding class for the item_chat_content_my_video_chat layout. It exposes the chat
 * bubble, its barrier, a guideline, the outer layout and a nested MergeChatVideoChatBinding for
 * the included video-chat content. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout resource, then
 * casts the result. The class is abstract, so the object returned is the concrete implementation
 * the data-binding runtime maps to this layout. The overloads without a component argument pass
 * androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class ItemChatContentMyVideoChatBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout chatBubble;
    @NonNull
    public final Barrier chatBubbleBarrier;
    @NonNull
    public final MergeChatVideoChatBinding chatItemVideoChatContentLayout;
    @NonNull
    public final ConstraintLayout eachLayout;
    @NonNull
    public final Guideline guideline;

    /**
     * The views arrive already resolved from the concrete subclass; the constructor only stores
     * them after handing the component, root and local field count to ViewDataBinding.
     */
    public ItemChatContentMyVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout chatBubble, Barrier chatBubbleBarrier, MergeChatVideoChatBinding chatItemVideoChatContentLayout,
            ConstraintLayout eachLayout, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatBubble = chatBubble;
        this.chatBubbleBarrier = chatBubbleBarrier;
        this.chatItemVideoChatContentLayout = chatItemVideoChatContentLayout;
        this.eachLayout = eachLayout;
        this.guideline = guideline;
    }

    public static @NonNull ItemChatContentMyVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemChatContentMyVideoChatBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @androidx.annotation.Nullable Object dataBindingComponent) {
        // The parent is null and attachToRoot is false, so the inflated view comes back detached,
        // with no parent to resolve its XML layout params against.
        return (ItemChatContentMyVideoChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_video_chat, null, false, dataBindingComponent);
    }

    public static @NonNull ItemChatContentMyVideoChatBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull ItemChatContentMyVideoChatBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object dataBindingComponent) {
        // Unlike the two-argument form, this one passes the parent through, so attachToRoot
        // decides whether the new view is added to it.
        return (ItemChatContentMyVideoChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_video_chat, root, attachToRoot, dataBindingComponent);
    }

    public static ItemChatContentMyVideoChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatContentMyVideoChatBinding bind(@NonNull View view,
                                                         @androidx.annotation.Nullable Object dataBindingComponent) {
        return (ItemChatContentMyVideoChatBinding)bind(dataBindingComponent, view, R.layout.item_chat_content_my_video_chat);
    }
}
