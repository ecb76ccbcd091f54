/*
 * Declares the view holder for the activity_live_cast layout: one final field for each view with
 * an ID, a nested binding for the bottom sheet, and a bindable LiveCastViewModel. The static
 * inflate and bind methods hand the work to ViewDataBinding, which inflates or maps the layout and
 * returns an instance of a concrete subclass that this class only casts. The constructor copies
 * the views it receives into the fields, so the view references never change afterwards.
 * mViewModel is the one mutable piece of state, written by the subclass's setViewModel and read
 * back by getViewModel.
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

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.live.LiveCastViewModel;

/**
 * Abstract because setViewModel has no body here; every instance comes from a subclass, and
 * getViewModel only reports what that subclass or another writer put in mViewModel.
 */
public abstract class ActivityLiveCastBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; the views themselves stay
   * mutable, so visibility, text and listeners are changed on these objects, never by swapping the
   * references.
   */
  @NonNull
  public final AppCompatImageView backgroundImageConfigPreviewImageView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final MaterialButton bgConfigCloseButton;

  @NonNull
  public final MaterialButton bgConfigDeleteButton;

  @NonNull
  public final ConstraintLayout bgConfigLayout;

  @NonNull
  public final MaterialButton bgConfigUpdateButton;

  /**
   * A nested binding for an included layout rather than a view: the bottom sheet's own views are
   * reached through this object's fields, not through fields of this class.
   */
  @NonNull
  public final LiveCallFilterBottomSheetBinding bottomSheet;

  @NonNull
  public final ConstraintLayout broadcastingLayout;

  @NonNull
  public final ConstraintLayout broadcastingOptions;

  @NonNull
  public final ConstraintLayout broadcastingOptionsContainer;

  @NonNull
  public final ConstraintLayout cameraOffLayout;

  @NonNull
  public final AppCompatImageView cameraOffProfileImage;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout closedLayout;

  @NonNull
  public final MaterialButton closedLayoutCloseButton;

  @NonNull
  public final ConstraintLayout closingLayout;

  @NonNull
  public final MaterialButton closingLayoutCancelButton;

  @NonNull
  public final MaterialButton closingLayoutCloseButton;

  /**
   * The ComposeView fields host Compose content inside this view tree; nothing in this class sets
   * that content, so each stays empty until code holding the binding calls setContent on it.
   */
  @NonNull
  public final ComposeView composeViewModal;

  @NonNull
  public final ComposeView composeViewScreen;

  @NonNull
  public final ComposeView composeViewToast;

  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final MaterialButton configLayoutBackgroundImageConfigButton;

  @NonNull
  public final AppCompatImageView configLayoutBackgroundImageConfigButtonIcon;

  @NonNull
  public final MaterialButton configLayoutBeautyFilterToggleButton;

  @NonNull
  public final AppCompatImageView configLayoutBeautyFilterToggleButtonIcon;

  @NonNull
  public final AppCompatTextView configLayoutBeautyFilterToggleButtonLabel;

  @NonNull
  public final AppCompatTextView configLayoutBgConfigButtonLabel;

  @NonNull
  public final MaterialButton configLayoutCameraSwitchButton;

  @NonNull
  public final AppCompatImageView configLayoutCameraSwitchButtonIcon;

  @NonNull
  public final AppCompatTextView configLayoutCameraSwitchButtonLabel;

  @NonNull
  public final MaterialButton configLayoutCameraToggleButton;

  @NonNull
  public final AppCompatImageView configLayoutCameraToggleButtonIcon;

  @NonNull
  public final AppCompatTextView configLayoutCameraToggleButtonLabel;

  @NonNull
  public final MaterialButton configLayoutCloseButton;

  @NonNull
  public final MaterialButton configLayoutLiveCreateButton;

  /**
   * The title typed here is not copied into the view model by this class; read it from the view
   * itself.
   */
  @NonNull
  public final AppCompatEditText configLayoutLiveTitleEditText;

  @NonNull
  public final AppCompatImageView configLayoutLiveTitleInputIcon;

  @NonNull
  public final AppCompatImageView configLayoutMembershipConfigArrow;

  @NonNull
  public final MaterialButton configLayoutMembershipConfigButton;

  @NonNull
  public final AppCompatImageView configLayoutMembershipConfigIcon;

  @NonNull
  public final MaterialButton configLayoutNoticeConfigButton;

  @NonNull
  public final AppCompatTextView configLayoutNoticeConfigText;

  @NonNull
  public final AppCompatImageView configLayoutNoticeInputIcon;

  @NonNull
  public final ConstraintLayout creatingLayout;

  @NonNull
  public final AppCompatTextView creatingTitle;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout keyboardBackground;

  @NonNull
  public final ConstraintLayout keyboardEnabledView;

  @NonNull
  public final AppCompatTextView liveConfigNoticeLabel;

  @NonNull
  public final ConstraintLayout liveConfigNoticeLayout;

  @NonNull
  public final AppCompatTextView liveConfigPermissionLabel;

  @NonNull
  public final ConstraintLayout liveConfigPermissionLayout;

  @NonNull
  public final AppCompatTextView liveConfigSettingsLabel;

  /**
   * Unlike the other liveConfig layouts this is a FrameLayout, so code that treats them all as
   * ConstraintLayout must leave this one out.
   */
  @NonNull
  public final FrameLayout liveConfigSettingsLayout;

  @NonNull
  public final AppCompatTextView liveConfigTitleLabel;

  /**
   * Typed as ThreeStatesConstraintLayout rather than a plain ConstraintLayout, so that class's own
   * methods are callable without a cast.
   */
  @NonNull
  public final ThreeStatesConstraintLayout liveConfigTitleLayout;

  @NonNull
  public final ComposeView liveStreamViewerScreen;

  /**
   * localVideoViewContainer and localVideoViewContainerCopyFrame are two separate FrameLayouts;
   * each field refers only to its own view, so content added to one is not reachable through the
   * other.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout localVideoViewContainerCopyFrame;

  /**
   * No listener joins this input to sendMessageButton here; any wiring between the two is attached
   * to these views from outside this class.
   */
  @NonNull
  public final AppCompatEditText messageInputEditText;

  @NonNull
  public final MaterialButton optionsBeautyFilterToggleButton;

  /**
   * Unlike the MaterialButton options around it, this is a ComposeView, so its look and clicks
   * come from the Compose content set on it rather than from button attributes; the same holds for
   * optionsCustomChatBtn.
   */
  @NonNull
  public final ComposeView optionsCameraFlipBtn;

  @NonNull
  public final MaterialButton optionsCameraToggleButton;

  @NonNull
  public final ComposeView optionsCustomChatBtn;

  @NonNull
  public final MaterialButton optionsMicToggleButton;

  @NonNull
  public final MaterialButton optionsNoticeEditButton;

  @NonNull
  public final MaterialButton optionsPermissionButton;

  @NonNull
  public final MaterialButton optionsShareButton;

  @NonNull
  public final MaterialButton optionsSwitchCameraButton;

  @NonNull
  public final MaterialButton optionsTranslationButton;

  @NonNull
  public final MaterialButton sendMessageButton;

  @NonNull
  public final ConstraintLayout stateLayoutContainer;

  @Bindable
  public LiveCastViewModel mViewModel;

  /**
   * Arguments after _localFieldCount follow the field order exactly; many share a type, so
   * swapping two would still compile yet point a field at the wrong view. _localFieldCount goes to
   * the ViewDataBinding constructor unchanged.
   */
  public ActivityLiveCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImageConfigPreviewImageView,
      AppCompatImageView backgroundImageView, MaterialButton bgConfigCloseButton,
      MaterialButton bgConfigDeleteButton, ConstraintLayout bgConfigLayout,
      MaterialButton bgConfigUpdateButton, LiveCallFilterBottomSheetBinding bottomSheet,
      ConstraintLayout broadcastingLayout, ConstraintLayout broadcastingOptions,
      ConstraintLayout broadcastingOptionsContainer, ConstraintLayout cameraOffLayout,
      AppCompatImageView cameraOffProfileImage, ConstraintLayout clBackground,
      ConstraintLayout closedLayout, MaterialButton closedLayoutCloseButton,
      ConstraintLayout closingLayout, MaterialButton closingLayoutCancelButton,
      MaterialButton closingLayoutCloseButton, ComposeView composeViewModal,
      ComposeView composeViewScreen, ComposeView composeViewToast, ConstraintLayout configLayout,
      MaterialButton configLayoutBackgroundImageConfigButton,
      AppCompatImageView configLayoutBackgroundImageConfigButtonIcon,
      MaterialButton configLayoutBeautyFilterToggleButton,
      AppCompatImageView configLayoutBeautyFilterToggleButtonIcon,
      AppCompatTextView configLayoutBeautyFilterToggleButtonLabel,
      AppCompatTextView configLayoutBgConfigButtonLabel,
      MaterialButton configLayoutCameraSwitchButton,
      AppCompatImageView configLayoutCameraSwitchButtonIcon,
      AppCompatTextView configLayoutCameraSwitchButtonLabel,
      MaterialButton configLayoutCameraToggleButton,
      AppCompatImageView configLayoutCameraToggleButtonIcon,
      AppCompatTextView configLayoutCameraToggleButtonLabel,
      MaterialButton configLayoutCloseButton, MaterialButton configLayoutLiveCreateButton,
      AppCompatEditText configLayoutLiveTitleEditText,
      AppCompatImageView configLayoutLiveTitleInputIcon,
      AppCompatImageView configLayoutMembershipConfigArrow,
      MaterialButton configLayoutMembershipConfigButton,
      AppCompatImageView configLayoutMembershipConfigIcon,
      MaterialButton configLayoutNoticeConfigButton,
      AppCompatTextView configLayoutNoticeConfigText,
      AppCompatImageView configLayoutNoticeInputIcon, ConstraintLayout creatingLayout,
      AppCompatTextView creatingTitle, ConstraintLayout inputLayout,
      FrameLayout keyboardBackground, ConstraintLayout keyboardEnabledView,
      AppCompatTextView liveConfigNoticeLabel, ConstraintLayout liveConfigNoticeLayout,
      AppCompatTextView liveConfigPermissionLabel, ConstraintLayout liveConfigPermissionLayout,
      AppCompatTextView liveConfigSettingsLabel, FrameLayout liveConfigSettingsLayout,
      AppCompatTextView liveConfigTitleLabel, ThreeStatesConstraintLayout liveConfigTitleLayout,
      ComposeView liveStreamViewerScreen, FrameLayout localVideoViewContainer,
      FrameLayout localVideoViewContainerCopyFrame, AppCompatEditText messageInputEditText,
      MaterialButton optionsBeautyFilterToggleButton, ComposeView optionsCameraFlipBtn,
      MaterialButton optionsCameraToggleButton, ComposeView optionsCustomChatBtn,
      MaterialButton optionsMicToggleButton, MaterialButton optionsNoticeEditButton,
      MaterialButton optionsPermissionButton, MaterialButton optionsShareButton,
      MaterialButton optionsSwitchCameraButton, MaterialButton optionsTranslationButton,
      MaterialButton sendMessageButton, ConstraintLayout stateLayoutContainer) {
    // The superclass is set up before any field is stored, as Java requires; until the assignments
    // below run, every view field is still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageConfigPreviewImageView = backgroundImageConfigPreviewImageView;
    this.backgroundImageView = backgroundImageView;
    this.bgConfigCloseButton = bgConfigCloseButton;
    this.bgConfigDeleteButton = bgConfigDeleteButton;
    this.bgConfigLayout = bgConfigLayout;
    this.bgConfigUpdateButton = bgConfigUpdateButton;
    this.bottomSheet = bottomSheet;
    this.broadcastingLayout = broadcastingLayout;
    this.broadcastingOptions = broadcastingOptions;
    this.broadcastingOptionsContainer = broadcastingOptionsContainer;
    this.cameraOffLayout = cameraOffLayout;
    this.cameraOffProfileImage = cameraOffProfileImage;
    this.clBackground = clBackground;
    this.closedLayout = closedLayout;
    this.closedLayoutCloseButton = closedLayoutCloseButton;
    this.closingLayout = closingLayout;
    this.closingLayoutCancelButton = closingLayoutCancelButton;
    this.closingLayoutCloseButton = closingLayoutCloseButton;
    this.composeViewModal = composeViewModal;
    this.composeViewScreen = composeViewScreen;
    this.composeViewToast = composeViewToast;
    this.configLayout = configLayout;
    this.configLayoutBackgroundImageConfigButton = configLayoutBackgroundImageConfigButton;
    this.configLayoutBackgroundImageConfigButtonIcon = configLayoutBackgroundImageConfigButtonIcon;
    this.configLayoutBeautyFilterToggleButton = configLayoutBeautyFilterToggleButton;
    this.configLayoutBeautyFilterToggleButtonIcon = configLayoutBeautyFilterToggleButtonIcon;
    this.configLayoutBeautyFilterToggleButtonLabel = configLayoutBeautyFilterToggleButtonLabel;
    this.configLayoutBgConfigButtonLabel = configLayoutBgConfigButtonLabel;
    this.configLayoutCameraSwitchButton = configLayoutCameraSwitchButton;
    this.configLayoutCameraSwitchButtonIcon = configLayoutCameraSwitchButtonIcon;
    this.configLayoutCameraSwitchButtonLabel = configLayoutCameraSwitchButtonLabel;
    this.configLayoutCameraToggleButton = configLayoutCameraToggleButton;
    this.configLayoutCameraToggleButtonIcon = configLayoutCameraToggleButtonIcon;
    this.configLayoutCameraToggleButtonLabel = configLayoutCameraToggleButtonLabel;
    this.configLayoutCloseButton = configLayoutCloseButton;
    this.configLayoutLiveCreateButton = configLayoutLiveCreateButton;
    this.configLayoutLiveTitleEditText = configLayoutLiveTitleEditText;
    this.configLayoutLiveTitleInputIcon = configLayoutLiveTitleInputIcon;
    this.configLayoutMembershipConfigArrow = configLayoutMembershipConfigArrow;
    this.configLayoutMembershipConfigButton = configLayoutMembershipConfigButton;
    this.configLayoutMembershipConfigIcon = configLayoutMembershipConfigIcon;
    this.configLayoutNoticeConfigButton = configLayoutNoticeConfigButton;
    this.configLayoutNoticeConfigText = configLayoutNoticeConfigText;
    this.configLayoutNoticeInputIcon = configLayoutNoticeInputIcon;
    this.creatingLayout = creatingLayout;
    this.creatingTitle = creatingTitle;
    this.inputLayout = inputLayout;
    this.keyboardBackground = keyboardBackground;
    this.keyboardEnabledView = keyboardEnabledView;
    this.liveConfigNoticeLabel = liveConfigNoticeLabel;
    this.liveConfigNoticeLayout = liveConfigNoticeLayout;
    this.liveConfigPermissionLabel = liveConfigPermissionLabel;
    this.liveConfigPermissionLayout = liveConfigPermissionLayout;
    this.liveConfigSettingsLabel = liveConfigSettingsLabel;
    this.liveConfigSettingsLayout = liveConfigSettingsLayout;
    this.liveConfigTitleLabel = liveConfigTitleLabel;
    this.liveConfigTitleLayout = liveConfigTitleLayout;
    this.liveStreamViewerScreen = liveStreamViewerScreen;
    this.localVideoViewContainer = localVideoViewContainer;
    this.localVideoViewContainerCopyFrame = localVideoViewContainerCopyFrame;
    this.messageInputEditText = messageInputEditText;
    this.optionsBeautyFilterToggleButton = optionsBeautyFilterToggleButton;
    this.optionsCameraFlipBtn = optionsCameraFlipBtn;
    this.optionsCameraToggleButton = optionsCameraToggleButton;
    this.optionsCustomChatBtn = optionsCustomChatBtn;
    this.optionsMicToggleButton = optionsMicToggleButton;
    this.optionsNoticeEditButton = optionsNoticeEditButton;
    this.optionsPermissionButton = optionsPermissionButton;
    this.optionsShareButton = optionsShareButton;
    this.optionsSwitchCameraButton = optionsSwitchCameraButton;
    this.optionsTranslationButton = optionsTranslationButton;
    this.sendMessageButton = sendMessageButton;
    this.stateLayoutContainer = stateLayoutContainer;
  }

  /**
   * Accepts null; getViewModel then returns whatever the implementation stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable LiveCastViewModel viewModel);

  @Nullable
  public LiveCastViewModel getViewModel() {
    // Reads the field directly, so it is null until something assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument form, inflates with no parent and
    // no attachment; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_live_cast and builds its binding; the result is typed as
    // this class, which holds only if the layout is mapped to a subclass of it.
    return ViewDataBinding.<ActivityLiveCastBinding>inflateInternal(inflater, R.layout.activity_live_cast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout parameters from one until it is attached.
    return ViewDataBinding.<ActivityLiveCastBinding>inflateInternal(inflater, R.layout.activity_live_cast, null, false, component);
  }

  public static ActivityLiveCastBinding bind(@NonNull View view) {
    // For a tree that is already inflated; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_live_cast.
    return (ActivityLiveCastBinding)bind(component, view, R.layout.activity_live_cast);
  }
}
