/*
 * Binds the privacy-policy dialog layout to a PrivacyPolicyDialogViewModel. It keeps the four
 * checkboxes, the confirm button, the toolbar title and the visibility of the home content, web
 * view area and progress bar in step with the view model. Each observed LiveData or state flow
 * sits in its own slot 0–4, and a change in a slot sets one bit in mDirtyFlags and asks for a
 * rebind; setViewModel sets bit 0x20 and invalidateAll sets 0x40. executeBindings later takes and clears
 * those bits, re-registers and reads only the sources whose mask matches, then writes only the
 * views those sources feed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogViewModel;
import to.valreza.android.ui.model.privacyPolicyDialog.PrivacyPolicyDialogUiState;

/**
 * The superclass holds most of the views and the viewModel field; this class adds four views of its own
 * and all of the binding logic.
 */
public class PrivacyPolicyDialogBinding extends DialogFragmentPrivacyPolicyBinding  {

    /**
     * Passed to mapBindings as the included-layout table; being null, no included bindings are
     * created.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id; these use slots 11 to
     * 21, after the tagged views in slots 0 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot must stay below the array size 22 given to mapBindings and must match the cast
        // applied to bindings[slot] in the constructor; for example closeButton at 12 is cast to
        // MaterialButton and backButton at 21 to AppCompatImageButton.
        sViewsWithIds.put(R.id.homeTopLayout, 11);
        sViewsWithIds.put(R.id.closeButton, 12);
        sViewsWithIds.put(R.id.homeContentLayout, 13);
        sViewsWithIds.put(R.id.termsTitle, 14);
        sViewsWithIds.put(R.id.termsArrowIcon, 15);
        sViewsWithIds.put(R.id.ppTitle, 16);
        sViewsWithIds.put(R.id.ppArrowIcon, 17);
        sViewsWithIds.put(R.id.marketingTitle, 18);
        sViewsWithIds.put(R.id.marketingArrowIcon, 19);
        sViewsWithIds.put(R.id.webViewTopLayout, 20);
        sViewsWithIds.put(R.id.backButton, 21);
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Shown only while isCurrentPageHome is true.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Shown only while isWebViewLoading is true.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Shown only while isCurrentPageViewView is true.
     */
    @NonNull
    public final ConstraintLayout webViewLayout;

    /**
     * Collects the layout's views from root into a 22-slot array; every index used by the other
     * constructor refers to this array.
     */
    public PrivacyPolicyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the local field count, one per observable slot handled in onFieldChange. Each entry
     * is cast to the widget type the layout has at that slot, so moving a view in the layout needs
     * matching index changes here.
     */
    public PrivacyPolicyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Once captured, tagged views get a null tag; rootFrame, contentLayout, progressBar and
        // webViewLayout are taken from slots 0, 1, 10 and 7 along the way.
        this.agreeAllCheckbox.setTag(null);
        this.confirmButton.setTag(null);
        this.marketingCheckbox.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.webViewLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.webViewLayout.setTag(null);
        this.ppCheckbox.setTag(null);
        this.termsCheckbox.setTag(null);
        this.toolbarTitle.setTag(null);
        this.webViewContainer.setTag(null);
        // Stores this binding as the root's tag, then schedules the first full bind.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40, which every mask in
        // executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing is enough: every mask in executeBindings
                // contains 0x40, so all five sources are re-read and all views rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit is set; only executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted and routed to setViewModel; any other id returns false and
        // leaves the binding unchanged.
        if (50 == variableId) {
            setViewModel((PrivacyPolicyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyPolicyDialogViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x20 is in every source mask, so the next pass re-registers all five slots
            // against the new model's LiveData and state flow. A null model leaves every value at
            // its default.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 50 changed before the rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Handles slot 0. Only fieldId 0, a change of the whole value, marks bit 0x1 and returns true
     * so a rebind follows; any other fieldId is ignored.
     */
    public final boolean onChangeVmIsWebViewLoading(LiveData<Boolean> VmIsWebViewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking bit 0x2.
     */
    public final boolean onChangeVmIsCurrentPageHome(LiveData<Boolean> VmIsCurrentPageHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, marking bit 0x4.
     */
    public final boolean onChangeVmToolbarTitleText(LiveData<String> VmToolbarTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3, marking bit 0x8.
     */
    public final boolean onChangeVmIsCurrentPageViewView(LiveData<Boolean> VmIsCurrentPageViewView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the ui state flow registered through updateStateFlowRegistration; it marks bit
     * 0x10.
     */
    public final boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<PrivacyPolicyDialogUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings, so these cases must keep the same
        // numbering; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsWebViewLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsCurrentPageHome((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmToolbarTitleText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmIsCurrentPageViewView((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<PrivacyPolicyDialogUiState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change arriving while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once. If it is null, every source below stays null, its slot is registered
        // with null, and each value falls back to false, null or 0.
        PrivacyPolicyDialogViewModel vm = viewModel;
        PrivacyPolicyDialogUiState vmUiStateGetValue = null;
        java.lang.String vmToolbarTitleTextGetValue = null;
        int webViewContainerVisibility = 0;
        int progressBarVisibility = 0;
        int contentLayoutVisibility = 0;
        int webViewLayoutVisibility = 0;
        boolean vmAllChecked = false;
        boolean checkedMarketing = false;
        boolean checkedTerms = false;
        boolean checkedPrivacyPolicy = false;
        boolean isConfirmButtonEnabled = false;

        // 0x7f covers bits 0 to 6: the five sources, the view model and the full invalidate.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40 | 0x20 | 0x1: a full invalidate, a new view model or a change in the
            // loading LiveData.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> vmIsWebViewLoading = null;
                if (vm != null) {
                    vmIsWebViewLoading = vm.isLoading();
                }
                // Registering on every pass moves the slot 0 observer to whatever LiveData the
                // current view model returns.
                updateLiveDataRegistration(0, vmIsWebViewLoading);
                // safeUnbox turns a null or unset value into false.
                boolean isWebViewLoading = ViewDataBinding.safeUnbox(vmIsWebViewLoading != null ? vmIsWebViewLoading.getValue() : null);
                if (isWebViewLoading) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                // Example: loading true gives the web view container INVISIBLE, which keeps its
                // space, and the progress bar VISIBLE; loading false gives VISIBLE and GONE.
                webViewContainerVisibility = isWebViewLoading ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                progressBarVisibility = isWebViewLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x62 swaps in bit 0x2, the home-page LiveData.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> vmIsCurrentPageHome = null;
                if (vm != null) {
                    vmIsCurrentPageHome = vm.isCurrentPageHome();
                }
                updateLiveDataRegistration(1, vmIsCurrentPageHome);
                boolean isCurrentPageHome = ViewDataBinding.safeUnbox(vmIsCurrentPageHome != null ? vmIsCurrentPageHome.getValue() : null);
                if (isCurrentPageHome) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // The home content is removed from layout (GONE), not just hidden, when the flag
                // is false.
                contentLayoutVisibility = isCurrentPageHome ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x64 covers the toolbar title source; a null view model or LiveData leaves the title
            // null.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> vmToolbarTitleText = null;
                if (vm != null) {
                    vmToolbarTitleText = vm.getToolbarTitle();
                }
                updateLiveDataRegistration(2, vmToolbarTitleText);
                if (vmToolbarTitleText != null) {
                    vmToolbarTitleTextGetValue = vmToolbarTitleText.getValue();
                }
            }

            // 0x68 covers the web-view page flag, which shows or removes webViewLayout.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> vmIsCurrentPageViewView = null;
                if (vm != null) {
                    vmIsCurrentPageViewView = vm.isCurrentPageViewView();
                }
                updateLiveDataRegistration(3, vmIsCurrentPageViewView);
                boolean isCurrentPageViewView = ViewDataBinding.safeUnbox(vmIsCurrentPageViewView != null ? vmIsCurrentPageViewView.getValue() : null);
                if (isCurrentPageViewView) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                webViewLayoutVisibility = isCurrentPageViewView ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x70 covers the ui state flow. All five checkbox and button values come from one
            // state object, so they are always written together.
            if ((dirtyFlags & 0x70L) != 0) {
                kotlinx.coroutines.flow.StateFlow<PrivacyPolicyDialogUiState> vmUiState = null;
                if (vm != null) {
                    vmUiState = vm.getUiState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmUiState);
                if (vmUiState != null) {
                    vmUiStateGetValue = vmUiState.getValue();
                }
                // With no state yet, every checkbox is written unchecked and the confirm button
                // disabled.
                if (vmUiStateGetValue != null) {
                    vmAllChecked = vmUiStateGetValue.getAllChecked();
                    checkedMarketing = vmUiStateGetValue.getCheckedMarketing();
                    // The terms checkbox is fed by getCheckedService.
                    checkedTerms = vmUiStateGetValue.getCheckedService();
                    checkedPrivacyPolicy = vmUiStateGetValue.getCheckedPrivacy();
                    isConfirmButtonEnabled = vmUiStateGetValue.isConfirmButtonEnabled();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // Each write reuses the mask of its compute block, so a view is touched only when one
            // of its sources changed. For example, a title-only change sets 0x4, matches just 0x64
            // and updates only toolbarTitle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeAllCheckbox, vmAllChecked);
            this.confirmButton.setEnabled(isConfirmButtonEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketingCheckbox, checkedMarketing);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ppCheckbox, checkedPrivacyPolicy);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckbox, checkedTerms);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            // progressBar and webViewContainer share the loading flag and are always set together.
            this.webViewContainer.setVisibility(webViewContainerVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.webViewLayout.setVisibility(webViewLayoutVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitleTextGetValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isWebViewLoading
        flag 1 (0x2L): vm.isCurrentPageHome
        flag 2 (0x4L): vm.toolbarTitleTextBinding
        flag 3 (0x8L): vm.isCurrentPageViewView
        flag 4 (0x10L): vm.uiState
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.isCurrentPageHome false
        flag 8 (0x100L): vm.isCurrentPageHome true
        flag 9 (0x200L): vm.isWebViewLoading false
        flag 10 (0x400L): vm.isWebViewLoading true
        flag 11 (0x800L): vm.isWebViewLoading false
        flag 12 (0x1000L): vm.isWebViewLoading true
        flag 13 (0x2000L): vm.isCurrentPageViewView false
        flag 14 (0x4000L): vm.isCurrentPageViewView true
    flag mapping end*/
}
