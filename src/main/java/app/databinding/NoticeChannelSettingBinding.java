/*
 * Concrete binding for the notice channel setting layout, which has no bound expressions.
 * mapBindings collects five views into an array. Slot 0, the FrameLayout root, is kept here, and
 * the container plus three channel buttons are handed to the superclass. The dirty flags only
 * record whether an invalidation is pending, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class NoticeChannelSettingBinding extends NoticeChannelTargetOptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 4 of the array read by the second constructor. Slot 0, the
        // root, is not listed here and is cast to FrameLayout there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.noticeChannelAllButton, 2);
        sViewsWithIds.put(R.id.noticeChannelVipButton, 3);
        sViewsWithIds.put(R.id.noticeChannelSubscriberButton, 4);
    }
    @NonNull
    public final FrameLayout rootContainer;

    public NoticeChannelSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root plus the four ids above. sIncludes is null because no included
        // bindings are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NoticeChannelSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: container from slot 1, then the all,
        // subscriber and VIP buttons from slots 2, 4 and 3. The local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootContainer = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker used during lookup. setRootTag then records
        // this binding on root so later bind calls can find it.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // resets it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, even though the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
