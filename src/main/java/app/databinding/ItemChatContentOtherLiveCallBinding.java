/*
 * Declares the binding for a chat item that shows a live call from another user, exposing a card,
 * a profile image and a nested VideoCallBinding for an included layout. A bindable UICallState is
 * stored here, and a generated subclass implements setCallState to push it into the views. The
 * static inflate and bind overloads route through ViewDataBinding with the
 * item_chat_content_other_live_call layout and the default component where none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import to.valreza.android.R;
import to.valreza.android.ui.model.videoCalling.UICallState;

public abstract class ItemChatContentOtherLiveCallBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView callBallCard;
    @NonNull
    public final ImageView profileImage;
    /**
     * Binding of the included video call layout, so its views are reached through this object
     * rather than directly on the root.
     */
    @NonNull
    public final VideoCallBinding videoItem;
    @androidx.databinding.Bindable
    public UICallState mCallState;
    public ItemChatContentOtherLiveCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cvBall, ImageView profileImage, VideoCallBinding videoItem) {
        super(_bindingComponent, _root, _localFieldCount);
        // The cvBall parameter is stored as callBallCard.
        this.callBallCard = cvBall;
        this.profileImage = profileImage;
        this.videoItem = videoItem;
    }
    /**
     * Implemented by the generated subclass, which applies the new call state to the views.
     */
    public abstract void setCallState(@androidx.annotation.Nullable UICallState callState);
    @androidx.annotation.Nullable
    public UICallState getCallState() {
        return mCallState;
    }
    @NonNull
    public static ItemChatContentOtherLiveCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatContentOtherLiveCallBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which DataBindingUtil supplies globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatContentOtherLiveCallBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ItemChatContentOtherLiveCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_live_call, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemChatContentOtherLiveCallBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Inflates detached, with a null parent and false for attach.
        return (ItemChatContentOtherLiveCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_live_call, null, false, component);
    }
    public static ItemChatContentOtherLiveCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatContentOtherLiveCallBinding bind(@NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // Wraps a view already inflated from this layout.
        return (ItemChatContentOtherLiveCallBinding)bind(component, view, R.layout.item_chat_content_other_live_call);
    }
}
