/*
 * Binds the post access settings layout to its views. The constructor resolves the toolbar and the
 * public, membership and paid access rows from the inflated hierarchy and passes them to the
 * PostAccessConfigBinding superclass. The binding accepts an access configuration and a post
 * editor view model. mDirtyFlags tracks pending work under the instance lock: invalidateAll sets
 * it and asks for a rebind, and executeBindings only clears it, because no view property is
 * computed from the two variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorAccessViewModel;

public class PostAccessSettingsBinding extends PostAccessConfigBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is the root,
        // so these ids fill slots 1 to 16, and the array size passed to mapBindings is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.publicAccessLayout, 3);
        sViewsWithIds.put(R.id.publicAccessButtonLayout, 4);
        sViewsWithIds.put(R.id.publicAccessButtonTitle, 5);
        sViewsWithIds.put(R.id.publicAccessButtonIcon, 6);
        sViewsWithIds.put(R.id.membershipAccessLayout, 7);
        sViewsWithIds.put(R.id.membershipAccessButtonLayout, 8);
        sViewsWithIds.put(R.id.membershipAccessButtonTitle, 9);
        sViewsWithIds.put(R.id.membershipAccessButtonIcon, 10);
        sViewsWithIds.put(R.id.membershipAccessButtonLabel, 11);
        sViewsWithIds.put(R.id.paidAccessLayout, 12);
        sViewsWithIds.put(R.id.paidAccessButtonLayout, 13);
        sViewsWithIds.put(R.id.paidAccessButtonTitle, 14);
        sViewsWithIds.put(R.id.paidAccessButtonIcon, 15);
        sViewsWithIds.put(R.id.paidAccessButtonLabel, 16);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public PostAccessSettingsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 17 views indexed by the slots in sViewsWithIds.
        // A view absent from the layout leaves a null slot, which the casts in the next
        // constructor pass through unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }
    public PostAccessSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange can always return false. The casts must follow the superclass parameter
        // order, not slot order; for example, slot 10 (the membership icon) goes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks root as belonging to this
        // binding, so later lookups from that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under the instance lock because setters and rebinds may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for id 50 or 11 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (50 == variableId) {
            setAccessConfig((to.valreza.android.ui.feed.editor.PostEditorAccessViewModel) variable);
        }
        else if (11 == variableId) {
            setPostEditorViewModel((to.valreza.android.ui.feed.editor.PostEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostEditorViewModel(@androidx.annotation.Nullable to.valreza.android.ui.feed.editor.PostEditorViewModel PostEditorViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so this call
        // does not touch any view; the same holds for setAccessConfig below.
        this.mPostEditorViewModel = PostEditorViewModel;
    }
    @Override
    public void setAccessConfig(@androidx.annotation.Nullable PostEditorAccessViewModel AccessConfig) {
        this.mAccessConfig = AccessConfig;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Consumes the pending flags without writing to any view, so hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
