/*
 * Declares the data binding for the item_chat_content_my_live_call layout, exposing a VideoCallBinding
 * view and a bindable call state whose setter a concrete subclass supplies. Every inflate and bind
 * variant funnels into the library's inflateInternal or bind with that layout id, using the
 * default binding component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.videoCalling.UICallState;

public abstract class ItemChatContentMyLiveCallBinding extends ViewDataBinding {
  @NonNull
  public final VideoCallBinding videoItem;

  @Bindable
  public UICallState mCallState;

  public ItemChatContentMyLiveCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoCallBinding videoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoItem = videoItem;
  }

  public abstract void setCallState(@Nullable UICallState callState);

  /**
   * Returns mCallState, which stays null unless a subclass stores a state.
   */
  @Nullable
  public UICallState getCallState() {
    return mCallState;
  }

  @NonNull
  public static ItemChatContentMyLiveCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentMyLiveCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatContentMyLiveCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast needs the layout to produce a ItemChatContentMyLiveCallBinding subclass; otherwise it throws
    // ClassCastException.
    return (ItemChatContentMyLiveCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_live_call, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatContentMyLiveCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemChatContentMyLiveCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_live_call, null, false, component);
  }

  public static ItemChatContentMyLiveCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatContentMyLiveCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated as this layout; the result is cast the same way as in
    // inflate.
    return (ItemChatContentMyLiveCallBinding)bind(component, view, R.layout.item_chat_content_my_live_call);
  }
}
