/*
 * Data-binding implementation of activity_video_calling (the one-to-one video call screen).
 * mapBindings collects the id'd views into one array and the constructor hands them to
 * ActivityVideoCallingBinding in its parameter order; the included filter bottom sheet is a plain
 * view binding, bound from its root view when present, and the fee notice inside llPriceDesc is
 * the untagged-id view binding_90. setUiState stores the screen state; executeBindings observes
 * its StateFlows (each under its own local field id, collected with the lifecycle owner through
 * ViewDataBindingKtx) and binds: the visibilities of the black cover, wait video, connected
 * layout, loading layer, wait status group, camera-off cover groups, small video card, red and
 * green button groups, price description, send-heart button (hasBasePrice) and heart choice
 * layer; the creator-only earned golds and notice edit button (isCeleb); the wait status,
 * camera-off, timer, earned golds and notice texts, the notice's fold; the other's name and
 * profile images (profileUrl), the full-screen profile image (rectangleProfileUrl) and the fee
 * notice (feeNotice); the audio, camera, remote video and speaker toggles' selected state; the
 * selected heart count and the four heart choices. Clicks go to the state's helpers: the red
 * button through redBtnAction, green accepts, Exit ends the call, report, notice toggle and edit,
 * the control bar's toggles, camera switch, filter, send heart, the heart count (opens the
 * choice layer), a choice, purchase hearts and the small video card (swaps the videos).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import com.google.android.material.card.MaterialCardView;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.api.model.videoCall.SessionData;
import to.valreza.android.model.Profile;
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState;
import to.valreza.android.ui.videoCalling.VideoCallingBindingAdaptersKt;

/**
 * The dirty-bit scheme gives one bit per observed flow, with bits 0 to 28 matching the local field
 * ids below. A further bit, STATE (bit 29), is set by invalidateAll and setUiState, and it makes
 * every block in executeBindings run.
 */
public class ActivityVideoCallingBindingImpl extends ActivityVideoCallingBinding {

  /**
   * No included layouts are declared to mapBindings. The bottom sheet include is found instead
   * through its id in sViewsWithIds at slot 2, and the constructor wraps it with bindView.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its fixed slot in the bindings array, slots 1 to 89. Slot 0, the root,
   * and slot 90, the fee notice, are not listed here; mapBindings fills them from the layout's
   * binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the index of the cast for that view in the constructor's
    // super call. Moving one without the other hands a view of the wrong type to the superclass.
    sViewsWithIds.put(R.id.blackCover, 1);
    sViewsWithIds.put(R.id.bottom_sheet, 2);
    sViewsWithIds.put(R.id.buttonAudio, 3);
    sViewsWithIds.put(R.id.buttonCamera, 4);
    sViewsWithIds.put(R.id.buttonExit, 5);
    sViewsWithIds.put(R.id.buttonFilter, 6);
    sViewsWithIds.put(R.id.buttonGreen, 7);
    sViewsWithIds.put(R.id.buttonGreenGroup, 8);
    sViewsWithIds.put(R.id.buttonGuide, 9);
    sViewsWithIds.put(R.id.buttonRed, 10);
    sViewsWithIds.put(R.id.buttonRedGroup, 11);
    sViewsWithIds.put(R.id.buttonRemoteVideo, 12);
    sViewsWithIds.put(R.id.buttonReport, 13);
    sViewsWithIds.put(R.id.buttonSendHeart, 14);
    sViewsWithIds.put(R.id.buttonSpeaker, 15);
    sViewsWithIds.put(R.id.clDonation, 16);
    sViewsWithIds.put(R.id.clDonationBtn, 17);
    sViewsWithIds.put(R.id.clRoot, 18);
    sViewsWithIds.put(R.id.composeViewPrepare, 19);
    sViewsWithIds.put(R.id.composeViewToast, 20);
    sViewsWithIds.put(R.id.connectedLayout, 21);
    sViewsWithIds.put(R.id.coordinatorLayout, 22);
    sViewsWithIds.put(R.id.fullScreenCelebProfileImage, 23);
    sViewsWithIds.put(R.id.fullScreenCelebProfileImageBlackCover, 24);
    sViewsWithIds.put(R.id.heartInfoLayout, 25);
    sViewsWithIds.put(R.id.iconRemoteVideoOff, 26);
    sViewsWithIds.put(R.id.ivProfileAudioCall, 27);
    sViewsWithIds.put(R.id.layerSelectHeartsToSend, 28);
    sViewsWithIds.put(R.id.llPriceDesc, 29);
    sViewsWithIds.put(R.id.loading, 30);
    sViewsWithIds.put(R.id.mainCameraOffCoverGroup, 31);
    sViewsWithIds.put(R.id.mainVideoView, 32);
    sViewsWithIds.put(R.id.mainVideoViewWrapper, 33);
    sViewsWithIds.put(R.id.noticeEditButton, 34);
    sViewsWithIds.put(R.id.noticeLayer, 35);
    sViewsWithIds.put(R.id.noticeLayout, 36);
    sViewsWithIds.put(R.id.noticeText, 37);
    sViewsWithIds.put(R.id.noticeToggleButton, 38);
    sViewsWithIds.put(R.id.noticeToggleButtonArrowIcon, 39);
    sViewsWithIds.put(R.id.noticeToggleButtonIcon, 40);
    sViewsWithIds.put(R.id.otherName, 41);
    sViewsWithIds.put(R.id.otherNameSmall, 42);
    sViewsWithIds.put(R.id.otherProfileImage, 43);
    sViewsWithIds.put(R.id.otherProfileImageSmall, 44);
    sViewsWithIds.put(R.id.purchaseHeartsButton, 45);
    sViewsWithIds.put(R.id.rootLayout, 46);
    sViewsWithIds.put(R.id.selectHeartsToSend1, 47);
    sViewsWithIds.put(R.id.selectHeartsToSend2, 48);
    sViewsWithIds.put(R.id.selectHeartsToSend3, 49);
    sViewsWithIds.put(R.id.selectHeartsToSend4, 50);
    sViewsWithIds.put(R.id.sendHeartsGroup, 51);
    sViewsWithIds.put(R.id.sendingHearts1, 52);
    sViewsWithIds.put(R.id.sendingHearts10, 53);
    sViewsWithIds.put(R.id.sendingHearts2, 54);
    sViewsWithIds.put(R.id.sendingHearts3, 55);
    sViewsWithIds.put(R.id.sendingHearts4, 56);
    sViewsWithIds.put(R.id.sendingHearts5, 57);
    sViewsWithIds.put(R.id.sendingHearts6, 58);
    sViewsWithIds.put(R.id.sendingHearts7, 59);
    sViewsWithIds.put(R.id.sendingHearts8, 60);
    sViewsWithIds.put(R.id.sendingHearts9, 61);
    sViewsWithIds.put(R.id.shadeScreen, 62);
    sViewsWithIds.put(R.id.subCameraOffCoverGroup, 63);
    sViewsWithIds.put(R.id.subScreenCelebProfileImage, 64);
    sViewsWithIds.put(R.id.subVideoView, 65);
    sViewsWithIds.put(R.id.subVideoViewClickArea, 66);
    sViewsWithIds.put(R.id.subVideoViewGroup, 67);
    sViewsWithIds.put(R.id.subVideoViewWrapper, 68);
    sViewsWithIds.put(R.id.switchCameraButton, 69);
    sViewsWithIds.put(R.id.textCameraOff, 70);
    sViewsWithIds.put(R.id.textEarnedGolds, 71);
    sViewsWithIds.put(R.id.textSendHearts, 72);
    sViewsWithIds.put(R.id.textSentHearts1, 73);
    sViewsWithIds.put(R.id.textSentHearts10, 74);
    sViewsWithIds.put(R.id.textSentHearts2, 75);
    sViewsWithIds.put(R.id.textSentHearts3, 76);
    sViewsWithIds.put(R.id.textSentHearts4, 77);
    sViewsWithIds.put(R.id.textSentHearts5, 78);
    sViewsWithIds.put(R.id.textSentHearts6, 79);
    sViewsWithIds.put(R.id.textSentHearts7, 80);
    sViewsWithIds.put(R.id.textSentHearts8, 81);
    sViewsWithIds.put(R.id.textSentHearts9, 82);
    sViewsWithIds.put(R.id.textVideoChatTimer, 83);
    sViewsWithIds.put(R.id.textWaitStatus, 84);
    sViewsWithIds.put(R.id.tvNickNameAudioCall, 85);
    sViewsWithIds.put(R.id.waitImageView, 86);
    sViewsWithIds.put(R.id.waitImageViewBlackCover, 87);
    sViewsWithIds.put(R.id.waitStatusGroup, 88);
    sViewsWithIds.put(R.id.waitVideoView, 89);
  }

  // Local field ids of the observed StateFlows; each flags its own bit, STATE all of them.
  private static final int BLACK_COVER = 0;
  private static final int WAIT_VIDEO = 1;
  private static final int CONNECTED = 2;
  private static final int LOADING = 3;
  private static final int WAIT_STATUS_GROUP = 4;
  private static final int MAIN_CAMERA_OFF = 5;
  private static final int SUB_CAMERA_OFF = 6;
  private static final int SUB_VIDEO = 7;
  private static final int RED_GROUP = 8;
  private static final int GREEN_GROUP = 9;
  private static final int PRICE_DESC = 10;
  private static final int BASE_PRICE = 11;
  private static final int HEART_LAYER = 12;
  private static final int CELEB = 13;
  private static final int WAIT_STATUS = 14;
  private static final int CAMERA_OFF_TEXT = 15;
  private static final int TIMER = 16;
  private static final int EARNED_GOLDS = 17;
  private static final int NOTICE = 18;
  private static final int NOTICE_FOLDED = 19;
  private static final int OTHER_PROFILE = 20;
  private static final int FULL_SCREEN_IMAGE = 21;
  private static final int SESSION = 22;
  private static final int AUDIO = 23;
  private static final int LOCAL_CAMERA = 24;
  private static final int REMOTE_CAMERA = 25;
  private static final int SPEAKER = 26;
  private static final int HEART_COUNT = 27;
  private static final int HEART_CHOICES = 28;
  /**
   * This value is passed to super as the number of local fields. It is also the bit position of
   * STATE, and onFieldChange rejects any id at or above it, so every new flow id must stay below
   * it.
   */
  private static final int FIELD_COUNT = 29;
  /**
   * This is 1L << 29, which is 0x20000000. It is one bit above the 29 field bits, so the dirty
   * flags use 30 of the long's 64 bits.
   */
  private static final long STATE = 1L << FIELD_COUNT;

  /**
   * The root FrameLayout, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout mboundView0;

  // The fee notice in llPriceDesc.
  @NonNull
  public final TextView mboundView90;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces the value with STATE.
   */
  public long mDirtyFlags = -1L;

  public ActivityVideoCallingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 91 slots: 0 is the root, 1 to 89 are the id'd views listed in
    // sViewsWithIds, and 90 is the fee notice.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
  }

  public ActivityVideoCallingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order. Slot 2 can be null when the
    // layout has no bottom sheet, and then the bottom sheet binding is null instead of throwing.
    super(bindingComponent, root, FIELD_COUNT,
        (View) bindings[1],
        bindings[2] != null ? LiveCallFilterBottomSheetBinding.bindView((View) bindings[2]) : null,
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (MaterialCardView) bindings[6],
        (ImageButton) bindings[7],
        (Group) bindings[8],
        (Guideline) bindings[9],
        (ImageButton) bindings[10],
        (Group) bindings[11],
        (ImageView) bindings[12],
        (ImageView) bindings[13],
        (ImageView) bindings[14],
        (ImageView) bindings[15],
        (ConstraintLayout) bindings[16],
        (ConstraintLayout) bindings[17],
        (ConstraintLayout) bindings[18],
        (ComposeView) bindings[19],
        (ComposeView) bindings[20],
        (ConstraintLayout) bindings[21],
        (CoordinatorLayout) bindings[22],
        (ImageView) bindings[23],
        (View) bindings[24],
        (ConstraintLayout) bindings[25],
        (ImageView) bindings[26],
        (ImageView) bindings[27],
        (ConstraintLayout) bindings[28],
        (LinearLayout) bindings[29],
        (ConstraintLayout) bindings[30],
        (Group) bindings[31],
        (FrameLayout) bindings[32],
        (RelativeLayout) bindings[33],
        (ImageButton) bindings[34],
        (ConstraintLayout) bindings[35],
        (ConstraintLayout) bindings[36],
        (TextView) bindings[37],
        (Button) bindings[38],
        (ImageView) bindings[39],
        (ImageView) bindings[40],
        (TextView) bindings[41],
        (TextView) bindings[42],
        (ImageView) bindings[43],
        (ImageView) bindings[44],
        (Button) bindings[45],
        (ConstraintLayout) bindings[46],
        (TextView) bindings[47],
        (TextView) bindings[48],
        (TextView) bindings[49],
        (TextView) bindings[50],
        (Group) bindings[51],
        (ImageView) bindings[52],
        (ImageView) bindings[53],
        (ImageView) bindings[54],
        (ImageView) bindings[55],
        (ImageView) bindings[56],
        (ImageView) bindings[57],
        (ImageView) bindings[58],
        (ImageView) bindings[59],
        (ImageView) bindings[60],
        (ImageView) bindings[61],
        (View) bindings[62],
        (Group) bindings[63],
        (ImageView) bindings[64],
        (FrameLayout) bindings[65],
        (View) bindings[66],
        (MaterialCardView) bindings[67],
        (RelativeLayout) bindings[68],
        (ImageView) bindings[69],
        (TextView) bindings[70],
        (TextView) bindings[71],
        (TextView) bindings[72],
        (TextView) bindings[73],
        (TextView) bindings[74],
        (TextView) bindings[75],
        (TextView) bindings[76],
        (TextView) bindings[77],
        (TextView) bindings[78],
        (TextView) bindings[79],
        (TextView) bindings[80],
        (TextView) bindings[81],
        (TextView) bindings[82],
        (TextView) bindings[83],
        (TextView) bindings[84],
        (TextView) bindings[85],
        (ImageView) bindings[86],
        (View) bindings[87],
        (Group) bindings[88],
        (FrameLayout) bindings[89]);
    // Clears the tags that mapBindings used to find the root and the fee notice.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView90 = (TextView) bindings[90];
    this.mboundView90.setTag(null);
    // Tags the root with this binding so the binding can be looked up again from its root view.
    setRootTag(root);
    // Schedules the first full bind. The lambdas and heart choices are only set when a pass sees
    // STATE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Every dirty() mask and the listener block test STATE, so this one
      // bit makes every flow be re-read and every listener be set again.
      mDirtyFlags = STATE;
    }
    // Schedules executeBindings to run on the next frame.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit is set, including the initial -1 before the first
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 45 is accepted, the same id setUiState passes to notifyPropertyChanged. Any other id
    // returns false.
    if (45 == variableId) {
      setUiState((VideoCallingScreenUiState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(@Nullable VideoCallingScreenUiState uiState) {
    // The field is stored before the flag is raised, so the pass that the flag triggers reads the
    // new state.
    this.uiState = uiState;
    synchronized(this) {
      // ORs in STATE. The next pass re-registers all 29 flows against the new state and points
      // every click listener at it.
      mDirtyFlags |= STATE;
    }
    // Notifies property observers of this binding that variable 45 changed.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0 counts as a change. For example, a TIMER emission arrives with localFieldId
    // 16 and sets 0x10000, so the next pass rewrites only the timer text. Returning true lets the
    // base class schedule that pass.
    if (fieldId == 0 && localFieldId < FIELD_COUNT) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears the bits in one locked step. A change arriving during this pass then
      // sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The lambdas capture this local copy of the state. They keep calling the state held at the
    // time of the last STATE pass until a later STATE pass replaces them.
    final VideoCallingScreenUiState state = uiState;
    boolean all = (dirtyFlags & STATE) != 0;
    // Listeners and the heart choice texts are set only on a STATE pass and only when a state is
    // present.
    if (all && state != null) {
      // The red button's behaviour is left to the adapter, which receives the whole state.
      VideoCallingBindingAdaptersKt.setRedButtonAction(buttonRed, state);
      buttonGreen.setOnClickListener(v -> state.sendReceivingAcceptIntent());
      buttonExit.setOnClickListener(v -> state.sendExplicitExitIntent());
      buttonReport.setOnClickListener(v -> state.sendReportEvent());
      noticeToggleButton.setOnClickListener(v -> state.sendNoticeTouchIntent());
      noticeEditButton.setOnClickListener(v -> state.sendNoticeEditEvent());
      buttonAudio.setOnClickListener(v -> state.sendToggleMuteSettingIntent());
      buttonCamera.setOnClickListener(v -> state.sendToggleLocalCameraIntent());
      buttonSpeaker.setOnClickListener(v -> state.sendToggleSpeakerPhoneSettingIntent());
      switchCameraButton.setOnClickListener(v -> state.sendMyCameraSwitchEvent());
      buttonRemoteVideo.setOnClickListener(v -> state.sendToggleRemoteCameraIntent());
      buttonFilter.setOnClickListener(v -> state.sendFilterPanelOpenIntent());
      buttonSendHeart.setOnClickListener(v -> state.sendDonationIntent());
      textSendHearts.setOnClickListener(v -> state.sendToggleHeartSettingLayerIntent());
      purchaseHeartsButton.setOnClickListener(v -> state.sendHeartInSufficientEventByBtn());
      subVideoViewClickArea.setOnClickListener(v -> state.sendSwitchCameraScreenIntent());
      TextView[] choices = {selectHeartsToSend1, selectHeartsToSend2, selectHeartsToSend3, selectHeartsToSend4};
      List<Integer> hearts = state.defaultDonationHearts();
      // The loop stops at the shorter of the four views and the list. With three entries, the
      // fourth choice keeps its layout text and has no listener set here. With six entries, only
      // the first four are used.
      for (int i = 0; i < choices.length && i < hearts.size(); i++) {
        // Each listener captures its own count, so tapping choice i sends the number shown on
        // choice i.
        final int count = hearts.get(i);
        choices[i].setText(String.valueOf(count));
        choices[i].setOnClickListener(v -> state.sendSelectHeartsToSendIntentIntent(count));
      }
    }
    // Each block below runs when its own bit or STATE is set. observe re-registers the flow under
    // the same id before reading it, so the flow's later emissions set this same bit.
    if (dirty(dirtyFlags, BLACK_COVER)) {
      // With no state, observe gets null, drops any earlier registration and returns null, and
      // show then hides the view.
      show(blackCover, observe(BLACK_COVER, state != null ? state.isVisibleBlackCover() : null));
    }
    if (dirty(dirtyFlags, WAIT_VIDEO)) {
      show(waitVideoView, observe(WAIT_VIDEO, state != null ? state.isVisibleWaitVideoView() : null));
    }
    if (dirty(dirtyFlags, CONNECTED)) {
      show(connectedLayout, observe(CONNECTED, state != null ? state.isVisibleConnectedLayout() : null));
    }
    if (dirty(dirtyFlags, LOADING)) {
      show(loading, observe(LOADING, state != null ? state.isVisibleLoading() : null));
    }
    if (dirty(dirtyFlags, WAIT_STATUS_GROUP)) {
      show(waitStatusGroup, observe(WAIT_STATUS_GROUP, state != null ? state.isVisibleWaitStatusGroup() : null));
    }
    if (dirty(dirtyFlags, MAIN_CAMERA_OFF)) {
      show(mainCameraOffCoverGroup, observe(MAIN_CAMERA_OFF, state != null ? state.isVisibleMainCameraOffCoverGroup() : null));
    }
    if (dirty(dirtyFlags, SUB_CAMERA_OFF)) {
      // The sub cover lies in the small video card, outside the group's ConstraintLayout.
      Object visible = observe(SUB_CAMERA_OFF, state != null ? state.isVisibleSubCameraOffCoverGroup() : null);
      show(subCameraOffCoverGroup, visible);
      show(subScreenCelebProfileImage, visible);
    }
    if (dirty(dirtyFlags, SUB_VIDEO)) {
      show(subVideoViewGroup, observe(SUB_VIDEO, state != null ? state.isVisibleSubVideoViewGroup() : null));
    }
    if (dirty(dirtyFlags, RED_GROUP)) {
      show(buttonRedGroup, observe(RED_GROUP, state != null ? state.isVisibleButtonRedGroup() : null));
    }
    if (dirty(dirtyFlags, GREEN_GROUP)) {
      show(buttonGreenGroup, observe(GREEN_GROUP, state != null ? state.isVisibleButtonGreenGroup() : null));
    }
    if (dirty(dirtyFlags, PRICE_DESC)) {
      show(llPriceDesc, observe(PRICE_DESC, state != null ? state.isVisibleDescVideoChatPrice() : null));
    }
    if (dirty(dirtyFlags, BASE_PRICE)) {
      // The donation button area is shown only when hasBasePrice holds true.
      show(clDonationBtn, observe(BASE_PRICE, state != null ? state.getHasBasePrice() : null));
    }
    if (dirty(dirtyFlags, HEART_LAYER)) {
      show(layerSelectHeartsToSend, observe(HEART_LAYER, state != null ? state.isHeartSettingLayerOpen() : null));
    }
    if (dirty(dirtyFlags, CELEB)) {
      // One observed value drives both the earned golds layout and the notice edit button, so they
      // appear and disappear together.
      Object celeb = observe(CELEB, state != null ? state.isCeleb() : null);
      show(heartInfoLayout, celeb);
      show(noticeEditButton, celeb);
    }
    if (dirty(dirtyFlags, WAIT_STATUS)) {
      // The text helper turns null into an empty string and any other value into its toString.
      textWaitStatus.setText(text(observe(WAIT_STATUS, state != null ? state.getTextWaitStatus() : null)));
    }
    if (dirty(dirtyFlags, CAMERA_OFF_TEXT)) {
      textCameraOff.setText(text(observe(CAMERA_OFF_TEXT, state != null ? state.getTextCameraOff() : null)));
    }
    if (dirty(dirtyFlags, TIMER)) {
      textVideoChatTimer.setText(text(observe(TIMER, state != null ? state.getConnectedTimeFormatted() : null)));
    }
    if (dirty(dirtyFlags, EARNED_GOLDS)) {
      textEarnedGolds.setText(text(observe(EARNED_GOLDS, state != null ? state.getTextEarnedGolds() : null)));
    }
    if (dirty(dirtyFlags, NOTICE)) {
      noticeText.setText(text(observe(NOTICE, state != null ? state.getNoticeText() : null)));
    }
    if (dirty(dirtyFlags, NOTICE_FOLDED)) {
      boolean folded = Boolean.TRUE.equals(observe(NOTICE_FOLDED, state != null ? state.isNoticeFolded() : null));
      // A true value folds the notice to one line. False, null or no state lifts the limit to
      // Integer.MAX_VALUE lines.
      noticeText.setMaxLines(folded ? 1 : Integer.MAX_VALUE);
    }
    if (dirty(dirtyFlags, OTHER_PROFILE)) {
      // With no profile, all three name views get an empty string and all three image adapters get
      // a null url. Otherwise the same name and url go to the large, small and audio-call views.
      Profile other = (Profile) observe(OTHER_PROFILE, state != null ? state.getOtherProfile() : null);
      String name = other != null ? other.getDisplayName() : "";
      String url = other != null ? other.getProfileUrl() : null;
      otherName.setText(name);
      otherNameSmall.setText(name);
      tvNickNameAudioCall.setText(name);
      VideoCallingBindingAdaptersKt.setProfileImage(otherProfileImage, url);
      VideoCallingBindingAdaptersKt.setProfileImage(otherProfileImageSmall, url);
      VideoCallingBindingAdaptersKt.setProfileImage(ivProfileAudioCall, url);
    }
    if (dirty(dirtyFlags, FULL_SCREEN_IMAGE)) {
      String url = (String) observe(FULL_SCREEN_IMAGE, state != null ? state.getFullScreenCelebProfileImage() : null);
      // The url, which may be null, is passed straight to the rectangle image adapter.
      VideoCallingBindingAdaptersKt.setRectangleProfileImage(fullScreenCelebProfileImage, url);
    }
    if (dirty(dirtyFlags, SESSION)) {
      // The session data, null included, is passed as is to the adapter that writes the fee
      // notice.
      VideoCallingBindingAdaptersKt.setFeeNotice(mboundView90,
          (SessionData) observe(SESSION, state != null ? state.getSessionData() : null));
    }
    if (dirty(dirtyFlags, AUDIO)) {
      // A toggle is selected only when its flow holds Boolean.TRUE. False, null or a missing flow
      // leaves it unselected; the same holds for the three toggles below.
      buttonAudio.setSelected(Boolean.TRUE.equals(observe(AUDIO, state != null ? state.getAudioEnabled() : null)));
    }
    if (dirty(dirtyFlags, LOCAL_CAMERA)) {
      buttonCamera.setSelected(Boolean.TRUE.equals(observe(LOCAL_CAMERA, state != null ? state.getLocalCameraEnabled() : null)));
    }
    if (dirty(dirtyFlags, REMOTE_CAMERA)) {
      buttonRemoteVideo.setSelected(Boolean.TRUE.equals(observe(REMOTE_CAMERA, state != null ? state.getRemoteCameraEnabled() : null)));
    }
    if (dirty(dirtyFlags, SPEAKER)) {
      buttonSpeaker.setSelected(Boolean.TRUE.equals(observe(SPEAKER, state != null ? state.getSpeakerEnabled() : null)));
    }
    if (dirty(dirtyFlags, HEART_COUNT)) {
      Object count = observe(HEART_COUNT, state != null ? state.getSelectedHeartCount() : null);
      // A count of 5 shows "5". A null count or no state shows an empty string.
      textSendHearts.setText(count != null ? String.valueOf(count) : "");
    }
    if (dirty(dirtyFlags, HEART_CHOICES)) {
      Map<?, ?> chosen = (Map<?, ?>) observe(HEART_CHOICES, state != null ? state.getHeartsToSend() : null);
      TextView[] choices = {selectHeartsToSend1, selectHeartsToSend2, selectHeartsToSend3, selectHeartsToSend4};
      // The default list is read directly, not observed, so a change to it shows up here only when
      // the heart choice flow emits or STATE is set.
      List<Integer> hearts = state != null ? state.defaultDonationHearts() : null;
      for (int i = 0; hearts != null && i < choices.length && i < hearts.size(); i++) {
        // Choice i is selected when the map maps the list's i-th count to Boolean.TRUE. For
        // example, if the second entry is 50 and the map holds 50 to true, the second choice is
        // selected. A missing key or a null map leaves the choice unselected.
        choices[i].setSelected(chosen != null && Boolean.TRUE.equals(chosen.get(hearts.get(i))));
      }
    }
  }

  /** Whether the field's own bit or the state's is set. */
  private static boolean dirty(long dirtyFlags, int localFieldId) {
    // For TIMER (id 16), the mask is 0x10000 | 0x20000000, so either a timer emission or a full
    // rebind passes this test.
    return (dirtyFlags & ((1L << localFieldId) | STATE)) != 0;
  }

  /** Moves the field's collector to the flow (none for null) and returns the flow's value. */
  private Object observe(int localFieldId, @Nullable StateFlow<?> flow) {
    // Registering under localFieldId ties the flow's emissions to onFieldChange with that id. A
    // null flow removes whatever was registered under the id before.
    ViewDataBindingKtx.updateStateFlowRegistration(this, localFieldId, flow);
    // Returns the flow's value at the moment of reading; later values arrive through a new pass.
    return flow != null ? flow.getValue() : null;
  }

  private static void show(View view, Object visible) {
    // Only Boolean.TRUE shows the view. False, null or any other object sets GONE, so the hidden
    // view takes no space in the layout.
    view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
  }

  private static CharSequence text(Object value) {
    // A null value becomes an empty string, so a missing state or flow clears the text instead of
    // leaving the old one.
    return value != null ? value.toString() : "";
  }
}
