/*
 * Connects the media thumbnail item layout to its binding class without any data expressions.
 * There are no variables and no observed fields, so executeBindings only clears the pending flag.
 * The constructor locates seven views across the layout's roots and uses the first root as the
 * binding's root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ItemMediaThumbnailBindingImpl extends ItemChatContentBuyMediaContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold views that have ids but no binding expressions; slots 0 to 3 are
        // tagged views.
        sViewsWithIds.put(R.id.mediaThumbnail, 4);
        sViewsWithIds.put(R.id.playButton, 5);
        sViewsWithIds.put(R.id.playStatusText, 6);
    }

    public long mDirtyFlags = -1L;

    public ItemMediaThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // root is an array because the layout has more than one top-level view; mapBindings
        // searches all of them to fill 7 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMediaThumbnailBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's main root, and the local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.iconHeart.setTag(null);
        this.mediaPreview.setTag(null);
        this.mediaPrice.setTag(null);
        this.text.setTag(null);
        // Passing the whole array links this binding to every root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it stays set until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
