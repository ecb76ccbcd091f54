/*
 * Declares the binding for a remote chat media grid cell, holding its image, dim overlay, duration
 * text, play icon, more button and price row, plus a bindable ChatMediaContentUi.Remote value. A
 * generated subclass implements setRemoteMedia and applies that value to the views. The static
 * inflate and bind overloads create or attach the binding for the
 * item_chat_content_media_grid_remote layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatMediaContentUi;

public abstract class ItemChatContentMediaGridRemoteBinding extends ViewDataBinding {
    @NonNull
    public final View dimmedLayout;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final AppCompatTextView mediaDurationView;
    @NonNull
    public final AppCompatImageView mediaPlayButton;
    @NonNull
    public final AppCompatTextView moreButton;
    @NonNull
    public final LinearLayoutCompat priceLayout;
    /**
     * Bindable backing field for the remote media item; getRemoteMedia returns it directly and may
     * return null.
     */
    @androidx.databinding.Bindable
    public ChatMediaContentUi.Remote mRemoteMedia;
    public ItemChatContentMediaGridRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dimmedLayout, ImageView image, AppCompatTextView mediaDurationLayout,
        AppCompatImageView mediaPlayLayout, AppCompatTextView moreLayout,
        LinearLayoutCompat priceLayout) {
        // Constructor parameter names differ from the fields: image becomes mediaImage,
        // mediaDurationLayout becomes mediaDurationView, mediaPlayLayout becomes mediaPlayButton
        // and moreLayout becomes moreButton.
        super(_bindingComponent, _root, _localFieldCount);
        this.dimmedLayout = dimmedLayout;
        this.mediaImage = image;
        this.mediaDurationView = mediaDurationLayout;
        this.mediaPlayButton = mediaPlayLayout;
        this.moreButton = moreLayout;
        this.priceLayout = priceLayout;
    }
    /**
     * Implemented by the generated subclass, which is where the view updates for a new media item
     * happen.
     */
    public abstract void setRemoteMedia(@androidx.annotation.Nullable ChatMediaContentUi.Remote remoteMedia);
    @androidx.annotation.Nullable
    public ChatMediaContentUi.Remote getRemoteMedia() {
        return mRemoteMedia;
    }
    @NonNull
    public static ItemChatContentMediaGridRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatContentMediaGridRemoteBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same inflation with a parent and attach choice, again using the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatContentMediaGridRemoteBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ItemChatContentMediaGridRemoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_media_grid_remote, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemChatContentMediaGridRemoteBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Passes a null root and false, so the view is not attached and gets no parent layout
        // params.
        return (ItemChatContentMediaGridRemoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_media_grid_remote, null, false, component);
    }
    public static ItemChatContentMediaGridRemoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatContentMediaGridRemoteBinding bind(@NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (ItemChatContentMediaGridRemoteBinding)bind(component, view, R.layout.item_chat_content_media_grid_remote);
    }
}
