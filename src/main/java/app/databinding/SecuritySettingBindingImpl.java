/*
 * Binds the security settings layout, which has no binding expressions, by mapping the root scroll
 * view and six child views into the base binding's fields. The view model is stored when set but
 * never read. No field is observed, and executeBindings only clears the dirty flags, so
 * invalidateAll and setViewModel change nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import to.valreza.android.R;

public class SecuritySettingBindingImpl extends FragmentSettingSecurityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountSecurityLayout, 1);
        sViewsWithIds.put(R.id.changePasswordContainer, 2);
        sViewsWithIds.put(R.id.logoutAllDevicesContainer, 3);
        sViewsWithIds.put(R.id.mediaSecurityLayout, 4);
        sViewsWithIds.put(R.id.watermarkConfigContainer, 5);
        sViewsWithIds.put(R.id.paidPostConfigContainer, 6);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootLayout;

    public SecuritySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, and 1 to 6 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SecuritySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases. The casts follow parameter order, so slot 6 is passed before slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[2]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[6]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[5]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. It keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // Variable id 50 carries the view model; any other id returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.setting.security.SecuritySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.setting.security.SecuritySettingViewModel Vm) {
        // No flag is set and no rebind requested here, since no view reads this value.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, and afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
