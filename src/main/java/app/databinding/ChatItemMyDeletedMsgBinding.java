/*
 * Abstract data-binding class for the deleted-message chat item, exposing a nested binding for the
 * message layout and the timestamp text. Two bindable values, deleted and text, are set through
 * abstract setters implemented by the concrete subclass. The getters only return the stored
 * fields. The static overloads inflate or bind the chat_item_my_deleted_msg layout through the
 * library, using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ChatItemMyDeletedMsgBinding extends ViewDataBinding {
    @NonNull
    public final MergeChatItemMyDeletedBinding msgLayout;
    @NonNull
    public final TextView timeStamp;
    @Bindable
    public Boolean mDeleted;
    @Bindable
    public String mText;

    public ChatItemMyDeletedMsgBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MergeChatItemMyDeletedBinding msgLayout, TextView timeStamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgLayout = msgLayout;
        this.timeStamp = timeStamp;
    }

    /**
     * Implemented by the concrete subclass. getDeleted returns only what that implementation
     * stored in mDeleted.
     */
    public abstract void setDeleted(@Nullable Boolean deleted);

    @Nullable
    public Boolean getDeleted() {
        // Returns null until a value has been stored.
        return mDeleted;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        // Returns null until setText has stored a value.
        return mText;
    }

    @NonNull
    public static ChatItemMyDeletedMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemMyDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatItemMyDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Creates the concrete subclass for chat_item_my_deleted_msg and attaches it to root only
        // when attachToRoot is true.
        return ViewDataBinding.<ChatItemMyDeletedMsgBinding>inflateInternal(inflater, R.layout.chat_item_my_deleted_msg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChatItemMyDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller is responsible for adding the view to a
        // hierarchy.
        return ViewDataBinding.<ChatItemMyDeletedMsgBinding>inflateInternal(inflater, R.layout.chat_item_my_deleted_msg, null, false, component);
    }

    public static ChatItemMyDeletedMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatItemMyDeletedMsgBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the library's result, so the view must come from chat_item_my_deleted_msg.
        return (ChatItemMyDeletedMsgBinding)bind(component, view, R.layout.chat_item_my_deleted_msg);
    }
}
