/*
 * Declares the data-binding surface for the layout_chat_content_audio chat bubble. It exposes
 * twenty child views as final fields, plus four bindable values: the audio message, its caption,
 * its play state and its upload state. The setters are abstract, so a concrete subclass decides
 * how a new value reaches the views. The getters only read back the stored fields. Static inflate
 * and bind methods create or attach an instance, using DataBindingUtil's default component when
 * none is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState;
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState;

/**
 * Abstract because the setters and binding logic live in a subclass; these factories return that
 * concrete instance typed as this class.
 */
public abstract class ChatContentAudioBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final View audioLayoutFrame;

  @NonNull
  public final ProgressBar audioWave;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final ProgressBar loadingButton;

  @NonNull
  public final MaterialButton pauseButton;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final AppCompatImageView purchaseLayoutHeartIcon;

  @NonNull
  public final AppCompatTextView purchaseLayoutPriceText;

  @NonNull
  public final AppCompatTextView purchaseTimeLeft;

  @NonNull
  public final ConstraintLayout purchaseTimeLeftLayout;

  @NonNull
  public final ComposeView textComposeView;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final ProgressBar uploadingProgressBar;

  /**
   * Last value handed to setAudioMsg; stays null until a subclass setter stores one.
   */
  @Bindable
  public ChatUi.AudioMsg mAudioMsg;

  /**
   * Caption text shown with the audio message; null until set.
   */
  @Bindable
  public CharSequence mCaption;

  /**
   * Current playback state; the getter returns whatever the subclass setter last stored.
   */
  @Bindable
  public ChatUiAudioMsgPlayUiState mPlayUiState;

  /**
   * Upload state for a message still being sent; null when never set.
   */
  @Bindable
  public ChatUiUploadUiState mUploadUiState;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public ChatContentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout audioLayout, View audioLayoutFrame,
      ProgressBar audioWave, ConstraintLayout buttonLayout, ConstraintLayout controlLayout,
      AppCompatTextView duration, ConstraintLayout durationLayout, ProgressBar loadingButton,
      MaterialButton pauseButton, MaterialButton playButton, ConstraintLayout playerLayout,
      ConstraintLayout purchaseLayout, AppCompatImageView purchaseLayoutHeartIcon,
      AppCompatTextView purchaseLayoutPriceText, AppCompatTextView purchaseTimeLeft,
      ConstraintLayout purchaseTimeLeftLayout, ComposeView textComposeView,
      AppCompatImageView thumbnailImage, ProgressBar uploadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.audioLayout = audioLayout;
    this.audioLayoutFrame = audioLayoutFrame;
    this.audioWave = audioWave;
    this.buttonLayout = buttonLayout;
    this.controlLayout = controlLayout;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.loadingButton = loadingButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playerLayout = playerLayout;
    this.purchaseLayout = purchaseLayout;
    this.purchaseLayoutHeartIcon = purchaseLayoutHeartIcon;
    this.purchaseLayoutPriceText = purchaseLayoutPriceText;
    this.purchaseTimeLeft = purchaseTimeLeft;
    this.purchaseTimeLeftLayout = purchaseTimeLeftLayout;
    this.textComposeView = textComposeView;
    this.thumbnailImage = thumbnailImage;
    this.uploadingProgressBar = uploadingProgressBar;
  }

  /**
   * Subclass implementation must store into mAudioMsg for getAudioMsg to return the new value.
   */
  public abstract void setAudioMsg(@Nullable ChatUi.AudioMsg audioMsg);

  @Nullable
  public ChatUi.AudioMsg getAudioMsg() {
    return mAudioMsg;
  }

  public abstract void setPlayUiState(@Nullable ChatUiAudioMsgPlayUiState playUiState);

  @Nullable
  public ChatUiAudioMsgPlayUiState getPlayUiState() {
    return mPlayUiState;
  }

  public abstract void setCaption(@Nullable CharSequence caption);

  @Nullable
  public CharSequence getCaption() {
    return mCaption;
  }

  public abstract void setUploadUiState(@Nullable ChatUiUploadUiState uploadUiState);

  @Nullable
  public ChatUiUploadUiState getUploadUiState() {
    return mUploadUiState;
  }

  @NonNull
  public static ChatContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then falls through to the four-argument variant with no parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with an explicit component, filling in DataBindingUtil's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the concrete subclass are both handled by
    // ViewDataBinding.inflateInternal for this layout id.
    return ViewDataBinding.<ChatContentAudioBinding>inflateInternal(inflater, R.layout.layout_chat_content_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ChatContentAudioBinding>inflateInternal(inflater, R.layout.layout_chat_content_audio, null, false, component);
  }

  public static ChatContentAudioBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatContentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id; the cast holds only when the view was inflated from
    // layout_chat_content_audio.
    return (ChatContentAudioBinding)bind(component, view, R.layout.layout_chat_content_audio);
  }
}
