/*
 * Declares the data-binding contract for the item_chat_content_my_audio_v2 layout. It holds typed
 * references to the bubble, barrier, guideline, status ComposeView and nested audio content
 * binding, plus four @Bindable values. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using the default
 * binding component when none is given. The setters are abstract, so a concrete subclass decides
 * how each stored value reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState;
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState;

public abstract class ChatMyAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  /**
   * A binding for an included layout, so the audio content's views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ChatContentAudioBinding content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ComposeView statusComposeView;

  @Bindable
  protected ChatUi.AudioMsg.My audioMsg;

  @Bindable
  protected ChatUiAudioMsgPlayUiState playUiState;

  @Bindable
  protected CharSequence statusText;

  @Bindable
  protected ChatUiUploadUiState uploadUiState;

  /**
   * _localFieldCount goes straight to ViewDataBinding and must equal the number of observable
   * fields the concrete subclass tracks. The view fields are final and set only here.
   */
  public ChatMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatBubble, Barrier chatBubbleBarrier, ChatContentAudioBinding content,
      Guideline guideline, ComposeView statusComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.content = content;
    this.guideline = guideline;
    this.statusComposeView = statusComposeView;
  }

  @NonNull
  public static ChatMyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // The component comes from DataBindingUtil.getDefaultComponent, which may be null when no
    // default has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_audio_v2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ChatMyAudioBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // No parent is given, so the returned root is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_my_audio_v2, null, false, component);
  }

  public static ChatMyAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMyAudioBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ChatMyAudioBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_content_my_audio_v2);
  }

  @androidx.annotation.Nullable
  public ChatUi.AudioMsg.My getAudioMsg() {
    return audioMsg;
  }

  @androidx.annotation.Nullable
  public ChatUiAudioMsgPlayUiState getPlayUiState() {
    return playUiState;
  }

  @androidx.annotation.Nullable
  public CharSequence getStatusText() {
    return statusText;
  }

  @androidx.annotation.Nullable
  public ChatUiUploadUiState getUploadUiState() {
    return uploadUiState;
  }

  /**
   * Each setter is abstract, so storing the value, notifying and scheduling a rebind all depend on
   * the concrete subclass.
   */
  public abstract void setAudioMsg(@androidx.annotation.Nullable ChatUi.AudioMsg.My audioMsg);

  public abstract void setPlayUiState(@androidx.annotation.Nullable ChatUiAudioMsgPlayUiState playUiState);

  public abstract void setStatusText(@androidx.annotation.Nullable CharSequence statusText);

  public abstract void setUploadUiState(@androidx.annotation.Nullable ChatUiUploadUiState uploadUiState);
}
