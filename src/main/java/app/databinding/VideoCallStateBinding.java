/*
 * Binds a live-call chat item whose call container includes the item_video_call layout, and passes
 * the UICallState variable down to that included binding. setCallState and onVideoItemChanged set
 * dirty bits. executeBindings hands the state to videoItem when needed and then always runs the
 * included binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to videoItem, so the two bindings act as one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import to.valreza.android.ui.model.videoCalling.UICallState;

public class VideoCallStateBinding extends ItemChatContentMyLiveCallBinding {

  @androidx.annotation.Nullable

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =

          new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

  static {

    // Includes item_video_call inside the view at slot 2 (callContainer) and places its binding in
    // slot 5 of the 6-slot array.
    includes.setIncludes(2, new String[]{"item_video_call"}, new int[]{5}, new int[]{to.valreza.android.R.layout.item_video_call});

  }

  @androidx.annotation.Nullable

  public static final android.util.SparseIntArray viewsWithIds = null;

  @androidx.annotation.Nullable

  public final DateSeparatorBinding videoCallControlsBinding;

  @androidx.annotation.Nullable

  public final MyChatStatusGroupBinding callStatusBinding;

  public long mDirtyFlags = -1;

  @androidx.annotation.NonNull

  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  @androidx.annotation.NonNull

  public final FrameLayout videoContainer;

  @androidx.annotation.NonNull

  public final androidx.constraintlayout.widget.ConstraintLayout callContainer;

  public VideoCallStateBinding(@androidx.annotation.Nullable()

                                       DataBindingComponent bindingComponent, @androidx.annotation.NonNull()

                                       View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

  }

  public VideoCallStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, 1

            , (VideoCallBinding) bindings[5]

    );

    // Slots 3 and 4 may be empty; the nested view binding is then null instead of failing.
    this.videoCallControlsBinding = bindings[3] != null ? DateSeparatorBinding.bind((android.view.View) bindings[3]) : null;

    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];

    this.rootLayout.setTag(null);

    this.videoContainer = (FrameLayout) bindings[1];

    this.videoContainer.setTag(null);

    this.callStatusBinding = bindings[4] != null ? MyChatStatusGroupBinding.bind((android.view.View) bindings[4]) : null;

    this.callContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];

    this.callContainer.setTag(null);

    // Makes videoItem a child of this binding so its rebind requests go through this one.
    setContainedBinding(this.videoItem);

    setRootTag(root);

    invalidateAll();

  }

  @Override

  public void invalidateAll() {

    synchronized (this) {

      // Replaces pending bits with 0x4, which the 0x6 mask in executeBindings contains, then
      // invalidates the child as well.
      mDirtyFlags = 0x4L;

    }

    videoItem.invalidateAll();

    requestRebind();

  }

  @Override

  public boolean hasPendingBindings() {

    synchronized (this) {

      if (mDirtyFlags != 0) {

        return true;

      }

    }

    // Reports pending work while videoItem has unapplied changes, even when this binding has none.
    if (videoItem.hasPendingBindings()) {

      return true;

    }

    return false;

  }



  @Override

  public boolean setVariable(int variableId, @androidx.annotation.Nullable()

          Object variable)  {

    boolean variableSet = true;

    // Only variable id 44, the call state, is handled; any other id returns false.
    if (44 == variableId) {

      setCallState((UICallState) variable);

    }

    else {

      variableSet = false;

    }

    return variableSet;

  }



  @Override

  public void setCallState(@androidx.annotation.Nullable() UICallState CallState) {

    this.mCallState = CallState;

    synchronized(this) {

      mDirtyFlags |= 0x2L;

    }

    notifyPropertyChanged(44);

    super.requestRebind();

  }



  @Override

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    switch (localFieldId) {

      case 0 :

        return onVideoItemChanged((VideoCallBinding) object, fieldId);

    }

    return false;

  }

  /**
   * Bit 0x1 only triggers a rebind, since executeBindingsOn(videoItem) runs in every pass anyway.
   */
  public final boolean onVideoItemChanged(VideoCallBinding VideoItem, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x1L;

      }

      return true;

    }

    return false;

  }



  @Override

  public void executeBindings() {

    long dirtyFlags = 0;

    synchronized(this) {

      dirtyFlags = mDirtyFlags;

      mDirtyFlags = 0;

    }

    // callState

    UICallState callState = this.mCallState;

    // 0x6 is call state (0x2) plus full refresh (0x4). A pass started only by bit 0x1 skips
    // setCallState and just runs the child's pending bindings.
    if ((dirtyFlags & 0x6L) != 0) {



      this.videoItem.setCallState(callState);

    }

    executeBindingsOn(videoItem);

  }

  @Override

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

    super.setLifecycleOwner(lifecycleOwner);

    // Forwarding the owner lets the included binding observe its LiveData under the same
    // lifecycle.
    this.videoItem.setLifecycleOwner(lifecycleOwner);

  }

}
