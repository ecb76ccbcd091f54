/*
 * Binds a chat item showing a profile image, a timeStamp text and an included layout: it maps the
 * views once, then applies three variables on demand. Each setter stores its value, sets one bit
 * in dirtyFlags, notifies observers and requests a rebind. executeBindings takes and clears the
 * flags under the lock and refreshes only the views whose inputs changed. invalidateAll sets a
 * separate bit that every update mask also covers, so the first pass after construction refreshes
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ChatMessageTimestampBinding extends ChatItemOtherDeletedMsgBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks showAvatar, 0x2 messageText, 0x4 userName and 0x8 a full refresh. The field
   * starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x8.
   */
  public long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Reserves index 3 of the bindings array for the view with id msgLayout, which the constructor
    // binds as an included layout.
    sViewsWithIds.put(R.id.msgLayout, 3);
  }

  public ChatMessageTimestampBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree into a four-slot array: slot 0 is the root, slots 1 and 2
    // the image and text, and slot 3 msgLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ChatMessageTimestampBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A missing msgLayout view yields a null included binding rather than an exception.
    super(bindingComponent, root, 0
        , bindings[3] != null ? ChatItemOtherDeletedBinding.bind((View) bindings[3]) : null
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers the views carried for mapping.
    this.rootLayout.setTag(null);
    this.profileImage.setTag(null);
    this.timeStamp.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending single bits, because 0x8 alone already
        // selects every update.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
    // false and changes nothing, and a value of the wrong type fails the cast.
    if (18 == variableId) {
      setShowAvatar((Boolean) variable);
    } else if (27 == variableId) {
      setMessageText((String) variable);
    } else if (42 == variableId) {
      setUserName((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowAvatar(@Nullable Boolean IsTimeStampVisible) {
    this.mShowAvatar = IsTimeStampVisible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setMessageText(@Nullable String ProfileUrl) {
    this.mMessageText = ProfileUrl;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setUserName(@Nullable String TimeStampString) {
    this.mUserName = TimeStampString;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the lock means a setter running during this pass marks its bit for the
      // next pass instead of losing it.
      this.dirtyFlags = 0;
    }
    java.lang.Boolean showAvatar = this.mShowAvatar;
    java.lang.String messageText = this.mMessageText;
    java.lang.String userName = this.mUserName;
    int showAvatarVisibilityVisibleGone = 0;
    boolean showAvatarBoolean = false;

    // For example, after only setMessageText the flags are 0x2: 0x2 & 0x9 is zero, so visibility
    // is left alone, while 0x2 & 0xa selects the image update.
    if ((dirtyFlags & 0x9L) != 0) {

        // read safeUnbox(showAvatar)
        showAvatarBoolean = ViewDataBinding.safeUnbox(showAvatar);
        showAvatarVisibilityVisibleGone = gun0912.tedimagepicker.binding.DataBindingconversionKt.convertBooleanToVisibility(showAvatarBoolean);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // messageText is the value that loads the profile image here, while userName fills
        // timeStamp below.
        to.valreza.android.ui.videoCalling.VideoCallingBindingAdaptersKt.setProfileImage(this.profileImage, messageText);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStamp, userName);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // Runs after the text is set, using the visibility computed from showAvatar at the top of
        // this pass.
        this.timeStamp.setVisibility(showAvatarVisibilityVisibleGone);
    }
  }
}
