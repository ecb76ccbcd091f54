/*
 * Declares the views and bindable inputs of the item_chat_content_other_audio_v2 layout: a bubble,
 * a nested audio content binding, a nested profile binding, a guideline and a Compose status view.
 * Four bindable values (item, play state, time-left text, upload state) have public getters. Their
 * setters are abstract, so a concrete subclass decides how each value reaches the views. The
 * static inflate and bind overloads all resolve to this layout id, using DataBindingUtil's default
 * component unless one is passed.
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

public abstract class ChatContentOtherAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  /**
   * A nested binding rather than a view; its own variables are set through its own setters.
   */
  @NonNull
  public final ChatContentAudioBinding content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ChatContentOtherProfileBinding profileImageLayout;

  @NonNull
  public final ComposeView statusComposeView;

  /**
   * Read by getItem; writing the field directly schedules no rebind.
   */
  @Bindable
  protected to.valreza.android.ui.model.chat.ChatUi.AudioMsg.Other item;

  @Bindable
  protected to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState playUiState;

  @Bindable
  protected java.lang.CharSequence timeLeftText;

  @Bindable
  protected to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState uploadUiState;

  /**
   * The nested bindings content and profileImageLayout arrive already built; this class only keeps
   * the references.
   */
  public ChatContentOtherAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chatBubble, ChatContentAudioBinding content,
      Guideline guideline, ChatContentOtherProfileBinding profileImageLayout,
      ComposeView statusComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.content = content;
    this.guideline = guideline;
    this.profileImageLayout = profileImageLayout;
    this.statusComposeView = statusComposeView;
  }

  /**
   * Null is permitted here; what a null item shows depends on the implementing subclass.
   */
  public abstract void setItem(
      @androidx.annotation.Nullable to.valreza.android.ui.model.chat.ChatUi.AudioMsg.Other item);

  @androidx.annotation.Nullable
  public to.valreza.android.ui.model.chat.ChatUi.AudioMsg.Other getItem() {
    return item;
  }

  public abstract void setPlayUiState(
      @androidx.annotation.Nullable to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState playUiState);

  @androidx.annotation.Nullable
  public to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState getPlayUiState() {
    return playUiState;
  }

  public abstract void setTimeLeftText(@androidx.annotation.Nullable java.lang.CharSequence timeLeftText);

  @androidx.annotation.Nullable
  public java.lang.CharSequence getTimeLeftText() {
    return timeLeftText;
  }

  public abstract void setUploadUiState(
      @androidx.annotation.Nullable to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState uploadUiState);

  @androidx.annotation.Nullable
  public to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState getUploadUiState() {
    return uploadUiState;
  }

  @NonNull
  public static ChatContentOtherAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatContentOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatContentOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the inflated tree
    // is also added to it.
    return ViewDataBinding.<ChatContentOtherAudioBinding>inflateInternal(inflater, R.layout.item_chat_content_other_audio_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatContentOtherAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With a null root, LayoutInflater drops the layout parameters declared on the item's root
    // until a parent adds the view.
    return ViewDataBinding.<ChatContentOtherAudioBinding>inflateInternal(inflater, R.layout.item_chat_content_other_audio_v2, null, false, component);
  }

  public static ChatContentOtherAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatContentOtherAudioBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast trusts the view to be the root of item_chat_content_other_audio_v2.
    return (ChatContentOtherAudioBinding)bind(component, view, R.layout.item_chat_content_other_audio_v2);
  }
}
