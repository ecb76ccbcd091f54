/*
 * Assembles a received chat item that sells media: a root row, a chat bubble holding a nested
 * ItemChatContentBuyMediaContentBinding, and three plain view-binding includes. It has no
 * variables and binds no expressions of its own. Its work is to own the nested data binding and
 * pass invalidation, pending checks, the lifecycle owner and execution on to it. Changes reported
 * by the nested binding set a dirty bit here, which leads to a pass that runs the nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import to.valreza.android.R;

public class ChatItemBuyMediaBindingImpl extends ItemChatContentOtherBuyMediaBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Declares that the view in slot 2 holds one include of item_chat_content_buy_media_content
    // whose binding goes to slot 6, so mapBindings creates that nested binding.
    sIncludes.setIncludes(2, new String[] {"item_chat_content_buy_media_content"}, new int[] {6},
        new int[] {R.layout.item_chat_content_buy_media_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.chatBubbleBarrier, 8);
  }

  @Nullable
  public final app.databinding.DateSeparatorBinding includedMediaPreview;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout chatBubbleLayout;

  @Nullable
  public final app.databinding.OtherChatItemProfileBinding includedUploadStatus;

  @Nullable
  public final app.databinding.OtherChatItemStatusBinding includedPrice;

  /**
   * Bit 0x1 means the nested binding reported a change; 0x2 means full invalidation.
   */
  public long dirtyFlags = -1L;

  public ChatItemBuyMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ChatItemBuyMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves id 0 for the nested binding, matching onFieldChange case
    // 0.
    super(bindingComponent, root, 1 , (ItemChatContentBuyMediaContentBinding) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.Barrier) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[7]);
    // Marks buyMediaContentLayout as contained in this binding, so its rebind requests go through
    // this one.
    setContainedBinding(this.buyMediaContentLayout);
    this.chatBubble.setTag(null);
    Object includedMediaPreviewView = bindings[3];
    // A plain include is bound only when its slot holds a view; otherwise the field stays null.
    this.includedMediaPreview = includedMediaPreviewView != null ? app.databinding.DateSeparatorBinding.bind((View) includedMediaPreviewView) : null;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.chatBubbleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.chatBubbleLayout.setTag(null);
    Object includedUploadStatusView = bindings[4];
    this.includedUploadStatus = includedUploadStatusView != null ? app.databinding.OtherChatItemProfileBinding.bind((View) includedUploadStatusView) : null;
    Object includedPriceView = bindings[5];
    this.includedPrice = includedPriceView != null ? app.databinding.OtherChatItemStatusBinding.bind((View) includedPriceView) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // Invalidating the child too makes the next pass refresh the whole item, not only this
    // binding's own state.
    buyMediaContentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, because this binding's
    // executeBindings is what runs it.
    if (buyMediaContentLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id without storing anything; this binding has no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBuyMediaContentLayout((ItemChatContentBuyMediaContentBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBuyMediaContentLayout(ItemChatContentBuyMediaContentBinding BuyMediaContentLayout, int fieldId) {
    // Field id 0 is a general change from the nested binding; setting 0x1 makes hasPendingBindings
    // return true.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding needs the same owner so its LiveData observers follow the item's
    // lifecycle.
    this.buyMediaContentLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // With no expressions here, the pass consists only of running the nested binding's pending
    // updates.
    executeBindingsOn(buyMediaContentLayout);
  }
}
