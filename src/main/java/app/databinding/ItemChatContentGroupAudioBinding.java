/*
 * Holds the views of the item_chat_content_group_audio chat row and four bindable values: the
 * group audio message, its play state, a text and an upload state. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with the same layout id, using the
 * default binding component when none is given. The abstract setters are left to a concrete
 * subclass, which is expected to store each value and update the views; the getters only return
 * what was stored.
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

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState;
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState;

public abstract class ItemChatContentGroupAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  /**
   * Unlike the other fields, content has the type ChatContentAudioBinding rather than a view type, so
   * its views are reached through that object.
   */
  @NonNull
  public final ChatContentAudioBinding content;

  @NonNull
  public final ComposeView groupMessageTarget;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ComposeView statusView;

  /**
   * Each of these four bindable fields is written only by its abstract setter's implementation and
   * is null until that setter is called.
   */
  @Bindable
  protected ChatUi.AudioMsg.Group group;

  @Bindable
  protected ChatUiAudioMsgPlayUiState playUiState;

  @Bindable
  protected CharSequence text;

  @Bindable
  protected ChatUiUploadUiState uploadUiState;

  /**
   * groupMessageTargetComposeView and statusComposeView are stored as groupMessageTarget and
   * statusView; the other arguments keep their names.
   */
  public ItemChatContentGroupAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chatBubble, ChatContentAudioBinding content,
      ComposeView groupMessageTargetComposeView, Guideline guideline, ComposeView statusComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.content = content;
    this.groupMessageTarget = groupMessageTargetComposeView;
    this.guideline = guideline;
    this.statusView = statusComposeView;
  }

  /**
   * Implemented by a subclass; a null group is allowed, as the annotation shows.
   */
  public abstract void setGroup(@androidx.annotation.Nullable ChatUi.AudioMsg.Group group);

  @androidx.annotation.Nullable
  public ChatUi.AudioMsg.Group getGroup() {
    return group;
  }

  /**
   * Implemented by a subclass; accepts null like the other setters.
   */
  public abstract void setPlayUiState(@androidx.annotation.Nullable ChatUiAudioMsgPlayUiState playUiState);

  @androidx.annotation.Nullable
  public ChatUiAudioMsgPlayUiState getPlayUiState() {
    return playUiState;
  }

  /**
   * Implemented by a subclass; takes any CharSequence, null included.
   */
  public abstract void setText(@androidx.annotation.Nullable CharSequence text);

  @androidx.annotation.Nullable
  public CharSequence getText() {
    return text;
  }

  /**
   * Implemented by a subclass; accepts null.
   */
  public abstract void setUploadUiState(@androidx.annotation.Nullable ChatUiUploadUiState uploadUiState);

  @androidx.annotation.Nullable
  public ChatUiUploadUiState getUploadUiState() {
    return uploadUiState;
  }

  @NonNull
  public static ItemChatContentGroupAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the component overload, so the row is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentGroupAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here, so plain callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatContentGroupAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The layout id is fixed, so every overload inflates the same row layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_group_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatContentGroupAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent, the row's layout parameters are not resolved until it is added to a list or
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_group_audio, null, false, component);
  }

  public static ItemChatContentGroupAudioBinding bind(@NonNull View view) {
    // Binds a view that already exists, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatContentGroupAudioBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Throws ClassCastException if the view was inflated from another layout, because the binding
    // found for it is then a different type.
    return (ItemChatContentGroupAudioBinding)bind(component, view, R.layout.item_chat_content_group_audio);
  }
}
