/*
 * Shows or hides two settings menu containers according to the view model's isCeleb LiveData, and
 * puts the appVersion LiveData value into a TextView. Every change source sets a bit in
 * mDirtyFlags under the instance lock. executeBindings later takes and clears those bits and
 * refreshes only the views they cover. Setting a view model re-reads both LiveData objects and
 * moves the two observer registrations to them, so later value changes arrive through
 * onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class SettingHomeBindingImpl extends FragmentSettingHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slots 0 to 3 have no
        // entry here because those views (the root ScrollView, chatSettingContainer,
        // snsAccountAuthContainer and the version TextView) are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.followMessageSettingContainer, 4);
        sViewsWithIds.put(R.id.videoChatSettingContainer, 5);
        sViewsWithIds.put(R.id.alarmSettingContainer, 6);
        sViewsWithIds.put(R.id.blockSettingContainer, 7);
        sViewsWithIds.put(R.id.accountInfoMenu, 8);
        sViewsWithIds.put(R.id.accountInfoMenuEmailVerificationBadge, 9);
        sViewsWithIds.put(R.id.accountInfoMenuArrowIcon, 10);
        sViewsWithIds.put(R.id.securitySettingContainer, 11);
        sViewsWithIds.put(R.id.appManagementSettingContainer, 12);
        sViewsWithIds.put(R.id.settingsTermsLayout, 13);
        sViewsWithIds.put(R.id.shareInviteLinkContainer, 14);
        sViewsWithIds.put(R.id.logoutContainer, 15);
    }
    /**
     * The bits mean: 0x1 appVersion value changed, 0x2 isCeleb value changed, 0x4 view model
     * replaced, 0x8 full invalidation. The field starts at -1, so every bit reads dirty until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public SettingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SettingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is appVersion and slot 1 is isCeleb,
        // matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[6]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[12]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[7]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[1]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[11]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[13]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[14]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[2]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[5]
            );
        // The tags that mapBindings used to find these views are cleared after the lookup;
        // setRootTag then marks the root as belonging to this binding.
        this.chatSettingContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.snsAccountAuthContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills in both the visibility and
        // the version text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone falls inside both the 0xd and 0xe masks,
                // so it already forces every view update.
                mDirtyFlags = 0x8L;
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
        if (49 == variableId) {
            setViewModel((to.valreza.android.ui.setting.SettingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.setting.SettingHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both masks in executeBindings, so a new view model re-reads both
            // LiveData sources and moves their observer registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppVersionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCelebChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onAppVersionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersionAndCode, int fieldId) {
        // Only fieldId 0 marks the version dirty; any other id returns false and leaves the flags
        // as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCelebChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCeleb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersionGetValue = null;
        boolean viewModelIsCelebGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersion = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCeleb = null;
        java.lang.Boolean viewModelIsCelebGetValue = null;
        int viewModelIsCelebGetValueJavaLangBooleanFalseViewCHAT_SETTING_CONTAINERViewGONEViewVISIBLE2 = 0;
        to.valreza.android.ui.setting.SettingHomeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: a version change, a new view model or a full
            // invalidation, but not an isCeleb change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                    // This runs even when viewModelAppVersion is null, so removing the view model
                    // also drops the old registration in slot 0.
                    updateLiveDataRegistration(0, viewModelAppVersion);


                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.getValue()
                        viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCeleb
                        viewModelIsCeleb = viewModel.isCeleb();
                    }
                    updateLiveDataRegistration(1, viewModelIsCeleb);


                    // With no view model or no value yet, viewModelIsCelebGetValue stays null, and
                    // safeUnbox on the next line turns that into false.
                    if (viewModelIsCeleb != null) {
                        // read viewModel.isCeleb.getValue()
                        viewModelIsCelebGetValue = viewModelIsCeleb.getValue();
                    }


                    // read safeUnbox(viewModel.isCeleb.getValue())
                    viewModelIsCelebGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCelebGetValue);
                // The 0x20 or 0x10 bit records which side of the check was taken. It is set only
                // on the local copy, so mDirtyFlags never keeps it.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsCelebGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.isCeleb.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsCelebGetValueJavaLangBooleanFalseViewCHAT_SETTING_CONTAINERViewGONEViewVISIBLE2 = ((viewModelIsCelebGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: if isCeleb holds true, both containers become VISIBLE; if it holds false or
        // null, both become GONE. A change to the version alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

            this.chatSettingContainer.setVisibility(viewModelIsCelebGetValueJavaLangBooleanFalseViewCHAT_SETTING_CONTAINERViewGONEViewVISIBLE2);
            this.snsAccountAuthContainer.setVisibility(viewModelIsCelebGetValueJavaLangBooleanFalseViewCHAT_SETTING_CONTAINERViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs only for 0xd bits, so an isCeleb change on its own never touches the
            // version text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAppVersionGetValue);
        }
    }
}
