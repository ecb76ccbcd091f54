/*
 * Data binding for the video-chat row. It has no variables of its own and mostly forwards its work
 * to an included content binding. The constructor maps nine view slots from the layout tree,
 * passes the shared ones to ChatContentOtherVideoChatBinding, and wraps three sub-views in their
 * own bindings. Rebinding state lives in mDirtyFlags, which invalidateAll, the field-change
 * callbacks and executeBindings set or clear. Each step is mirrored onto
 * chatItemVideoChatContentLayout, so pending state and lifecycle owner stay in step with the
 * included layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ItemChatContentVideoChatBinding extends ChatContentOtherVideoChatBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll. Bit 0x1 records a change in
   * the included content, and 0x2 is what invalidateAll writes.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final MergeChatItemVideoChatBinding mboundView3;

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final OtherChatItemProfileBinding mboundView4;

  @Nullable
  public final OtherChatItemStatusBinding mboundView5;

  static {
    // The nine slots match the indices read in the constructor: 0 root, 1 eachLayout, 2
    // chatBubble, 3 to 5 sub-views wrapped by other bindings, 6 the included content, 7 guideline,
    // 8 barrier. The include is declared under slot 2, so the merged layout is looked for inside
    // the bubble.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(2, new String[] {"merge_chat_item_video_chat"}, new int[] {6}, new int[] {R.layout.merge_chat_item_video_chat});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.chatBubbleBarrier, 8);
  }

  public ItemChatContentVideoChatBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemChatContentVideoChatBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for observing the included content binding, and
    // onFieldChange routes that field to onChatItemVideoChatContentChanged.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[2]
        , (Barrier) bindings[8]
        , (MergeChatVideoChatBinding) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[7]
        );
    // Tags the layout used for slot mapping are cleared once the views are captured.
    this.chatBubble.setTag(null);
    setContainedBinding(this.chatItemVideoChatContentLayout);
    this.eachLayout.setTag(null);
    // When a slot is null, the matching wrapped binding stays null, so callers must check
    // mboundView3, mboundView4 and mboundView5 before use.
    this.mboundView3 = bindings[3] != null ? MergeChatItemVideoChatBinding.bind((View) bindings[3]) : null;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView4 = bindings[4] != null ? OtherChatItemProfileBinding.bind((View) bindings[4]) : null;
    this.mboundView5 = bindings[5] != null ? OtherChatItemStatusBinding.bind((View) bindings[5]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    chatItemVideoChatContentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included content also counts, so a caller waiting on this row also waits
    // for the nested layout.
    if (this.chatItemVideoChatContentLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // None of this row's own views are bound here: the flags are cleared and the included binding
    // is executed immediately.
    ViewDataBinding.executeBindingsOn(this.chatItemVideoChatContentLayout);
  }

  public final boolean onChatItemVideoChatContentChanged(MergeChatVideoChatBinding ChatItemVideoChatContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Only fieldId 0 marks the row dirty; any other id returns false and leaves the flags
          // unchanged.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChatItemVideoChatContentChanged((MergeChatVideoChatBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.chatItemVideoChatContentLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as handled while storing nothing.
    return true;
  }
}
