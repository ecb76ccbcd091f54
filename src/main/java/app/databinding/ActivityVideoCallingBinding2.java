/*
 * Data-binding implementation of activity_video_calling (the one-to-one video call screen).
 * mapBindings collects the id'd views into one array and the constructor hands them to
 * ActivityVideoCallingBinding in its parameter order; the included filter bottom sheet is a plain
 * view binding, bound from its root view when present. setUiState stores the state, flags it dirty
 * and announces it; the layout binds no expressions, so executeBindings only clears the flags.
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
import com.google.android.material.card.MaterialCardView;
import to.valreza.android.R;
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState;

public class ActivityVideoCallingBinding2 extends ActivityVideoCallingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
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

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityVideoCallingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
  }

  public ActivityVideoCallingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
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
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (45 == variableId) {
      setUiState((VideoCallingScreenUiState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(@Nullable VideoCallingScreenUiState uiState) {
    this.uiState = uiState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
