/*
 * A concrete binding for a chat room layout that declares no variables or expressions. It only
 * locates the root ConstraintLayout and three child views and hands them to
 * ActivityChatRoomBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ChatRoomBinding
extends ActivityChatRoomBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, which is why mapBindings
     * is asked for 4 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by invalidateAll. executeBindings resets it to 0, after which
     * hasPendingBindings reports false.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.navHostFragment, 1);
        sViewsWithIds.put(R.id.composeView_toast, 2);
        sViewsWithIds.put(R.id.chatRoomSnackbar, 3);
    }

    public ChatRoomBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ChatRoomBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are read by the indices above: 3 and 2 are the two ComposeViews, and 1 is the
        // fragment container.
        super(bindingComponent, view, 0, (ComposeView)bindings[3], (ComposeView)bindings[2], (FragmentContainerView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clearing the root's layout tag and then storing this binding as its root tag lets the
        // library find this binding from the view later.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since this layout declares no variables.
        return true;
    }
}
