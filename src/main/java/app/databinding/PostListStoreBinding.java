/*
 * Binds the post-list store item to a PostListStoreAdapterIntentListener and routes clicks on the
 * web-store button to that listener. Setting the listener marks a dirty bit and requests a rebind.
 * executeBindings later clears the flags under the object lock and attaches the shared click
 * callback. The click itself reads the listener field at the moment of the click, so swapping
 * listeners needs no rebinding of the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener;

public class PostListStoreBinding extends ItemStoreInauthenticBinding implements ClickListener.ClickHandler {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // storeDesc has an id but no binding expression; the map puts it in slot 2 of the array
        // that mapBindings fills.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.storeDesc, 2);
    }

    @Nullable
    public final View.OnClickListener callback;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PostListStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array for the constructor below. Slot 0 is the root
        // layout, slot 1 the button and slot 2 storeDesc.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public PostListStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2]);
        // All bits set means every binding is pending until invalidateAll narrows the flags to the
        // full-refresh bit.
        this.dirtyFlags = -1;
        this.goToWebStoreButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The number 1 is the callback id handed back to onClick as its first argument. This class
        // ignores it because only one callback exists.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and it is the only bit executeBindings tests.
            // Invalidating therefore re-attaches the click listener on the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 13 is the only one this binding accepts; any other id returns false so the
        // caller knows the variable was not applied.
        if (13 != variableId) {
            return false;
        }
        setIntentListener((PostListStoreAdapterIntentListener) variable);
        return true;
    }

    @Override
    public void setIntentListener(@Nullable PostListStoreAdapterIntentListener IntentListener) {
        this.intentListener = IntentListener;
        synchronized (this) {
            // Bit 1 marks the listener as changed, but executeBindings never tests it. A listener
            // change alone therefore does not touch the button, which is fine because onClick
            // reads the field directly.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll, flags are 2, so 2 & 2 is non-zero and the callback is set.
        // After only setIntentListener, flags are 1, so 1 & 2 is 0 and nothing happens.
        if ((dirtyFlags & 2) != 0) {
            this.goToWebStoreButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumInstance, View view) {
        // Copying the field once keeps the null check and the call on the same reference. When no
        // listener is set, the click is dropped silently.
        PostListStoreAdapterIntentListener intentListener = this.intentListener;
        boolean intentListenerJavaLangObjectNull = false;
        if (intentListener != null) {
            intentListenerJavaLangObjectNull = true;
        }
        if (intentListenerJavaLangObjectNull) {
            intentListener.onGoToWebStoreButtonClicked();
        }
    }
}
