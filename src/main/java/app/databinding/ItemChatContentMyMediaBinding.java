/*
 * Declares the typed view references of the chat media item layout, its two bound variables
 * (message and timeText) and the factories that create it. content is itself a binding,
 * ChatMediaContentBinding, so the media views are reached through its fields. The setters are
 * abstract and the getters only return the fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_chat_content_my_media_v2, using the default component unless one is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;

/**
 * Binding for the item_chat_content_my_media_v2 layout.
 */
public abstract class ItemChatContentMyMediaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  /**
   * A nested binding, not a plain view, so it carries its own views and variables.
   */
  @NonNull
  public final ChatMediaContentBinding content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ComposeView statusComposeView;

  @Bindable
  protected ChatUi.MediaMsg.My message;

  /**
   * Typed as CharSequence, not String, so text with styling spans can be bound.
   */
  @Bindable
  protected CharSequence timeText;

  /**
   * Stores the views and the nested binding already found in the inflated layout; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public ItemChatContentMyMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chatBubble, ChatMediaContentBinding content,
      Guideline guideline, ComposeView statusComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.content = content;
    this.guideline = guideline;
    this.statusComposeView = statusComposeView;
  }

  public abstract void setMessage(@Nullable ChatUi.MediaMsg.My message);

  @Nullable
  public ChatUi.MediaMsg.My getMessage() {
    return message;
  }

  public abstract void setTimeText(@Nullable CharSequence timeText);

  @Nullable
  public CharSequence getTimeText() {
    return timeText;
  }

  @NonNull
  public static ItemChatContentMyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentMyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatContentMyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every overload and bind here refers to the _v2 layout id, even though the class name has no
    // such suffix.
    return (ItemChatContentMyMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_media_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatContentMyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChatContentMyMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_media_v2, null, false, component);
  }

  public static ItemChatContentMyMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatContentMyMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChatContentMyMediaBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_content_my_media_v2);
  }
}
