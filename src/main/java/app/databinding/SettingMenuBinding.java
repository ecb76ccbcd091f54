/*
 * Binds a layout whose ScrollView root holds two SettingMenuView items, a welcome message menu and
 * a chat room notice menu, with no bound variables. The constructor maps views into a three-slot
 * array, passes both menus to ChatSettingBinding, keeps the root, and requests a rebind. The
 * single dirty flag only tracks whether a rebind is pending.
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
 *
 * <p> 사용 용도 </p>
 * 1. 채팅 시 기타 설정과 관련된 메뉴들이 표시 된다.
 *
 */
public class SettingMenuBinding extends ChatSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0, so the two menu ids use slots 1 and 2. The count of 3 passed to
        // mapBindings must match.
        sViewsWithIds.put(R.id.welcomeMessageSettingMenu, 1);
        sViewsWithIds.put(R.id.chatRoomNoticeSettingMenu, 2);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    public SettingMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SettingMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the chat room notice menu, is passed before slot 1, the welcome message menu.
        // Reversing these would bind each menu to the other's superclass field.
        super(bindingComponent, root, 0
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[2]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[1]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // invalidateAll sets the pending flag and asks for a rebind, which here only clears that
        // flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing anything, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so executing the bindings amounts to resetting the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
