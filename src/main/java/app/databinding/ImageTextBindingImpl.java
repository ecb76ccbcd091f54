/*
 * Binds a layout with two root views, an image view and a text view. It has no variables or
 * observed fields, so a binding pass only clears the dirty state. The constructor maps the roots,
 * hands both views to the superclass and schedules one rebind. After executeBindings runs,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends MergeChatVideoChatBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ImageTextBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps the roots into a two-slot array; the next constructor treats slot 0 as the image
        // view and slot 1 as the text view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[0], (TextView) bindings[1]);
        // Clearing the tags removes the markers the mapping step read, so the views keep no
        // binding tag afterward.
        this.iconVideoChat.setTag(null);
        this.textVideoChatStatus.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
}
