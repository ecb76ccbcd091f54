/*
 * Exposes typed references to the views of the item_chat_content_other_video_chat layout,
 * including a nested MergeChatVideoChatBinding for the video chat content. Instances come only
 * through the static bind and inflate methods, which hand the layout id to ViewDataBinding; the
 * library builds the concrete subclass and passes the found views into this constructor. The
 * overloads without a component forward to the deprecated ones using DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class ChatContentOtherVideoChatBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  /**
   * Holds a binding for the nested content layout rather than a plain view, so the views inside it
   * are reached through this object.
   */
  @NonNull
  public final MergeChatVideoChatBinding chatItemVideoChatContentLayout;

  @NonNull
  public final ConstraintLayout eachLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * The views arrive already resolved by the concrete subclass; this constructor only stores them,
   * so every field is final and set exactly once.
   */
  public ChatContentOtherVideoChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chatBubble, Barrier chatBubbleBarrier,
      MergeChatVideoChatBinding chatItemVideoChatContentLayout, ConstraintLayout eachLayout,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.chatItemVideoChatContentLayout = chatItemVideoChatContentLayout;
    this.eachLayout = eachLayout;
    this.guideline = guideline;
  }

  public static ChatContentOtherVideoChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatContentOtherVideoChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_content_other_video_chat.
    return (ChatContentOtherVideoChatBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_content_other_video_chat);
  }

  @NonNull
  public static ChatContentOtherVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatContentOtherVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatContentOtherVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; when attachToRoot is true the new view is added to root.
    return (ChatContentOtherVideoChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_video_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatContentOtherVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return (ChatContentOtherVideoChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_video_chat, null, false, component);
  }
}
