/*
 * Abstract data-binding class for the chat settings screen, exposing two SettingMenuView rows, one
 * for the room notice and one for the welcome message. It has no bindable variables. The static
 * overloads inflate or bind fragment_chat_setting through the library, using the default component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.SettingMenuView;

public abstract class ChatSettingBinding extends ViewDataBinding {
    @NonNull
    public final SettingMenuView chatRoomNoticeSettingMenu;
    @NonNull
    public final SettingMenuView welcomeMessageSettingMenu;

    public ChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SettingMenuView chatRoomNoticeSettingMenu, SettingMenuView welcomeMessageSettingMenu) {
        // The base class receives the root and the local field count. The two menu views are
        // stored as final fields and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRoomNoticeSettingMenu = chatRoomNoticeSettingMenu;
        this.welcomeMessageSettingMenu = welcomeMessageSettingMenu;
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The library picks the concrete binding for fragment_chat_setting and attaches it to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ChatSettingBinding>inflateInternal(inflater, R.layout.fragment_chat_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller is responsible for attaching the view.
        return ViewDataBinding.<ChatSettingBinding>inflateInternal(inflater, R.layout.fragment_chat_setting, null, false, component);
    }

    public static ChatSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast requires the view to come from fragment_chat_setting.
        return (ChatSettingBinding)bind(component, view, R.layout.fragment_chat_setting);
    }
}
