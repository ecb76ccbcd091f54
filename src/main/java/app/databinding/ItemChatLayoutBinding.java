/*
 * Binds a chat list item that has no variables of its own and mainly drives an included video chat
 * layout. It maps eight view slots and registers the included MergeChatVideoChatBinding as a
 * contained binding. Invalidation, pending-work checks, execution and the lifecycle owner are all
 * forwarded to that binding. Two more child layouts, in slots 3 and 4, are bound through their own
 * bind methods only when present, so those fields can be null. A change reported for the included
 * binding sets bit 1 of dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import to.valreza.android.R;

public class ItemChatLayoutBinding extends ItemChatContentMyVideoChatBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 2 hosts the included video chat layout, whose binding is stored at index 5 of the
        // bindings array. viewsWithIds then takes indexes 6 and 7, which gives 8 slots in all.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2
                , new String[] {"merge_chat_item_video_chat"}
                , new int[] {5}
                , new int[] {R.layout.merge_chat_item_video_chat});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 6);
        viewsWithIds.put(R.id.chatBubbleBarrier, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // 1: included video chat layout, 2: full rebind
    public long dirtyFlags = -1;
    @androidx.annotation.Nullable
    public final DateSeparatorBinding optionalBinding;
    @androidx.annotation.Nullable
    public final ChatItemStatusBinding optionalSecondBinding;

    public ItemChatLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ItemChatLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field, id 0, is the included video chat binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (MergeChatVideoChatBinding) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
        );
        this.chatBubble.setTag(null);
        // Makes this binding the container of the included binding, so that binding's rebinds are
        // driven from here.
        setContainedBinding(this.chatItemVideoChatContentLayout);
        this.eachLayout.setTag(null);
        Object tmpDataBindingVar3 = bindings[3];
        // Slot 3 is optional: when the inflated view has no such child, the slot is null and
        // optionalBinding stays null. The same holds for slot 4 below.
        this.optionalBinding = tmpDataBindingVar3 != null ? DateSeparatorBinding.bind((View) tmpDataBindingVar3) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object tmpDataBindingVar4 = bindings[4];
        this.optionalSecondBinding = tmpDataBindingVar4 != null ? ChatItemStatusBinding.bind((View) tmpDataBindingVar4) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions of its own, so a pass only clears the bits and then executes
        // the included binding.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.chatItemVideoChatContentLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts. Callers therefore see this binding as
        // dirty even when its own dirtyFlags is 0.
        if (this.chatItemVideoChatContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the included binding as well makes a full rebind refresh the video chat
        // content, not just this wrapper.
        this.chatItemVideoChatContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChatVideoChanged((MergeChatVideoChatBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChatVideoChanged(MergeChatVideoChatBinding ChatVideoChatBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData observed inside the included layout follows the same
        // lifecycle owner as this binding.
        this.chatItemVideoChatContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
