/*
 * Binds a chat item whose bubble (slot 2) includes item_chat_content_buy_media_content as a nested
 * binding. It owns no variables or view values of its own. Invalidation, pending checks, the
 * lifecycle owner and binding execution are all forwarded to that nested binding. A change
 * reported by the nested binding only sets bit 0x1 in mDirtyFlags. Two other children, in slots 3
 * and 4, are bound only when present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import to.valreza.android.R;

public class ItemChatContentBuyMediaBinding extends ItemChatContentMyBuyMediaBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    @androidx.annotation.Nullable
    public final DateSeparatorBinding postThumbnailBinding;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout chatBubble2;
    @androidx.annotation.Nullable
    public final ChatItemStatusBinding thumbnailBinding;

    static {
        // Eight slots in the bindings array. The view in slot 2 includes
        // item_chat_content_buy_media_content, whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] {"item_chat_content_buy_media_content"},
            new int[] {5}, new int[] {R.layout.item_chat_content_buy_media_content});
        sViewsWithIds = new SparseIntArray();
        // The barrier and guideline are found by id and go to slots 7 and 6.
        sViewsWithIds.put(R.id.chatBubbleBarrier, 7);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public ItemChatContentBuyMediaBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemChatContentBuyMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the nested binding, observed as local field 0. bindings[2],
        // the bubble holding the include, becomes the base class's chatBubble.
        super(bindingComponent, root, 1, (ItemChatContentBuyMediaContentBinding) bindings[5], (ConstraintLayout) bindings[2], (Barrier) bindings[7], (Guideline) bindings[6]);
        // Registers the nested binding as contained by this one, so its changes reach
        // onFieldChange and executeBindingsOn can run it from here.
        setContainedBinding(this.buyMediaContentLayout);
        this.chatBubble.setTag(null);
        // Slots 3 and 4 can be null, in which case postThumbnailBinding or thumbnailBinding stays
        // null. Callers must check before use.
        this.postThumbnailBinding = bindings[3] != null ? DateSeparatorBinding.bind((View) bindings[3]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is a ConstraintLayout distinct from chatBubble in slot 2.
        this.chatBubble2 = (ConstraintLayout) bindings[1];
        this.chatBubble2.setTag(null);
        this.thumbnailBinding = bindings[4] != null ? ChatItemStatusBinding.bind((View) bindings[4]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit. The nested binding is invalidated too, so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        this.buyMediaContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending when either its own flags or the nested binding's are set.
        if (this.buyMediaContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the nested binding follows the same
        // lifecycle.
        this.buyMediaContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBuyMediaContentChanged((ItemChatContentBuyMediaContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBuyMediaContentChanged(ItemChatContentBuyMediaContentBinding buyMediaContentLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being tested, since no view here takes a value from them.
            // Every pass simply runs the nested binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(buyMediaContentLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyMediaContentLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
