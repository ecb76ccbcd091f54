/*
 * Exposes the views of the media controller layout plus a bindable AudioPlayerViewModel slot for
 * data binding. The class is abstract: a concrete subclass supplies setController and the binding
 * logic. The static inflate and bind overloads here all route through ViewDataBinding, using the
 * default binding component and this layout's resource id. Callers inflate or bind first, then
 * call setController so the layout's expressions have a controller to read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import media.AudioPlayerViewModel;

import to.valreza.android.R;

public abstract class MediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPositionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Backing field returned by getController. This class never assigns it itself, so it holds
   * whatever the concrete subclass stores there.
   */
  @Bindable
  public AudioPlayerViewModel mController;

  /**
   * Constructor parameters arrive in a different order from the fields and under other names.
   * buttonPlayPause becomes playPauseButton and seekBarMedia becomes seekBar. textCurPos and
   * textDuration become currentPositionText and durationText.
   */
  public MediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonPlayPause, SeekBar seekBarMedia, TextView textCurPos,
      TextView textDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPositionText = textCurPos;
    this.durationText = textDuration;
    this.playPauseButton = buttonPlayPause;
    this.seekBar = seekBarMedia;
  }

  public abstract void setController(@Nullable AudioPlayerViewModel controller);

  @Nullable
  public AudioPlayerViewModel getController() {
    return mController;
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaControllerBinding>inflateInternal(inflater, R.layout.media_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaControllerBinding>inflateInternal(inflater, R.layout.media_controller, null, false, component);
  }

  public static MediaControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view. Its result is
    // typed as the base class, hence the cast.
    return (MediaControllerBinding)bind(component, view, R.layout.media_controller);
  }
}
