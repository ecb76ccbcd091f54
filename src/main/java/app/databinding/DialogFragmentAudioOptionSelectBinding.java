/*
 * Gives typed access to the four views of the audio option dialog layout: an icon plus a container
 * for file upload, and the same pair for recording. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), so callers normally use the short
 * forms. bind wraps a view tree that was already inflated from the same layout. The class is
 * abstract, so the instance returned always comes from the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class DialogFragmentAudioOptionSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView audioFileUploadButtonIcon;

  @NonNull
  public final ConstraintLayout audioFileUploadButtonLayout;

  @NonNull
  public final AppCompatImageView audioRecordButtonIcon;

  @NonNull
  public final ConstraintLayout audioRecordButtonLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields this
   * binding tracks. The four view references are stored as given and, being final, never change
   * afterwards.
   */
  public DialogFragmentAudioOptionSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView audioFileUploadButtonIcon,
      ConstraintLayout audioFileUploadButtonLayout, AppCompatImageView audioRecordButtonIcon,
      ConstraintLayout audioRecordButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFileUploadButtonIcon = audioFileUploadButtonIcon;
    this.audioFileUploadButtonLayout = audioFileUploadButtonLayout;
    this.audioRecordButtonIcon = audioRecordButtonIcon;
    this.audioRecordButtonLayout = audioRecordButtonLayout;
  }

  @NonNull
  public static DialogFragmentAudioOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated overload that takes only a component, which passes a null root and
    // attachToRoot false. The caller must add the returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentAudioOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root the inflater can size the new views from the parent's layout params;
    // attachToRoot only decides whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAudioOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAudioOptionSelectBinding>inflateInternal(inflater, R.layout.dialog_fragment_audio_option_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAudioOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAudioOptionSelectBinding>inflateInternal(inflater, R.layout.dialog_fragment_audio_option_select, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_fragment_audio_option_select. The
   * cast in the overload below assumes the runtime returns this binding type for that layout id.
   */
  public static DialogFragmentAudioOptionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAudioOptionSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentAudioOptionSelectBinding)bind(component, view, R.layout.dialog_fragment_audio_option_select);
  }
}
