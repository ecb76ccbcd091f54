/*
 * Binds an app update screen whose only behavior is a click handler on updateButton that calls the
 * bound AppUpdateActivity's showUpdatePrompt. The activity comes through setActivity, or through
 * setVariable with id 1. The click listener is attached once, by the first executeBindings after
 * invalidateAll, and it looks up the activity only when a click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import to.valreza.android.ui.common.AppUpdateActivity;

public class ActivityAppUpdateBinding extends AppUpdateActivityBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because mapBindings finds the two views, the root and the button, by their
        // tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton updateButton;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    public ActivityAppUpdateBinding(@Nullable DataBindingComponent dcl, @NonNull View root) {
        this(dcl, root, ViewDataBinding.mapBindings(dcl, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityAppUpdateBinding(DataBindingComponent dcl, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(dcl, root, 0);
        this.rootView = ((ConstraintLayout) bindings[0]);
        this.rootView.setTag(null);
        this.updateButton = ((MaterialButton) bindings[1]);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // The listener is created before invalidateAll, so the pass that invalidateAll schedules
        // has a non-null listener to attach.
        invalidateAll();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // activity
        AppUpdateActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // sourceId is ignored because only one ClickListener routes here. With no activity set, a
        // click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.showUpdatePrompt();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener, and only invalidateAll sets it. The pass that
        // follows setActivity's bit 0x1 does nothing, and none is needed: onClick reads
        // this.activity at click time, so a new activity takes effect without reattaching.
        if ((dirtyFlags & 0x2L) != 0) {
            this.updateButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable AppUpdateActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts for the activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((AppUpdateActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
