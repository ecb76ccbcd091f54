/*
 * Declares the video chat icon and status text views of the merge_chat_item_video_chat layout as
 * an abstract data-binding type whose subclass does the binding work. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The component
 * defaults to DataBindingUtil.getDefaultComponent() when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class MergeChatVideoChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconVideoChat;

  @NonNull
  public final TextView textVideoChatStatus;

  public MergeChatVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconVideoChat, TextView textVideoChatStatus) {
    // _localFieldCount tells the base class how many observable slots the concrete binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVideoChat = iconVideoChat;
    this.textVideoChatStatus = textVideoChatStatus;
  }

  @NonNull
  public static MergeChatVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeChatVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeChatVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a subtype of this class.
    return (MergeChatVideoChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.merge_chat_item_video_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MergeChatVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return (MergeChatVideoChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.merge_chat_item_video_chat, null, false, component);
  }

  public static MergeChatVideoChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeChatVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one; the view must come from this layout
    // or the cast fails.
    return (MergeChatVideoChatBinding)bind(component, view, R.layout.merge_chat_item_video_chat);
  }
}
