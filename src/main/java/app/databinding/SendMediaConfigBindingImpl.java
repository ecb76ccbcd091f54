/*
 * Binds the optional send-media configuration screen to its view model in both directions. Values
 * come from two StateFlows: a price String shown in the after-price TextArea, and a UI state
 * object that supplies the texts, the bundle toggle, the validation state and whether the next
 * button is enabled. Edits go back three ways: an inverse listener writes TextArea text into the
 * price flow, the switch calls setPriceBundled, and the next button calls showSendConfirmDialog.
 * The dirty bits are 0x1 for price, 0x2 for UI state, 0x4 for a new view model and 0x8 for a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import callback.CheckedChangeListener;
import callback.ClickListener;
import to.valreza.android.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SendMediaConfigBindingImpl extends FragmentSendMediaConfigOptionalBinding implements CheckedChangeListener.Listener, ClickListener.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout containers and static labels that have ids but no expressions take indexes 8 to
        // 14 of the fifteen-slot bindings array; indexes 1 to 7 are the bound views and 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sendMediaConfigOptionalExpirationLayout, 8);
        sViewsWithIds.put(R.id.sendMediaConfigOptionalExpirationLabel, 9);
        sViewsWithIds.put(R.id.sendMediaConfigOptionalBundleLayout, 10);
        sViewsWithIds.put(R.id.sendMediaConfigOptionalBundleLabel, 11);
        sViewsWithIds.put(R.id.sendMediaConfigOptionalBundleDesc, 12);
        sViewsWithIds.put(R.id.sendMediaConfigOptionalBundleConfigBeforeLabel, 13);
        sViewsWithIds.put(R.id.sendMediaConfigOptionalBundleConfigAfterLabel, 14);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Forwards switch checked changes to _internalCallbackOnCheckedChanged with source id 1; it is created once in the
     * constructor and reused.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    /**
     * Forwards next-button clicks to _internalCallbackOnClick with source id 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    // Writes the text of bundleConfigAfterPrice back into viewModel.bundlePriceFlow
    public androidx.databinding.InverseBindingListener bundleConfigAfterPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the TextArea reports a text change. The text is read first and then
            // dropped without effect when either the view model or its price flow is null.
            java.lang.String callbackArg_0 = to.valreza.android.component.TextAreaKt.getTextValue(bundleConfigAfterPrice);
            // viewModel.bundlePriceFlow
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelBundlePriceFlow = null;
            // viewModel
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = mViewModel;
            boolean viewModelBundlePriceFlowJavaLangObjectNull = false;
            java.lang.String viewModelBundlePriceFlowSetValueCallbackArg0JavaLangString = null;



            viewModelBundlePriceFlowJavaLangObjectNull = (viewModel) != (null);
            if (viewModelBundlePriceFlowJavaLangObjectNull) {




                // This is the same flow that executeBindings reads and observes in slot 0.
                viewModelBundlePriceFlow = viewModel.getPriceFlow();

                viewModelBundlePriceFlowJavaLangObjectNull = (viewModelBundlePriceFlow) != (null);
                if (viewModelBundlePriceFlowJavaLangObjectNull) {


                    viewModelBundlePriceFlowSetValueCallbackArg0JavaLangString = callbackArg_0;

                    viewModelBundlePriceFlow.setValue(viewModelBundlePriceFlowSetValueCallbackArg0JavaLangString);
                }
            }
        }
    };

    public SendMediaConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SendMediaConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed-field slots: slot 0 for the price flow and slot 1 for the UI
        // state flow.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (to.valreza.android.component.TextArea) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (to.valreza.android.component.TextArea) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.bundleConfigAfterPrice.setTag(null);
        this.bundleConfigAfterPriceError.setTag(null);
        this.bundleConfigBeforePrice.setTag(null);
        this.bundleConfigLayout.setTag(null);
        this.bundleSwitch.setTag(null);
        this.expirationPeriod.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so that the first executeBindings, which
        // runs the 0x8 branch, can attach them.
        mCallback5 = new CheckedChangeListener(this, 1);
        mCallback6 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but it is part of masks 0xd, 0xe and 0x8, so every branch runs
                // on the next pass.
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
        // Variable id 33 is the only id handled here; other ids return false.
        if (33 == variableId) {
            setViewModel((to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateStateFlowRegistration: 0 is the price flow and 1 is the UI
        // state flow.
        switch (localFieldId) {
            case 0 :
                return onViewModelBundlePriceFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelBundlePriceFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelBundlePriceFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelUiState(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState> ViewModelUiState, int fieldId) {
        // Any UI state emission marks bit 0x2, which recomputes every view derived from the state
        // at once rather than field by field.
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
        // Taking and zeroing the flags under the lock lets emissions during the pass set fresh
        // bits that schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand for an absent view model or state; the int visibility locals start at
        // 0 but are reassigned in the same 0xe branch that guards their use.
        int viewModelUiStateIsBundlePriceErrorVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBundlePriceFlowGetValue = null;
        java.lang.String viewModelUiStateExpirationPeriodText = null;
        boolean viewModelUiStateIsPriceBundled = false;
        java.lang.String viewModelUiStateTotalPriceString = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelBundlePriceFlow = null;
        int viewModelUiStateIsPriceBundledViewVISIBLEViewGONE = 0;
        to.valreza.android.component.TextArea.TextAreaState viewModelUiStateIsBundlePriceValidTextAreaStateENABLEDTextAreaStateERROR = null;
        java.lang.String viewModelUiStateBundlePriceError = null;
        boolean viewModelUiStateIsBundlePriceErrorVisible = false;
        boolean viewModelUiStateIsBundlePriceValid = false;
        boolean viewModelUiStateIsOptionalScreenNextButtonEnabled = false;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState> viewModelUiState = null;
        to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState viewModelUiStateGetValue = null;
        to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: the price text is re-read after a full refresh, a view model
            // swap or a price emission.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bundlePriceFlow
                        viewModelBundlePriceFlow = viewModel.getPriceFlow();
                    }
                    // Re-registering on each pass makes slot 0 follow whatever flow the current
                    // view model returns.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBundlePriceFlow);


                    if (viewModelBundlePriceFlow != null) {
                        // read viewModel.bundlePriceFlow.getValue()
                        viewModelBundlePriceFlowGetValue = viewModelBundlePriceFlow.getValue();
                    }
                }
                // 0xe is 0x8 | 0x4 | 0x2: the values derived from the UI state are re-read after a
                // full refresh, a view model swap or a state emission.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.uiState
                            viewModelUiState = viewModel.getUiState();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUiState);


                        // getValue reads the current state snapshot, and its text helpers receive
                        // getRoot().getContext(), so the strings are built from the root view's
                        // resources.
                        if (viewModelUiState != null) {
                            // read viewModel.uiState.getValue()
                            viewModelUiStateGetValue = viewModelUiState.getValue();
                        }


                        // Example: with no view model or a null state, every local keeps its
                        // default. The bundle layout and error text end up GONE, the switch is
                        // unchecked, the TextArea is in ERROR state because the valid flag is
                        // false, and the next button is disabled.
                        if (viewModelUiStateGetValue != null) {
                            // read viewModel.uiState.getTotalPriceString()
                            viewModelUiStateTotalPriceString = viewModelUiStateGetValue.getTotalPriceString();
                            // read viewModel.uiState.buildBundlePriceErrorText(getRoot().getContext())
                            viewModelUiStateBundlePriceError = viewModelUiStateGetValue.buildBundlePriceErrorText(getRoot().getContext());
                            // read viewModel.uiState.getExpirationPeriodText(getRoot().getContext())
                            viewModelUiStateExpirationPeriodText = viewModelUiStateGetValue.getExpirationPeriodText(getRoot().getContext());
                            // read viewModel.uiState.isPriceBundled()
                            viewModelUiStateIsPriceBundled = viewModelUiStateGetValue.isPriceBundled();
                            // read viewModel.uiState.isBundlePriceValid()
                            viewModelUiStateIsBundlePriceValid = viewModelUiStateGetValue.isBundlePriceValid();
                            // read viewModel.uiState.isBundlePriceErrorVisible()
                            viewModelUiStateIsBundlePriceErrorVisible = viewModelUiStateGetValue.isBundlePriceErrorVisible();
                            // read viewModel.uiState.isOptionalScreenNextButtonEnabled()
                            viewModelUiStateIsOptionalScreenNextButtonEnabled = viewModelUiStateGetValue.isOptionalScreenNextButtonEnabled();
                        }

                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelUiStateIsPriceBundled) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // A valid bundle price maps to TextAreaState.ENABLED and an invalid one to
                        // TextAreaState.ERROR, which is applied to the after-price TextArea.
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelUiStateIsBundlePriceValid) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelUiStateIsBundlePriceErrorVisible) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.uiState.isPriceBundled() ? View.VISIBLE : View.GONE
                        viewModelUiStateIsPriceBundledViewVISIBLEViewGONE = ((viewModelUiStateIsPriceBundled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.uiState.isBundlePriceValid() ? TextAreaState.ENABLED : TextAreaState.ERROR
                        viewModelUiStateIsBundlePriceValidTextAreaStateENABLEDTextAreaStateERROR = ((viewModelUiStateIsBundlePriceValid) ? (to.valreza.android.component.TextArea.TextAreaState.ENABLED) : (to.valreza.android.component.TextArea.TextAreaState.ERROR));
                        // read viewModel.uiState.isBundlePriceErrorVisible() ? View.VISIBLE : View.GONE
                        viewModelUiStateIsBundlePriceErrorVisibleViewVISIBLEViewGONE = ((viewModelUiStateIsBundlePriceErrorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Pushes the price flow's string into the TextArea; edits that go the other way pass
        // through bundleConfigAfterPriceandroidTextAttrChanged.
        if ((dirtyFlags & 0xdL) != 0) {

            to.valreza.android.component.TextAreaKt.bindText(this.bundleConfigAfterPrice, viewModelBundlePriceFlowGetValue);
        }
        // Listeners are attached only on a full refresh. Swapping the view model needs no
        // reattachment because _internalCallbackOnCheckedChanged and _internalCallbackOnClick read mViewModel when an event fires.
        if ((dirtyFlags & 0x8L) != 0) {

            to.valreza.android.component.TextAreaKt.bindTextAttrChanged(this.bundleConfigAfterPrice, bundleConfigAfterPriceandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.bundleSwitch, mCallback5, (androidx.databinding.InverseBindingListener)null);
            this.nextButton.setOnClickListener(mCallback6);
        }
        // All views derived from the UI state are updated together whenever any 0xe bit is set, so
        // they reflect one snapshot of the state object.
        if ((dirtyFlags & 0xeL) != 0) {

            to.valreza.android.component.TextAreaKt.bindState(this.bundleConfigAfterPrice, viewModelUiStateIsBundlePriceValidTextAreaStateENABLEDTextAreaStateERROR);
            TextViewBindingAdapter.setText(this.bundleConfigAfterPriceError, viewModelUiStateBundlePriceError);
            // The error text shows only when isBundlePriceErrorVisible is true, separately from
            // the ERROR styling driven by isBundlePriceValid.
            this.bundleConfigAfterPriceError.setVisibility(viewModelUiStateIsBundlePriceErrorVisibleViewVISIBLEViewGONE);
            this.bundleConfigBeforePrice.setText(viewModelUiStateTotalPriceString);
            this.bundleConfigLayout.setVisibility(viewModelUiStateIsPriceBundledViewVISIBLEViewGONE);
            // Setting the switch from the state keeps it in line with isPriceBundled even when the
            // change did not come from the user.
            CompoundButtonBindingAdapter.setChecked(this.bundleSwitch, viewModelUiStateIsPriceBundled);
            TextViewBindingAdapter.setText(this.expirationPeriod, viewModelUiStateExpirationPeriodText);
            // Enablement comes straight from isOptionalScreenNextButtonEnabled; the click path
            // still checks for a null view model.
            this.nextButton.setEnabled(viewModelUiStateIsOptionalScreenNextButtonEnabled);
        }
    }
    /**
     * sourceId is not consulted because mCallback5 is the only checked-change source. The new
     * checked value goes straight to setPriceBundled, and a null view model drops the event.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId
        , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setPriceBundled(callbackArg_1);
        }
    }
    /**
     * Also ignores sourceId, since only the next button uses mCallback6; a click with no view
     * model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId
        , android.view.View callbackArg_0) {
        // viewModel
        to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showSendConfirmDialog();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
