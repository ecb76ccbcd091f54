/*
 * Shows a chat message's time stamp through data binding. Callers set a Boolean and a String
 * through setDeleted and setMessage, or through setVariable, and each setter records a dirty bit
 * and schedules a rebind. executeBindings later takes and clears those bits under the lock and
 * applies only the changed parts: the String as timeStamp's text and the Boolean as its
 * visibility. The constructor locates the root, the timeStamp text and an optional group view,
 * which it binds with ChatItemMyDeletedGroupBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import to.valreza.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatItemNoticeDeletedMsgBindingImpl extends ChatItemNoticeDeletedMsgBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =  null;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds =  new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.msgLayout, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;
  // status bit map: 1 = visibility flag, 2 = time stamp text, 4 = invalidate all
  public long mDirtyFlags = -1L;

  public ChatItemNoticeDeletedMsgBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ChatItemNoticeDeletedMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[2] != null ? ChatItemMyDeletedGroupBinding.bind((View) bindings[2]) : null
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeStamp.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies both the text and the
    // visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining dirty bit, including the initial 4, means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown IDs leave variableSet false, so the caller can tell that the variable was not
    // handled here.
    if (18 == variableId) {
      setDeleted((Boolean) variable);
    }
    else if (42 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeleted(@androidx.annotation.Nullable Boolean IsTimeStampVisible) {
    this.mDeleted = IsTimeStampVisible;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Setting the field, marking bit 1 and notifying happen on every call, even when the value is
    // unchanged.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setMessage(@androidx.annotation.Nullable String TimeStampString) {
    this.mMessage = TimeStampString;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the superclass was given a local
    // field count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing under the lock means a setter running afterwards sets its bit again
    // and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean Deleted = this.mDeleted;
    String Message = this.mMessage;
    // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4. After only setMessage the flags
    // are 2, so 2 & 5 is 0 and visibility is left alone, while 2 & 6 updates the text. The 4 from
    // invalidateAll passes both masks.
    long dirtyFlagsBlock1 = dirtyFlags & 5;
    long dirtyFlagsBlock2 = dirtyFlags & 6;
    boolean timeStampVisible = false;

    if ((dirtyFlagsBlock1) != 0) {
      // safeUnbox turns a null Boolean into false.
      timeStampVisible = ViewDataBinding.safeUnbox(Deleted);
    }
    if ((dirtyFlagsBlock2) != 0) {
      TextViewBindingAdapter.setText(this.timeStamp, Message);
    }
    if ((dirtyFlagsBlock1) != 0) {
      this.timeStamp.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(timeStampVisible));
    }
  }
}
