/*
 * Typed holder for the views of the activity_live_agora layout, plus a bindable LiveAgoraViewModel
 * slot, built on ViewDataBinding. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout's resource id, and casts the result to this abstract
 * type. View references are set once in the constructor. The view model is the only member meant
 * to change, and a subclass does that through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.ui.live.LiveAgoraViewModel;
import to.valreza.android.utils.blurview.BlurView;

/**
 * Abstract because a subclass must implement setViewModel; each final field refers to one view of
 * the inflated hierarchy.
 */
public abstract class ActivityLiveAgoraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final BlurView blurredRemoteVideo;

  @NonNull
  public final ConstraintLayout cameraOffLayout;

  @NonNull
  public final AppCompatTextView cameraOffLayoutDescription;

  @NonNull
  public final AppCompatImageView cameraOffProfileImage;

  @NonNull
  public final AppCompatEditText chatInputField;

  @NonNull
  public final ConstraintLayout closedLayout;

  @NonNull
  public final MaterialButton closedLayoutCloseButton;

  @NonNull
  public final ComposeView composeViewModal;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final MaterialButton errorLayoutCloseButton;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout keyboardBackground;

  @NonNull
  public final ConstraintLayout keyboardEnabledView;

  @NonNull
  public final ComposeView liveStreamViewerScreen;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final MaterialButton sendMessageButton;

  @NonNull
  public final ConstraintLayout stateLayoutContainer;

  @NonNull
  public final ComposeView toastComposeView;

  /**
   * The layout's root, padded above the bottom inset, and the ComposeView that hosts the viewer's
   * dialogs; looked up by id once the root is set, as the other views are bound by the subclass.
   */
  @NonNull
  public final ConstraintLayout contentContainer = getRoot().findViewById(to.valreza.android.R.id.contentContainer);

  @NonNull
  public final ComposeView dialogComposeView = getRoot().findViewById(to.valreza.android.R.id.dialogComposeView);

  @Bindable
  protected LiveAgoraViewModel viewModel;

  /**
   * Parameters arrive in the same positional order as the field list, so a caller must pass the
   * views in exactly this sequence. Swapping two parameters of the same type, such as the
   * ConstraintLayouts, would compile but wire the wrong view to a field. backgroundImageView and
   * blurredRemoteVideoView feed the backgroundImage and blurredRemoteVideo fields.
   */
  public ActivityLiveAgoraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImageView, BlurView blurredRemoteVideoView,
      ConstraintLayout cameraOffLayout, AppCompatTextView cameraOffLayoutDescription,
      AppCompatImageView cameraOffProfileImage, AppCompatEditText chatInputField,
      ConstraintLayout closedLayout, MaterialButton closedLayoutCloseButton,
      ComposeView composeViewModal, ConstraintLayout errorLayout,
      MaterialButton errorLayoutCloseButton, ConstraintLayout inputLayout,
      FrameLayout keyboardBackground, ConstraintLayout keyboardEnabledView,
      ComposeView liveStreamViewerScreen, ConstraintLayout loadingLayout,
      FrameLayout remoteVideoViewContainer, MaterialButton sendMessageButton,
      ConstraintLayout stateLayoutContainer, ComposeView toastComposeView) {
    // Passes the binding component, root view and local observable-field count to ViewDataBinding
    // before any field is assigned, since Java requires the superclass constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImageView;
    this.blurredRemoteVideo = blurredRemoteVideoView;
    this.cameraOffLayout = cameraOffLayout;
    this.cameraOffLayoutDescription = cameraOffLayoutDescription;
    this.cameraOffProfileImage = cameraOffProfileImage;
    this.chatInputField = chatInputField;
    this.closedLayout = closedLayout;
    this.closedLayoutCloseButton = closedLayoutCloseButton;
    this.composeViewModal = composeViewModal;
    this.errorLayout = errorLayout;
    this.errorLayoutCloseButton = errorLayoutCloseButton;
    this.inputLayout = inputLayout;
    this.keyboardBackground = keyboardBackground;
    this.keyboardEnabledView = keyboardEnabledView;
    this.liveStreamViewerScreen = liveStreamViewerScreen;
    this.loadingLayout = loadingLayout;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.sendMessageButton = sendMessageButton;
    this.stateLayoutContainer = stateLayoutContainer;
    this.toastComposeView = toastComposeView;
  }

  public abstract void setViewModel(@Nullable LiveAgoraViewModel viewModel);

  @Nullable
  public LiveAgoraViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's process-wide default component and inflates with no parent, so the
   * layout params on the layout's root element are not resolved against any container.
   */
  @NonNull
  public static ActivityLiveAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root; the
   * returned binding still refers to the inflated layout's own views.
   */
  @NonNull
  public static ActivityLiveAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLiveAgoraBinding)ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.activity_live_agora, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLiveAgoraBinding)ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.activity_live_agora, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityLiveAgoraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveAgoraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveAgoraBinding)bind(component, view, to.valreza.android.R.layout.activity_live_agora);
  }
}
