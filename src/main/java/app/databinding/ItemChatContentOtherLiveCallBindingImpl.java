/*
 * Binds a live-call chat row that nests an item_video_call layout, and pushes a single UICallState
 * down to the nested VideoCallBinding. setCallState stores the state, marks a dirty bit and
 * schedules a rebind. executeBindings forwards the state to the nested binding and then runs that
 * binding's own pass, so both stay in step. Invalidation, pending checks and the lifecycle owner
 * are passed through to the nested binding as well. Two further included layouts are optional and
 * are wrapped only when their root views exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import to.valreza.android.R;
import to.valreza.android.ui.model.videoCalling.UICallState;

public class ItemChatContentOtherLiveCallBindingImpl extends ItemChatContentOtherLiveCallBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Uses eight slots. The include declared inside the view at slot 1 puts the item_video_call
    // binding into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"item_video_call"},
            new int[] {5},
            new int[] {R.layout.item_video_call});
    sViewsWithIds = new SparseIntArray();
    // cv_ball and profileImage are found by id into slots 6 and 7, then handed to the superclass.
    sViewsWithIds.put(R.id.cv_ball, 6);
    sViewsWithIds.put(R.id.profileImage, 7);
  }

  // Included layouts that are absent in some layout configurations
  @Nullable
  public final LiveCallIncludeBinding liveCallInclude;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @Nullable
  public final LiveCallExtraIncludeBinding liveCallExtraInclude;

  /**
   * 0x1 means the nested binding changed, 0x2 a new call state and 0x4 a full invalidation. The
   * starting value of -1 sets all bits until invalidateAll stores 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemChatContentOtherLiveCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemChatContentOtherLiveCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local id 0 for observing the nested binding. onFieldChange
    // routes that id to onVideoItemChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.card.MaterialCardView) bindings[6],
        (android.widget.ImageView) bindings[7]
        , (VideoCallBinding) bindings[5]
        );
    Object liveCallIncludeView = bindings[3];
    // Null when slot 3 holds no view, so callers must check liveCallInclude before use.
    // liveCallExtraInclude below follows the same rule for slot 4.
    this.liveCallInclude = liveCallIncludeView != null ? LiveCallIncludeBinding.bind((View) liveCallIncludeView) : null;
    this.firstLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.firstLayout.setTag(null);
    this.secondLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.secondLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    Object liveCallExtraIncludeView = bindings[4];
    this.liveCallExtraInclude = liveCallExtraIncludeView != null ? LiveCallExtraIncludeBinding.bind((View) liveCallExtraIncludeView) : null;
    // Registers videoItem as a child binding so its changes reach onFieldChange under local id 0.
    setContainedBinding(this.videoItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so a full rebind also refreshes its views.
    videoItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A bind still pending in the nested binding counts as pending here.
    if (videoItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 44 is accepted, and other ids return false.
    if (44 == variableId) {
      setCallState((UICallState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallState(@Nullable UICallState uiCallingState) {
    this.mCallState = uiCallingState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Observers of property 44 are notified first. The nested binding receives the state only in
    // executeBindings.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVideoItemChange((VideoCallBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onVideoItemChange(VideoCallBinding videoItem, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and returns true so that a rebind follows. Any other field id is
      // ignored and returns false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
        }
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the nested binding observes with the same lifecycle owner.
    videoItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    to.valreza.android.ui.model.videoCalling.UICallState callState = this.mCallState;

    // Mask 0x6 covers a new call state or a full invalidation. A change reported only by the
    // nested binding (0x1) does not resend the state. For example, after setCallState the flags
    // are 0x2, so the state is forwarded before the nested pass.
    if ((dirtyFlags & 0x6L) != 0) {
        this.videoItem.setCallState(callState);
    }
    // Runs whatever the flags are, so the nested binding applies its own pending updates in the
    // same pass.
    executeBindingsOn(videoItem);
  }
}
