/*
 * Abstract data-binding class for dialog_fragment_create_content. It holds final references to its
 * views and two bindable variables, events and viewModel. The views include two LinearLayoutCompat
 * containers (homeLayout and mediaTypeLayout), a set of ConstraintLayout entries each paired with
 * an icon, and three send MaterialButtons, each with its own layout and label. The setters are
 * abstract and left to a concrete subclass, while the getters return the backing fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind casts the
 * result of ViewDataBinding's static bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.dialog.createContent.CreateContentDialogUiState;
import to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel;

public abstract class DialogCreateContentBinding extends ViewDataBinding {
  /**
   * Entries such as this one are ConstraintLayouts paired with an AppCompatImageView icon field.
   * Only some entries also have a text field: postLabel, rouletteTitle and storyTitle.
   */
  @NonNull
  public final ConstraintLayout albumButton;

  @NonNull
  public final AppCompatImageView albumIcon;

  @NonNull
  public final ConstraintLayout createRouletteButton;

  @NonNull
  public final LinearLayoutCompat homeLayout;

  @NonNull
  public final ConstraintLayout liveCastButton;

  @NonNull
  public final AppCompatImageView liveCastIcon;

  @NonNull
  public final LinearLayoutCompat mediaTypeLayout;

  /**
   * Together with mediaTypeLayoutTitle and mediaTypeLayoutTitleLayout, this forms the header group
   * of the mediaTypeLayout fields.
   */
  @NonNull
  public final MaterialButton mediaTypeLayoutBackButton;

  @NonNull
  public final AppCompatTextView mediaTypeLayoutTitle;

  @NonNull
  public final ConstraintLayout mediaTypeLayoutTitleLayout;

  @NonNull
  public final ConstraintLayout postButton;

  @NonNull
  public final AppCompatImageView postIcon;

  @NonNull
  public final AppCompatTextView postLabel;

  @NonNull
  public final AppCompatImageView rouletteIcon;

  @NonNull
  public final AppCompatTextView rouletteTitle;

  /**
   * Send entries come in triples of a MaterialButton, its ConstraintLayout container and an
   * AppCompatTextView label, one triple each for audio, image and video.
   */
  @NonNull
  public final MaterialButton sendAudio;

  @NonNull
  public final ConstraintLayout sendAudioButtonLayout;

  @NonNull
  public final AppCompatTextView sendAudioLabel;

  @NonNull
  public final MaterialButton sendImage;

  @NonNull
  public final ConstraintLayout sendImageButtonLayout;

  @NonNull
  public final AppCompatTextView sendImageLabel;

  @NonNull
  public final MaterialButton sendVideo;

  @NonNull
  public final ConstraintLayout sendVideoButtonLayout;

  @NonNull
  public final AppCompatTextView sendVideoLabel;

  @NonNull
  public final ConstraintLayout storeButton;

  @NonNull
  public final AppCompatImageView storeIcon;

  @NonNull
  public final ConstraintLayout storyButton;

  @NonNull
  public final AppCompatImageView storyIcon;

  @NonNull
  public final AppCompatTextView storyTitle;

  /**
   * The type is StateFlow parameterised with CreateContentDialogUiState. It is read by getEvents and is
   * null until assigned.
   */
  @Bindable
  public StateFlow<CreateContentDialogUiState> mEvents;

  /**
   * Read by getViewModel; null until assigned.
   */
  @Bindable
  public CreateContentDialogViewModel mViewModel;

  /**
   * The view parameters after _localFieldCount follow the alphabetical order of the field names.
   * Callers must pass views in exactly this order: many parameters share a type, so swapping two
   * of them would still compile but bind the wrong view.
   */
  public DialogCreateContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout albumButton, AppCompatImageView albumIcon,
      ConstraintLayout createRouletteButton, LinearLayoutCompat homeLayout,
      ConstraintLayout liveCastButton, AppCompatImageView liveCastIcon,
      LinearLayoutCompat mediaTypeLayout, MaterialButton mediaTypeLayoutBackButton,
      AppCompatTextView mediaTypeLayoutTitle, ConstraintLayout mediaTypeLayoutTitleLayout,
      ConstraintLayout postButton, AppCompatImageView postIcon, AppCompatTextView postLabel,
      AppCompatImageView rouletteIcon, AppCompatTextView rouletteTitle, MaterialButton sendAudio,
      ConstraintLayout sendAudioButtonLayout, AppCompatTextView sendAudioLabel,
      MaterialButton sendImage, ConstraintLayout sendImageButtonLayout,
      AppCompatTextView sendImageLabel, MaterialButton sendVideo,
      ConstraintLayout sendVideoButtonLayout, AppCompatTextView sendVideoLabel,
      ConstraintLayout storeButton, AppCompatImageView storeIcon, ConstraintLayout storyButton,
      AppCompatImageView storyIcon, AppCompatTextView storyTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.albumIcon = albumIcon;
    this.createRouletteButton = createRouletteButton;
    this.homeLayout = homeLayout;
    this.liveCastButton = liveCastButton;
    this.liveCastIcon = liveCastIcon;
    this.mediaTypeLayout = mediaTypeLayout;
    this.mediaTypeLayoutBackButton = mediaTypeLayoutBackButton;
    this.mediaTypeLayoutTitle = mediaTypeLayoutTitle;
    this.mediaTypeLayoutTitleLayout = mediaTypeLayoutTitleLayout;
    this.postButton = postButton;
    this.postIcon = postIcon;
    this.postLabel = postLabel;
    this.rouletteIcon = rouletteIcon;
    this.rouletteTitle = rouletteTitle;
    this.sendAudio = sendAudio;
    this.sendAudioButtonLayout = sendAudioButtonLayout;
    this.sendAudioLabel = sendAudioLabel;
    this.sendImage = sendImage;
    this.sendImageButtonLayout = sendImageButtonLayout;
    this.sendImageLabel = sendImageLabel;
    this.sendVideo = sendVideo;
    this.sendVideoButtonLayout = sendVideoButtonLayout;
    this.sendVideoLabel = sendVideoLabel;
    this.storeButton = storeButton;
    this.storeIcon = storeIcon;
    this.storyButton = storyButton;
    this.storyIcon = storyIcon;
    this.storyTitle = storyTitle;
  }

  /**
   * Abstract, so how the value is stored is left to the subclass; getEvents only reads mEvents.
   */
  public abstract void setEvents(@Nullable StateFlow<CreateContentDialogUiState> events);

  @Nullable
  public StateFlow<CreateContentDialogUiState> getEvents() {
    return mEvents;
  }

  /**
   * Abstract like setEvents; getViewModel returns mViewModel, not necessarily the last value
   * passed here.
   */
  public abstract void setViewModel(@Nullable CreateContentDialogViewModel viewModel);

  @Nullable
  public CreateContentDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the (inflater, component) overload, so the view has
    // no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
    // Uses the default component. When root is given it supplies layout params, and it receives
    // the view only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in this call with the same layout id; only root, attachToRoot and
    // component differ between them.
    return ViewDataBinding.<DialogCreateContentBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateContentBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_content, null, false, component);
  }

  public static DialogCreateContentBinding bind(@NonNull View view) {
    // Uses the default component, then defers to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind, which takes the component first and uses
    // the layout id to choose the binding.
    return (DialogCreateContentBinding)bind(component, view, R.layout.dialog_fragment_create_content);
  }
}
