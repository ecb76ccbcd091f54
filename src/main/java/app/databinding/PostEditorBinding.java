/*
 * Holds the views of the post editor screen, taken from one array that mapBindings fills, and
 * passes all but the root to the superclass constructor. The root sits in slot 0 and the eleven
 * id-mapped views sit in slots 1 to 11. A PostEditorViewModel can be set, but no observable is
 * registered and a binding pass only clears the pending flags, so no view property is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorViewModel;

public class PostEditorBinding extends PostEditorTextAccessConfigBinding {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the slot the constructor casts back, so changing a number here means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.doneButton, 3);
        sViewsWithIds.put(R.id.publicAccessLayout, 4);
        sViewsWithIds.put(R.id.publicAccessButtonLayout, 5);
        sViewsWithIds.put(R.id.publicAccessButtonTitle, 6);
        sViewsWithIds.put(R.id.publicAccessButtonIcon, 7);
        sViewsWithIds.put(R.id.unlockedAccessLayout, 8);
        sViewsWithIds.put(R.id.unlockedAccessButtonLayout, 9);
        sViewsWithIds.put(R.id.unlockedAccessButtonTitle, 10);
        sViewsWithIds.put(R.id.unlockedAccessButtonIcon, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public PostEditorBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Twelve slots: the root in slot 0 plus the eleven ids mapped above.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 12, sIncludes, sViewsWithIds));
    }
    public PostEditorBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 0 is the count of observable local fields, so no registration slot exists;
        // onFieldChange returning false fits that.
        super(bindingComponent, rootView, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single invalidate-all bit and schedules a
                // pass, which then clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted and any other id returns false; a value that isn't a
        // PostEditorViewModel throws ClassCastException at the cast.
        if (11 == variableId) {
            setViewModel((PostEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable PostEditorViewModel EditorVm) {
        // Stores the reference without setting a dirty bit or requesting a rebind; executeBindings
        // reads nothing from it.
        this.viewModel = EditorVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
