/*
 * Declares the data binding for the item_chat_content_my_live_call layout, exposing a VideoItem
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

public abstract class VideoCallBinding extends ViewDataBinding {
  @NonNull
  public final VideoItem videoItem;

  @Bindable
  public UICallState mCallState;

  public VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoItem videoItem) {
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
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast needs the layout to produce a VideoCallBinding subclass; otherwise it throws
    // ClassCastException.
    return (VideoCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_live_call, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (VideoCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_live_call, null, false, component);
  }

  public static VideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated as this layout; the result is cast the same way as in
    // inflate.
    return (VideoCallBinding)bind(component, view, R.layout.item_chat_content_my_live_call);
  }
}
