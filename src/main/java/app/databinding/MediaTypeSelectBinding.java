/*
 * Binds a layout whose FrameLayout root holds a container LinearLayout and image and video
 * TextViews, none of which take bound expressions. The constructor maps views into a four-slot
 * array, hands three of them to WritePostMediaTypeOptionBinding, keeps the root, and requests a
 * first rebind. The dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

/**
 * 미디어 타입 선택 View 에서 사용되는 데이터 바인딩
 *
 * <p> 사용 용도 </p>
 * 1. 사진 / 동영상 중 어떤 타입을 선택할지 확정할 수 있다.
 */
public class MediaTypeSelectBinding extends WritePostMediaTypeOptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, which has no entry here,
     * so the ids use slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.mediaTypeImageBtn, 2);
        sViewsWithIds.put(R.id.mediaTypeVideoBtn, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public MediaTypeSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 is the root plus the three mapped ids. Adding an id above also
        // requires raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MediaTypeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no LiveData or observable fields, so
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then ties the root view to this
        // binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it makes hasPendingBindings report true until
                // executeBindings runs.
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
        // Reports every variable id as set while storing nothing, because this layout declares no
        // variables.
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
            // Clearing the flag is the whole bind step, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
