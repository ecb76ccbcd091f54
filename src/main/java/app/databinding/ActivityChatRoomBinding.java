/*
 * Abstract binding for the chat room activity layout. It holds the layout's two ComposeView hosts
 * and its fragment container, and offers static factories that inflate or bind that layout and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import to.valreza.android.R;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView chatRoomSnackbar;
    @NonNull
    public final ComposeView composeViewToast;
    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Takes views already located by a subclass and keeps them in final fields; _localFieldCount
     * is passed on to ViewDataBinding unchanged.
     */
    public ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView chatRoomSnackbar, ComposeView composeViewToast, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRoomSnackbar = chatRoomSnackbar;
        this.composeViewToast = composeViewToast;
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using DataBindingUtil's default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout's root comes back detached. The
        // cast assumes the layout's binding is of this type.
        return (ActivityChatRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room, null, false, component);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the parent's layout parameters apply to the root, and attachToRoot
        // decides whether the root is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChatRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot, component);
    }

    public static ActivityChatRoomBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_chat_room, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatRoomBinding) ViewDataBinding.bind(component, view, R.layout.activity_chat_room);
    }
}
