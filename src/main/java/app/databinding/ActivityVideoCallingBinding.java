/*
 * Typed holder for every view of the activity_video_calling layout, including an included
 * LiveCallFilterBottomSheetBinding, plus a bindable VideoCallingScreenUiState slot, built on
 * ViewDataBinding. Callers get an instance from the inflate overloads, which inflate the layout by
 * resource id, or from bind on an existing view. All of them end in ViewDataBinding and cast the
 * result to this abstract type. The constructor only stores the references it receives, so each
 * view field stays fixed for the life of the binding. uiState is the one mutable member and
 * changes through the abstract setUiState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState;

/**
 * Abstract because setUiState must come from a subclass; any new view field also needs a matching
 * constructor parameter and assignment.
 */
public abstract class ActivityVideoCallingBinding extends ViewDataBinding {
  @NonNull
  public final View blackCover;

  /**
   * A nested binding object for the included bottom-sheet layout rather than a View, so its views
   * are reached through that object's own fields.
   */
  @NonNull
  public final LiveCallFilterBottomSheetBinding bottomSheet;

  @NonNull
  public final ImageView buttonAudio;

  @NonNull
  public final ImageView buttonCamera;

  @NonNull
  public final ImageView buttonExit;

  @NonNull
  public final MaterialCardView buttonFilter;

  @NonNull
  public final ImageButton buttonGreen;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, so
   * those views are shown or hidden together.
   */
  @NonNull
  public final Group buttonGreenGroup;

  /**
   * A Guideline is an invisible positioning line inside ConstraintLayout, held here so code can
   * read or adjust the anchor that other views are constrained against.
   */
  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final ImageButton buttonRed;

  @NonNull
  public final Group buttonRedGroup;

  @NonNull
  public final ImageView buttonRemoteVideo;

  @NonNull
  public final ImageView buttonReport;

  @NonNull
  public final ImageView buttonSendHeart;

  @NonNull
  public final ImageView buttonSpeaker;

  @NonNull
  public final ConstraintLayout clDonation;

  @NonNull
  public final ConstraintLayout clDonationBtn;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * ComposeView hosts Jetpack Compose content inside this View hierarchy; this binding only stores
   * the reference and never sets that content itself.
   */
  @NonNull
  public final ComposeView composeViewPrepare;

  @NonNull
  public final ComposeView composeViewToast;

  @NonNull
  public final ConstraintLayout connectedLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView fullScreenCelebProfileImage;

  @NonNull
  public final View fullScreenCelebProfileImageBlackCover;

  @NonNull
  public final ConstraintLayout heartInfoLayout;

  @NonNull
  public final ImageView iconRemoteVideoOff;

  @NonNull
  public final ImageView ivProfileAudioCall;

  @NonNull
  public final ConstraintLayout layerSelectHeartsToSend;

  @NonNull
  public final LinearLayout llPriceDesc;

  @NonNull
  public final ConstraintLayout loading;

  /**
   * Like the other Group fields, a visibility change here covers every view the group references,
   * so the main camera-off cover toggles as one unit.
   */
  @NonNull
  public final Group mainCameraOffCoverGroup;

  @NonNull
  public final FrameLayout mainVideoView;

  @NonNull
  public final RelativeLayout mainVideoViewWrapper;

  @NonNull
  public final ImageButton noticeEditButton;

  @NonNull
  public final ConstraintLayout noticeLayer;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final Button noticeToggleButton;

  @NonNull
  public final ImageView noticeToggleButtonArrowIcon;

  @NonNull
  public final ImageView noticeToggleButtonIcon;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final TextView otherNameSmall;

  @NonNull
  public final ImageView otherProfileImage;

  @NonNull
  public final ImageView otherProfileImageSmall;

  @NonNull
  public final Button purchaseHeartsButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * selectHeartsToSend1 to selectHeartsToSend4 are four separate fields rather than an array, so
   * code that treats them as a set has to name each one.
   */
  @NonNull
  public final TextView selectHeartsToSend1;

  @NonNull
  public final TextView selectHeartsToSend2;

  @NonNull
  public final TextView selectHeartsToSend3;

  @NonNull
  public final TextView selectHeartsToSend4;

  @NonNull
  public final Group sendHeartsGroup;

  /**
   * sendingHearts1 through sendingHearts10 are a numbered series of ten ImageViews. Fields and
   * parameters are ordered as text, so sendingHearts10 sits between sendingHearts1 and
   * sendingHearts2 rather than at the end.
   */
  @NonNull
  public final ImageView sendingHearts1;

  @NonNull
  public final ImageView sendingHearts10;

  @NonNull
  public final ImageView sendingHearts2;

  @NonNull
  public final ImageView sendingHearts3;

  @NonNull
  public final ImageView sendingHearts4;

  @NonNull
  public final ImageView sendingHearts5;

  @NonNull
  public final ImageView sendingHearts6;

  @NonNull
  public final ImageView sendingHearts7;

  @NonNull
  public final ImageView sendingHearts8;

  @NonNull
  public final ImageView sendingHearts9;

  @NonNull
  public final View shadeScreen;

  @NonNull
  public final Group subCameraOffCoverGroup;

  @NonNull
  public final ImageView subScreenCelebProfileImage;

  @NonNull
  public final FrameLayout subVideoView;

  @NonNull
  public final View subVideoViewClickArea;

  @NonNull
  public final MaterialCardView subVideoViewGroup;

  @NonNull
  public final RelativeLayout subVideoViewWrapper;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final TextView textCameraOff;

  @NonNull
  public final TextView textEarnedGolds;

  @NonNull
  public final TextView textSendHearts;

  /**
   * textSentHearts1 to textSentHearts10 follow the same text ordering as the sendingHearts series,
   * with 10 placed right after 1.
   */
  @NonNull
  public final TextView textSentHearts1;

  @NonNull
  public final TextView textSentHearts10;

  @NonNull
  public final TextView textSentHearts2;

  @NonNull
  public final TextView textSentHearts3;

  @NonNull
  public final TextView textSentHearts4;

  @NonNull
  public final TextView textSentHearts5;

  @NonNull
  public final TextView textSentHearts6;

  @NonNull
  public final TextView textSentHearts7;

  @NonNull
  public final TextView textSentHearts8;

  @NonNull
  public final TextView textSentHearts9;

  @NonNull
  public final TextView textVideoChatTimer;

  @NonNull
  public final TextView textWaitStatus;

  @NonNull
  public final TextView tvNickNameAudioCall;

  @NonNull
  public final ImageView waitImageView;

  @NonNull
  public final View waitImageViewBlackCover;

  @NonNull
  public final Group waitStatusGroup;

  @NonNull
  public final FrameLayout waitVideoView;

  @Bindable
  protected VideoCallingScreenUiState uiState;

  /**
   * Takes every view in a fixed positional order that matches the field declarations, including
   * the ordering where sendingHearts10 and textSentHearts10 follow their 1 counterparts. Many
   * neighbouring parameters share a type, such as the ImageViews and TextViews, so a misordered
   * call compiles but attaches the wrong view to a field.
   */
  public ActivityVideoCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blackCover, LiveCallFilterBottomSheetBinding bottomSheet, ImageView buttonAudio,
      ImageView buttonCamera, ImageView buttonExit, MaterialCardView buttonFilter,
      ImageButton buttonGreen, Group buttonGreenGroup, Guideline buttonGuide, ImageButton buttonRed,
      Group buttonRedGroup, ImageView buttonRemoteVideo, ImageView buttonReport,
      ImageView buttonSendHeart, ImageView buttonSpeaker, ConstraintLayout clDonation,
      ConstraintLayout clDonationBtn, ConstraintLayout clRoot, ComposeView composeViewPrepare,
      ComposeView composeViewToast, ConstraintLayout connectedLayout,
      CoordinatorLayout coordinatorLayout, ImageView fullScreenCelebProfileImage,
      View fullScreenCelebProfileImageBlackCover, ConstraintLayout heartInfoLayout,
      ImageView iconRemoteVideoOff, ImageView ivProfileAudioCall,
      ConstraintLayout layerSelectHeartsToSend, LinearLayout llPriceDesc, ConstraintLayout loading,
      Group mainCameraOffCoverGroup, FrameLayout mainVideoView,
      RelativeLayout mainVideoViewWrapper, ImageButton noticeEditButton,
      ConstraintLayout noticeLayer, ConstraintLayout noticeLayout, TextView noticeText,
      Button noticeToggleButton, ImageView noticeToggleButtonArrowIcon,
      ImageView noticeToggleButtonIcon, TextView otherName, TextView otherNameSmall,
      ImageView otherProfileImage, ImageView otherProfileImageSmall, Button purchaseHeartsButton,
      ConstraintLayout rootLayout, TextView selectHeartsToSend1, TextView selectHeartsToSend2,
      TextView selectHeartsToSend3, TextView selectHeartsToSend4, Group sendHeartsGroup,
      ImageView sendingHearts1, ImageView sendingHearts10, ImageView sendingHearts2,
      ImageView sendingHearts3, ImageView sendingHearts4, ImageView sendingHearts5,
      ImageView sendingHearts6, ImageView sendingHearts7, ImageView sendingHearts8,
      ImageView sendingHearts9, View shadeScreen, Group subCameraOffCoverGroup,
      ImageView subScreenCelebProfileImage, FrameLayout subVideoView, View subVideoViewClickArea,
      MaterialCardView subVideoViewGroup, RelativeLayout subVideoViewWrapper,
      ImageView switchCameraButton, TextView textCameraOff, TextView textEarnedGolds,
      TextView textSendHearts, TextView textSentHearts1, TextView textSentHearts10,
      TextView textSentHearts2, TextView textSentHearts3, TextView textSentHearts4,
      TextView textSentHearts5, TextView textSentHearts6, TextView textSentHearts7,
      TextView textSentHearts8, TextView textSentHearts9, TextView textVideoChatTimer,
      TextView textWaitStatus, TextView tvNickNameAudioCall, ImageView waitImageView,
      View waitImageViewBlackCover, Group waitStatusGroup, FrameLayout waitVideoView) {
    // Passes the component, root and local field count to ViewDataBinding first, as Java requires,
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.blackCover = blackCover;
    this.bottomSheet = bottomSheet;
    this.buttonAudio = buttonAudio;
    this.buttonCamera = buttonCamera;
    this.buttonExit = buttonExit;
    this.buttonFilter = buttonFilter;
    this.buttonGreen = buttonGreen;
    this.buttonGreenGroup = buttonGreenGroup;
    this.buttonGuide = buttonGuide;
    this.buttonRed = buttonRed;
    this.buttonRedGroup = buttonRedGroup;
    this.buttonRemoteVideo = buttonRemoteVideo;
    this.buttonReport = buttonReport;
    this.buttonSendHeart = buttonSendHeart;
    this.buttonSpeaker = buttonSpeaker;
    this.clDonation = clDonation;
    this.clDonationBtn = clDonationBtn;
    this.clRoot = clRoot;
    this.composeViewPrepare = composeViewPrepare;
    this.composeViewToast = composeViewToast;
    this.connectedLayout = connectedLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fullScreenCelebProfileImage = fullScreenCelebProfileImage;
    this.fullScreenCelebProfileImageBlackCover = fullScreenCelebProfileImageBlackCover;
    this.heartInfoLayout = heartInfoLayout;
    this.iconRemoteVideoOff = iconRemoteVideoOff;
    this.ivProfileAudioCall = ivProfileAudioCall;
    this.layerSelectHeartsToSend = layerSelectHeartsToSend;
    this.llPriceDesc = llPriceDesc;
    this.loading = loading;
    this.mainCameraOffCoverGroup = mainCameraOffCoverGroup;
    this.mainVideoView = mainVideoView;
    this.mainVideoViewWrapper = mainVideoViewWrapper;
    this.noticeEditButton = noticeEditButton;
    this.noticeLayer = noticeLayer;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.noticeToggleButton = noticeToggleButton;
    this.noticeToggleButtonArrowIcon = noticeToggleButtonArrowIcon;
    this.noticeToggleButtonIcon = noticeToggleButtonIcon;
    this.otherName = otherName;
    this.otherNameSmall = otherNameSmall;
    this.otherProfileImage = otherProfileImage;
    this.otherProfileImageSmall = otherProfileImageSmall;
    this.purchaseHeartsButton = purchaseHeartsButton;
    this.rootLayout = rootLayout;
    this.selectHeartsToSend1 = selectHeartsToSend1;
    this.selectHeartsToSend2 = selectHeartsToSend2;
    this.selectHeartsToSend3 = selectHeartsToSend3;
    this.selectHeartsToSend4 = selectHeartsToSend4;
    this.sendHeartsGroup = sendHeartsGroup;
    this.sendingHearts1 = sendingHearts1;
    this.sendingHearts10 = sendingHearts10;
    this.sendingHearts2 = sendingHearts2;
    this.sendingHearts3 = sendingHearts3;
    this.sendingHearts4 = sendingHearts4;
    this.sendingHearts5 = sendingHearts5;
    this.sendingHearts6 = sendingHearts6;
    this.sendingHearts7 = sendingHearts7;
    this.sendingHearts8 = sendingHearts8;
    this.sendingHearts9 = sendingHearts9;
    this.shadeScreen = shadeScreen;
    this.subCameraOffCoverGroup = subCameraOffCoverGroup;
    this.subScreenCelebProfileImage = subScreenCelebProfileImage;
    this.subVideoView = subVideoView;
    this.subVideoViewClickArea = subVideoViewClickArea;
    this.subVideoViewGroup = subVideoViewGroup;
    this.subVideoViewWrapper = subVideoViewWrapper;
    this.switchCameraButton = switchCameraButton;
    this.textCameraOff = textCameraOff;
    this.textEarnedGolds = textEarnedGolds;
    this.textSendHearts = textSendHearts;
    this.textSentHearts1 = textSentHearts1;
    this.textSentHearts10 = textSentHearts10;
    this.textSentHearts2 = textSentHearts2;
    this.textSentHearts3 = textSentHearts3;
    this.textSentHearts4 = textSentHearts4;
    this.textSentHearts5 = textSentHearts5;
    this.textSentHearts6 = textSentHearts6;
    this.textSentHearts7 = textSentHearts7;
    this.textSentHearts8 = textSentHearts8;
    this.textSentHearts9 = textSentHearts9;
    this.textVideoChatTimer = textVideoChatTimer;
    this.textWaitStatus = textWaitStatus;
    this.tvNickNameAudioCall = tvNickNameAudioCall;
    this.waitImageView = waitImageView;
    this.waitImageViewBlackCover = waitImageViewBlackCover;
    this.waitStatusGroup = waitStatusGroup;
    this.waitVideoView = waitVideoView;
  }

  /**
   * The subclass decides how a new state is stored and applied to the views; the signature accepts
   * null.
   */
  public abstract void setUiState(@Nullable VideoCallingScreenUiState uiState);

  /**
   * Returns the uiState field as it stands, without running any pending bindings first.
   */
  @Nullable
  public VideoCallingScreenUiState getUiState() {
    return uiState;
  }

  /**
   * Delegates to the two-argument overload with DataBindingUtil's default component, inflating
   * with no parent view.
   */
  @NonNull
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; either way,
   * the returned binding wraps the newly inflated views, not root.
   */
  @NonNull
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding produced for activity_video_calling to this type. The cast relies on
   * that layout resolving to a subclass of this binding and would throw ClassCastException
   * otherwise.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoCallingBinding)ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.activity_video_calling, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the result is a
   * detached hierarchy that the caller still has to place somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVideoCallingBinding)ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.activity_video_calling, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again, using the default
   * component.
   */
  public static ActivityVideoCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the activity_video_calling layout id so the base class builds the binding for that
   * layout, then casts the result to this type.
   */
  @Deprecated
  public static ActivityVideoCallingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoCallingBinding)bind(component, view, to.valreza.android.R.layout.activity_video_calling);
  }
}
