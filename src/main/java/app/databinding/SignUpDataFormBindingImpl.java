/*
 * Binds the sign-up data form (nickname, gender choice and agreement checkboxes) to a
 * SignUpDataFormViewModel. setViewModel marks bit 0x2 and requests a rebind. executeBindings then
 * reads the view model's uiState flow, registers it as observed field 0, and copies the current
 * SignUpDataFormUiState into visibility, enabled, checked and text properties. Later emissions
 * come back through onFieldChange, which sets bit 0x1 so the next pass repeats the copy. Clicks on
 * the four checkbox rows go through ClickListener instances into _internalCallbackOnClick, which
 * forwards each one to the view model by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.model.SignUpDataFormGender;

public class SignUpDataFormBindingImpl extends SignUpDataFormBinding implements callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 18 to 27 hold views this class never writes to. Slots 1 to 17 hold the views
        // executeBindings updates, and slot 0 is the root, which gives the size 28 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.nicknameInfoText, 19);
        sViewsWithIds.put(R.id.genderLayoutTitle, 20);
        sViewsWithIds.put(R.id.agreementLabelSelectAll, 21);
        sViewsWithIds.put(R.id.agreementLabelService, 22);
        sViewsWithIds.put(R.id.showDetailService, 23);
        sViewsWithIds.put(R.id.agreementLabelPrivacy, 24);
        sViewsWithIds.put(R.id.showDetailPrivacy, 25);
        sViewsWithIds.put(R.id.agreementLabelMarketing, 26);
        sViewsWithIds.put(R.id.showDetailMarketing, 27);
    }
    /**
     * Bit meanings: 0x1 means the observed uiState flow emitted, 0x2 means a new view model was
     * set, and 0x4 means a full rebind that also attaches click listeners. The initial -1 keeps
     * hasPendingBindings true until invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * These checkboxes and text views are resolved in this class rather than the superclass.
     * executeBindings writes their checked, enabled and text values from the UI state.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox allSelectCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox serviceCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox privacyCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox marketingCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nicknameAlertText;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener selectAllClickListener;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener serviceClickListener;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener privacyClickListener;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener marketingClickListener;

    public SignUpDataFormBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 28-slot array. Slots 1 to 17 must all be present, because the next
        // constructor calls setTag on each of them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, sViewsWithIds));
    }
    public SignUpDataFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which updateStateFlowRegistration later fills
        // with the uiState flow as local field 0. The cast list follows the superclass parameter
        // order; for example, slot 26 (agreementLabelMarketing) comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (to.valreza.android.component.TextArea) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it. These
        // superclass fields can only be read here, after super has assigned them.
        this.backButton.setTag(null);
        this.checkBoxLayoutMarketing.setTag(null);
        this.checkBoxLayoutPrivacy.setTag(null);
        this.checkBoxLayoutSelectAll.setTag(null);
        this.checkBoxLayoutService.setTag(null);
        this.errorTextForGenderLayout.setTag(null);
        this.femaleButton.setTag(null);
        this.maleButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allSelectCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[10];
        this.allSelectCheckBox.setTag(null);
        this.serviceCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[12];
        this.serviceCheckBox.setTag(null);
        this.privacyCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[14];
        this.privacyCheckBox.setTag(null);
        this.marketingCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[16];
        this.marketingCheckBox.setTag(null);
        this.toolbarTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.toolbarTitle.setTag(null);
        this.nicknameAlertText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.nicknameAlertText.setTag(null);
        this.nicknameClearButton.setTag(null);
        this.nicknameInput.setTag(null);
        this.submitButton.setTag(null);
        // setRootTag records this binding on the root view so the library can return it for that
        // view later.
        setRootTag(root);
        // listeners
        this.selectAllClickListener = new callback.ClickListener(this, 1);
        this.serviceClickListener = new callback.ClickListener(this, 2);
        this.privacyClickListener = new callback.ClickListener(this, 3);
        this.marketingClickListener = new callback.ClickListener(this, 4);
        // Sets 0x4, so the first executeBindings both copies the UI state and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so any pending 0x1 or 0x2 bit is
                // dropped. That loses nothing, because 0x4 alone makes executeBindings redo every
                // binding.
                mDirtyFlags = 0x4L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (50 == variableId) {
            setViewModel((to.valreza.android.auth.SignUpDataFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.auth.SignUpDataFormViewModel ViewModel) {
        // The field is written before the dirty bit is set under the lock. executeBindings takes
        // the flags under the same lock and only then reads this.viewModel, so a pass that sees bit
        // 0x2 also sees this value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells property-change observers of this binding that id 50
        // changed. requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by updateStateFlowRegistration in
        // executeBindings. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((StateFlow<to.valreza.android.model.SignUpDataFormUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(StateFlow<to.valreza.android.model.SignUpDataFormUiState> UiState, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, counts as a change. Returning true lets
        // the base class schedule the rebind that reads the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Every local starts at its default, so a null view model, flow or state still gives a
        // defined result: back and clear buttons GONE, inputs disabled, checkboxes unchecked, and
        // both alerts GONE with null text.
        long dirtyFlags = 0;
        to.valreza.android.model.SignUpDataFormGender selectedGender = null;
        boolean maleSelected = false;
        boolean femaleSelected = false;
        to.valreza.android.component.TextArea.TextAreaState nicknameTextAreaState = null;
        boolean checkBoxSelectPrivacy = false;
        boolean inputEnabled = false;
        boolean checkBoxSelectService = false;
        java.lang.String genderAlertText = null;
        boolean checkBoxSelectMarketing = false;
        boolean nicknameClearEnabled = false;
        boolean backButtonVisible = false;
        java.lang.String toolbarTitle = null;
        boolean isAllSelected = false;
        boolean submitButtonEnabled = false;
        int nicknameAlertVisibility = 0;
        int backButtonVisibility = 0;
        int genderAlertVisibility = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the rest of this method sets a fresh bit and causes another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading this.viewModel once into a local keeps the whole pass on one view model, even if
        // setViewModel runs at the same time.
        to.valreza.android.auth.SignUpDataFormViewModel viewModel = this.viewModel;
        java.lang.String nicknameAlertText = null;
        to.valreza.android.model.SignUpDataFormUiState uiStateValue = null;
        boolean nicknameAlertTextNull = false;
        boolean genderAlertTextNull = false;
        StateFlow<to.valreza.android.model.SignUpDataFormUiState> uiState = null;

        // 0x7 covers flow emission, a new view model and full invalidation. Any of them means the
        // flow must be read again and all state-driven views rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    uiState = viewModel.getUiState();
                }
                // Points observed field 0 at the current flow and drops the old subscription when
                // the view model changed. With a null flow it only unregisters, so no further
                // emissions arrive.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);


                // getValue reads only the current snapshot; later values arrive through
                // onFieldChange and trigger another pass.
                if (uiState != null) {
                    // read viewModel.uiState.getValue()
                    uiStateValue = uiState.getValue();
                }

                // Both inputEnabled and nicknameClearEnabled come from isInputEnabled, so the
                // nickname clear button is enabled exactly when the form inputs are.
                if (uiStateValue != null) {
                    // read viewModel.uiState.getValue().checkBoxSelectPrivacy
                    checkBoxSelectPrivacy = uiStateValue.getCheckBoxSelectPrivacy();
                    // read viewModel.uiState.getValue().nicknameTextAreaState
                    nicknameTextAreaState = uiStateValue.getNicknameTextAreaState();
                    // read viewModel.uiState.getValue().nicknameAlertText
                    nicknameAlertText = uiStateValue.getNicknameAlertText();
                    // read viewModel.uiState.getValue().checkBoxSelectMarketing
                    checkBoxSelectMarketing = uiStateValue.getCheckBoxSelectMarketing();
                    // read viewModel.uiState.getValue().backButtonVisible
                    backButtonVisible = uiStateValue.isBackButtonVisible();
                    // read viewModel.uiState.getValue().allSelected
                    isAllSelected = uiStateValue.isAllSelected();
                    // read viewModel.uiState.getValue().genderAlertText
                    genderAlertText = uiStateValue.getGenderAlertText();
                    // read viewModel.uiState.getValue().inputEnabled
                    inputEnabled = uiStateValue.isInputEnabled();
                    // read viewModel.uiState.getValue().inputEnabled
                    nicknameClearEnabled = uiStateValue.isInputEnabled();
                    // read viewModel.uiState.getValue().toolbarTitle
                    toolbarTitle = uiStateValue.getToolbarTitle();
                    // read viewModel.uiState.getValue().checkBoxSelectService
                    checkBoxSelectService = uiStateValue.getCheckBoxSelectService();
                    // read viewModel.uiState.getValue().selectedGender
                    selectedGender = uiStateValue.getSelectedGender();
                    // read viewModel.uiState.getValue().submitButtonEnabled
                    submitButtonEnabled = uiStateValue.isSubmitButtonEnabled();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (backButtonVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.uiState.getValue().nicknameAlertText) != null
                    nicknameAlertTextNull = (nicknameAlertText) != null;
                    // read viewModel.uiState.getValue().backButtonVisible ? View.VISIBLE : View.GONE
                    backButtonVisibility = backButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (viewModel.uiState.getValue().genderAlertText) != null
                    genderAlertTextNull = (genderAlertText) != null;
                    // read viewModel.uiState.getValue().selectedGender is FEMALE
                    femaleSelected = selectedGender == SignUpDataFormGender.FEMALE;
                    // read viewModel.uiState.getValue().selectedGender is MALE
                    maleSelected = selectedGender == SignUpDataFormGender.MALE;
                // nicknameAlertTextNull and genderAlertTextNull are true when the text is present,
                // and the visibilities computed below follow them. For example, a null
                // genderAlertText gives genderAlertVisibility GONE and passes null to setText.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (nicknameAlertTextNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (genderAlertTextNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (viewModel.uiState.getValue().nicknameAlertText) != null ? View.VISIBLE : View.GONE
                    nicknameAlertVisibility = (nicknameAlertTextNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (viewModel.uiState.getValue().genderAlertText) != null ? View.VISIBLE : View.GONE
                    genderAlertVisibility = (genderAlertTextNull) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Every state-driven view is written in one pass even if only one value changed,
            // because the flags do not record which field of the state moved.
            this.backButton.setVisibility(backButtonVisibility);
            // The four row layouts, their checkboxes and both gender buttons all follow
            // inputEnabled, so turning input off disables the whole form except submit, which has
            // its own flag.
            this.checkBoxLayoutMarketing.setEnabled(inputEnabled);
            this.checkBoxLayoutPrivacy.setEnabled(inputEnabled);
            this.checkBoxLayoutSelectAll.setEnabled(inputEnabled);
            this.checkBoxLayoutService.setEnabled(inputEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextForGenderLayout, genderAlertText);
            this.errorTextForGenderLayout.setVisibility(genderAlertVisibility);
            this.femaleButton.setEnabled(inputEnabled);
            // femaleSelected and maleSelected compare selectedGender with the enum constants, so
            // at most one is true, and a null gender leaves both buttons unselected.
            to.valreza.android.utils.BindingAdaptersKt.setSelectedFlag(this.femaleButton, femaleSelected);
            this.maleButton.setEnabled(inputEnabled);
            to.valreza.android.utils.BindingAdaptersKt.setSelectedFlag(this.maleButton, maleSelected);
            // Checked states come straight from the state, including select all, so each rebind
            // shows what the latest state says regardless of earlier taps.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allSelectCheckBox, isAllSelected);
            this.allSelectCheckBox.setEnabled(inputEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.serviceCheckBox, checkBoxSelectService);
            this.serviceCheckBox.setEnabled(inputEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacyCheckBox, checkBoxSelectPrivacy);
            this.privacyCheckBox.setEnabled(inputEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox, checkBoxSelectMarketing);
            this.marketingCheckBox.setEnabled(inputEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolbarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameAlertText, nicknameAlertText);
            this.nicknameAlertText.setVisibility(nicknameAlertVisibility);
            this.nicknameClearButton.setVisibility(backButtonVisibility);
            this.nicknameClearButton.setEnabled(nicknameClearEnabled);
            // bindState passes the whole TextAreaState, which may be null, to the nickname text
            // area.
            to.valreza.android.component.TextAreaKt.bindState(this.nicknameInput, nicknameTextAreaState);
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        // Only a full invalidation (0x4) attaches the row click listeners. Flow emissions and view
        // model changes skip this step, because the listeners read this.viewModel at click time
        // anyway.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkBoxLayoutMarketing.setOnClickListener(this.marketingClickListener);
            this.checkBoxLayoutPrivacy.setOnClickListener(this.privacyClickListener);
            this.checkBoxLayoutSelectAll.setOnClickListener(this.selectAllClickListener);
            this.checkBoxLayoutService.setOnClickListener(this.serviceClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads this.viewModel when the click happens, so clicks reach the current view
        // model. The clicked View argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.auth.SignUpDataFormViewModel viewModel = this.viewModel;


                // While no view model is set, the click is dropped; nothing is kept for a later
                // view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAllClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.auth.SignUpDataFormViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onServiceClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.auth.SignUpDataFormViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrivacyClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                to.valreza.android.auth.SignUpDataFormViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMarketingClick();
                }
                break;
            }
        }
    }
}
