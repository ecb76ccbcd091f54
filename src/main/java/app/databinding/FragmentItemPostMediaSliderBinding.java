/*
 * Holds typed references to the views of the fragment_item_post_media_slider layout, covering
 * image, video and audio areas, the loading layout, play and pause buttons, a media controller and
 * text content. It also carries two bindable view models, one for the whole slider and one for the
 * item this layout shows. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view already inflated from it,
 * falling back to DataBindingUtil's default component. Setting either model is left to a subclass
 * through the abstract setters, while the getters read the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.common.ValrezaImageView;
import to.valreza.android.ui.feed.PostMediaSliderItemViewModel;
import to.valreza.android.ui.feed.PostMediaSliderViewModel;
import to.valreza.android.ui.media.ValrezaMediaController;

public abstract class FragmentItemPostMediaSliderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final AppCompatImageView audioThumbnail;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout controlLayoutPost;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ValrezaImageView imageView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ValrezaMediaController mediaController;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final AppCompatImageView videoThumbnail;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView videoWatermark;

  /**
   * The slider-wide model is kept apart from the per-item model so each can be set and announced
   * on its own.
   */
  @Bindable
  protected PostMediaSliderViewModel mediaSliderViewModel;

  /**
   * Model for the single item shown by this layout, and null until set.
   */
  @Bindable
  protected PostMediaSliderItemViewModel mediaSliderItemViewModel;

  /**
   * Receives sixteen views in a fixed order and stores each as-is in its final field, so the
   * argument order must match what the concrete binding passes.
   */
  public FragmentItemPostMediaSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBarLayout, ConstraintLayout audioLayout,
      AppCompatImageView audioThumbnail, MaterialButton closeButton,
      ConstraintLayout controlLayoutPost, ConstraintLayout imageLayout, ValrezaImageView imageView,
      ConstraintLayout loadingLayout, ValrezaMediaController mediaController, ImageView pauseButton,
      ImageView playButton, TextView textContent, ConstraintLayout videoLayout,
      AppCompatImageView videoThumbnail, VideoView videoView, AppCompatImageView videoWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.audioLayout = audioLayout;
    this.audioThumbnail = audioThumbnail;
    this.closeButton = closeButton;
    this.controlLayoutPost = controlLayoutPost;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.mediaController = mediaController;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.textContent = textContent;
    this.videoLayout = videoLayout;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
    this.videoWatermark = videoWatermark;
  }

  @NonNull
  public static FragmentItemPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No component is given, so the one registered as DataBindingUtil's default is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentItemPostMediaSliderBinding>inflateInternal(inflater, R.layout.fragment_item_post_media_slider, null, false, component);
  }

  @NonNull
  public static FragmentItemPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, and with attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.<FragmentItemPostMediaSliderBinding>inflateInternal(inflater, R.layout.fragment_item_post_media_slider, root, attachToRoot, component);
  }

  public static FragmentItemPostMediaSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemPostMediaSliderBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding tied to this view, cast to this type, so the view must come from
    // fragment_item_post_media_slider.
    return (FragmentItemPostMediaSliderBinding)bind(component, view, R.layout.fragment_item_post_media_slider);
  }

  @androidx.annotation.Nullable
  public PostMediaSliderViewModel getMediaSliderViewModel() {
    return mediaSliderViewModel;
  }

  /**
   * Abstract so the concrete binding controls how a new slider model reaches the views.
   */
  public abstract void setMediaSliderViewModel(
      @androidx.annotation.Nullable PostMediaSliderViewModel mediaSliderViewModel);

  @androidx.annotation.Nullable
  public PostMediaSliderItemViewModel getMediaSliderItemViewModel() {
    return mediaSliderItemViewModel;
  }

  /**
   * Abstract for the same reason as the slider setter, with the per-item model tracked separately.
   */
  public abstract void setMediaSliderItemViewModel(
      @androidx.annotation.Nullable PostMediaSliderItemViewModel mediaSliderItemViewModel);
}
