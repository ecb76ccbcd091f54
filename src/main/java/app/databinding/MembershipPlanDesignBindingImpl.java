/*
 * Keeps the membership-plan design screen and its view model in step in both directions. LiveData
 * and StateFlow values from the view model are turned into text, hints, visibility, backgrounds,
 * checked states and text-area states, and inverse listeners write user edits back into the view
 * model's MutableLiveData. Every change only sets a bit in mDirtyFlags: observed sources set bit
 * 1<<slot, setMembershipPlanDesignViewModel sets 0x40000 and invalidateAll sets 0x80000. requestRebind later runs
 * executeBindings, which takes and clears the bits and recomputes only the values whose masks
 * match. Listeners are attached only in a full 0x80000 pass, so the constructor must call
 * invalidateAll before any edit can reach the view model.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.OnTextChanged;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.component.TextArea;
import to.valreza.android.component.TextAreaKt;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.membership.management.MembershipPlanDesignViewModel;
import to.valreza.android.ui.model.membership.MembershipPlanDesignUiState;

/**
 * Gets the widgets that have no binding expressions (toolbar, buttons, radio buttons, switches and
 * the edit fields) from MembershipPlanDesignBinding through its constructor. It also implements
 * OnTextChanged.Listener so that text-change callbacks come back into onTextChanged, tagged
 * with the source id each OnTextChanged was given.
 */
public class MembershipPlanDesignBindingImpl extends MembershipPlanDesignBinding implements OnTextChanged.Listener {

    /**
     * Null because this layout includes no nested binding layouts, so mapBindings has no included
     * views to place in the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id and placed at fixed slots 33
     * to 40 of the bindings array. The constructor reads those same slots when it hands the views
     * to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static block. Every slot number here must match the index the
        // constructor casts, or the casts there fail or pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(to.valreza.android.R.id.toolbar, 33);
        sViewsWithIds.put(to.valreza.android.R.id.planPriceTitle, 34);
        sViewsWithIds.put(to.valreza.android.R.id.postAccessTitle, 35);
        sViewsWithIds.put(to.valreza.android.R.id.messageSettingTitle, 36);
        sViewsWithIds.put(to.valreza.android.R.id.serviceMessageCountUnit, 37);
        sViewsWithIds.put(to.valreza.android.R.id.paidMessageFeeIcon, 38);
        sViewsWithIds.put(to.valreza.android.R.id.paidMessageFeeUnit, 39);
        sViewsWithIds.put(to.valreza.android.R.id.planStateButton, 40);
    }
    /**
     * The views at slots 0 to 29 that carry binding expressions are held as final fields here.
     * Each one is cast from the bindings array and has its binding tag cleared in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView planDescCountText;
    @NonNull
    public final AppCompatTextView planDescWarning;
    @NonNull
    public final LinearLayoutCompat planPriceSection;
    @NonNull
    public final LinearLayoutCompat freeMsgSection;
    @NonNull
    public final LinearLayoutCompat dmAllowedContainer;
    @NonNull
    public final SwitchCompat dmAllowedSwitch;
    @NonNull
    public final LinearLayoutCompat paidMessageContainer;
    @NonNull
    public final TextArea planNameField;
    @NonNull
    public final LinearLayoutCompat planPriceContainer;
    @NonNull
    public final LinearLayoutCompat postAccessContainer;
    @NonNull
    public final ThreeStatesConstraintLayout planNameInput;
    @NonNull
    public final TextView planNameError;
    @NonNull
    public final ThreeStatesConstraintLayout planPriceInput;
    @NonNull
    public final TextView planPriceError;
    @NonNull
    public final ConstraintLayout dmPriceContainer;
    @NonNull
    public final AppCompatTextView planDescText;
    @NonNull
    public final AppCompatTextView planPriceFieldCurrencyText;
    @NonNull
    public final TextView planDescErrorText;
    @NonNull
    public final TextArea planPriceOtherCurrencyText;
    @NonNull
    public final AppCompatTextView exchangeRateText;
    // listeners
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged planNameCallback;
    /**
     * planNameCallback uses source id 2, which onTextChanged routes to onDmPriceTextChanged, and
     * it is attached to paidMessageFee. planDescCallback uses id 1, routed to
     * onFreeMsgCountTextChanged, and is attached to serviceMessageCount.
     */
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged planDescCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80000
     * before the first pass. Every read and write happens inside synchronized(this), because
     * change notifications and rebinds can come from different call paths.
     */
    public long mDirtyFlags = -1L;
    /**
     * Two-way path for dmAllowedSwitch. It reads the switch's checked state and stores it in the
     * view model's isDmAllowed LiveData. If the view model or that LiveData is null, the edit is
     * dropped with no error.
     */
    public InverseBindingListener dmAllowedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads through the static accessor rather than the field. The value is read first, so
            // it reflects the switch state at the moment the change was reported.
            boolean allowFreeMessageValue = MembershipPlanDesignBindingImpl.getDmAllowedSwitch(MembershipPlanDesignBindingImpl.this).isChecked();
            // viewModel
            MembershipPlanDesignViewModel viewModel = MembershipPlanDesignBindingImpl.this.membershipPlanDesignViewModel;
            // viewModel.getDmAllowedInput()
            androidx.lifecycle.MutableLiveData<Boolean> vmIsAllowFreeMessageGetValue = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelIsDmAllowedNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                vmIsAllowFreeMessageGetValue = viewModel.getDmAllowedInput();

                viewModelIsDmAllowedNotNull = (vmIsAllowFreeMessageGetValue) != (null);
                if (viewModelIsDmAllowedNotNull) {

                    // setValue updates the LiveData at once. The LiveData observer then calls
                    // onDmAllowedChanged, which sets bit 0x4 and schedules a rebind that pushes
                    // the same boolean back to the switch.
                    vmIsAllowFreeMessageGetValue.setValue(((java.lang.Boolean) (allowFreeMessageValue)));
                }
            }
        }
    };
    /**
     * Two-way path for planNameField: whenever its text attribute changes, the text is copied into
     * the view model's planName LiveData.
     */
    public InverseBindingListener planNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextAreaKt.getTextValue supplies the current text of the custom TextArea, which has
            // no standard getter the binding can use.
            String vmPlanNameGetValue = TextAreaKt.getTextValue(MembershipPlanDesignBindingImpl.getPlanNameField(MembershipPlanDesignBindingImpl.this));
            // viewModel
            MembershipPlanDesignViewModel viewModel = MembershipPlanDesignBindingImpl.this.membershipPlanDesignViewModel;
            // viewModel.getPlanTitleInput()
            androidx.lifecycle.MutableLiveData<String> vmPlanNameGetValue1 = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPlanNameNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                vmPlanNameGetValue1 = viewModel.getPlanTitleInput();

                viewModelPlanNameNotNull = (vmPlanNameGetValue1) != (null);
                if (viewModelPlanNameNotNull) {

                    // Writing into planName sets dirty bit 0x80 through onPlanNameChanged. The
                    // next pass therefore binds this same text back into planNameField.
                    vmPlanNameGetValue1.setValue(((java.lang.String) (vmPlanNameGetValue)));
                }
            }
        }
    };
    /**
     * Two-way path for the paidMessageFee field: its text is stored in the view model's
     * dmPriceText LiveData, the same LiveData the rebind at the end of executeBindings writes back
     * into the field.
     */
    public InverseBindingListener dmPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the field's current CharSequence into a String, so the LiveData
            // always holds a String snapshot rather than the live editable text.
            String vmDmPriceGetValue = TextViewBindingAdapter.getTextString(MembershipPlanDesignBindingImpl.this.paidMessageFee);
            // viewModel
            MembershipPlanDesignViewModel viewModel = MembershipPlanDesignBindingImpl.this.membershipPlanDesignViewModel;
            // viewModel.getDmPriceTextInput()
            androidx.lifecycle.MutableLiveData<String> vmDmPriceGetValue1 = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelDmPriceTextNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                vmDmPriceGetValue1 = viewModel.getDmPriceTextInput();

                viewModelDmPriceTextNotNull = (vmDmPriceGetValue1) != (null);
                if (viewModelDmPriceTextNotNull) {

                    vmDmPriceGetValue1.setValue(((java.lang.String) (vmDmPriceGetValue)));
                }
            }
        }
    };
    /**
     * Two-way path for planDescription: its TextArea text goes into the view model's
     * planDescription LiveData, which in turn sets dirty bit 0x20.
     */
    public InverseBindingListener planDescListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String vmPlanDescGetValue = TextAreaKt.getTextValue(MembershipPlanDesignBindingImpl.this.planDescription);
            // viewModel
            MembershipPlanDesignViewModel viewModel = MembershipPlanDesignBindingImpl.this.membershipPlanDesignViewModel;
            // viewModel.getPlanDescriptionInput()
            androidx.lifecycle.MutableLiveData<String> vmPlanDescGetValue1 = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPlanDescriptionNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                vmPlanDescGetValue1 = viewModel.getPlanDescriptionInput();

                viewModelPlanDescriptionNotNull = (vmPlanDescGetValue1) != (null);
                if (viewModelPlanDescriptionNotNull) {

                    vmPlanDescGetValue1.setValue(((java.lang.String) (vmPlanDescGetValue)));
                }
            }
        }
    };
    /**
     * Two-way path for planPriceField: its text goes into the view model's planPriceText LiveData
     * (slot 4, dirty bit 0x10). The null checks match the other listeners, so edits made before a
     * view model is set are dropped.
     */
    public InverseBindingListener planPriceFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String vmPlanPriceTextGetValue = TextAreaKt.getTextValue(MembershipPlanDesignBindingImpl.this.planPriceField);
            // viewModel
            MembershipPlanDesignViewModel viewModel = MembershipPlanDesignBindingImpl.this.membershipPlanDesignViewModel;
            // viewModel.getPlanPriceInput()
            androidx.lifecycle.MutableLiveData<String> vmPlanPriceTextGetValue1 = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPlanPriceTextNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                vmPlanPriceTextGetValue1 = viewModel.getPlanPriceInput();

                viewModelPlanPriceTextNotNull = (vmPlanPriceTextGetValue1) != (null);
                if (viewModelPlanPriceTextNotNull) {

                    vmPlanPriceTextGetValue1.setValue(((java.lang.String) (vmPlanPriceTextGetValue)));
                }
            }
        }
    };
    /**
     * Two-way path for the serviceMessageCount field: its text is stored in the view model's
     * freeMsgCountText LiveData (slot 0, dirty bit 0x1).
     */
    public InverseBindingListener postAccessListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads serviceMessageCount, the field that the freeMsgCountText section of
            // executeBindings fills, so both directions use the same view and LiveData.
            String vmPostAccessGetValue = TextViewBindingAdapter.getTextString(MembershipPlanDesignBindingImpl.this.serviceMessageCount);
            // viewModel
            MembershipPlanDesignViewModel viewModel = MembershipPlanDesignBindingImpl.this.membershipPlanDesignViewModel;
            // viewModel.getFreeMsgCountTextInput()
            androidx.lifecycle.MutableLiveData<String> vmPostAccessGetValue1 = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelFreeMsgCountTextNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                vmPostAccessGetValue1 = viewModel.getFreeMsgCountTextInput();

                viewModelFreeMsgCountTextNotNull = (vmPostAccessGetValue1) != (null);
                if (viewModelFreeMsgCountTextNotNull) {

                    vmPostAccessGetValue1.setValue(((java.lang.String) (vmPostAccessGetValue)));
                }
            }
        }
    };

    /**
     * Entry point for inflating from a root view. mapBindings walks the tree once and returns 41
     * slots (0 to 40): tagged views go to their tag index and id-only views go to the slots listed
     * in sViewsWithIds.
     */
    public MembershipPlanDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 41 has to cover the highest index used, which is 40 (planStateButton). A
        // smaller number would leave that view out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public MembershipPlanDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed here is the number of observable local fields, slots 0 to 17. This matches
        // the 18 cases in onFieldChange and the slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 18
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (android.widget.EditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (to.valreza.android.component.TextArea) bindings[9]
            , (to.valreza.android.component.TextArea) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.view.View) bindings[40]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[33]
            );
        // Each bound view's layout tag was needed only to find it during mapBindings. Clearing it
        // here leaves the view tag free for other uses.
        this.deleteButton.setTag(null);
        this.freeMessageRadio.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.planDescCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.planDescCountText.setTag(null);
        this.planDescWarning = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.planDescWarning.setTag(null);
        this.planPriceSection = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.planPriceSection.setTag(null);
        this.freeMsgSection = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        this.freeMsgSection.setTag(null);
        this.dmAllowedContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        this.dmAllowedContainer.setTag(null);
        this.dmAllowedSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[17];
        this.dmAllowedSwitch.setTag(null);
        this.paidMessageContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.paidMessageContainer.setTag(null);
        this.planNameField = (to.valreza.android.component.TextArea) bindings[2];
        this.planNameField.setTag(null);
        this.planPriceContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[20];
        this.planPriceContainer.setTag(null);
        this.postAccessContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[22];
        this.postAccessContainer.setTag(null);
        this.planNameInput = (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[23];
        this.planNameInput.setTag(null);
        this.planNameError = (android.widget.TextView) bindings[25];
        this.planNameError.setTag(null);
        this.planPriceInput = (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[26];
        this.planPriceInput.setTag(null);
        this.planPriceError = (android.widget.TextView) bindings[28];
        this.planPriceError.setTag(null);
        this.dmPriceContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.dmPriceContainer.setTag(null);
        this.planDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.planDescText.setTag(null);
        this.planPriceFieldCurrencyText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.planPriceFieldCurrencyText.setTag(null);
        this.planDescErrorText = (android.widget.TextView) bindings[6];
        this.planDescErrorText.setTag(null);
        this.planPriceOtherCurrencyText = (to.valreza.android.component.TextArea) bindings[7];
        this.planPriceOtherCurrencyText.setTag(null);
        this.exchangeRateText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.exchangeRateText.setTag(null);
        this.paidMessageFee.setTag(null);
        this.paidMessageRadio.setTag(null);
        this.planDescription.setTag(null);
        this.planPriceField.setTag(null);
        this.planStateSwitch.setTag(null);
        this.postAccessOptionAllRadio.setTag(null);
        this.postAccessOptionRecent30DaysRadio.setTag(null);
        this.serviceMessageCount.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.planNameCallback = new OnTextChanged(this, 2);
        this.planDescCallback = new OnTextChanged(this, 1);
        // Called last, after every view field and callback is assigned. It sets the full-pass bit
        // and requests the first rebind, which binds all values and installs all listeners.
        invalidateAll();
    }

    /**
     * Static accessors used by the anonymous inverse listeners to reach these views.
     */
    public static SwitchCompat getDmAllowedSwitch(MembershipPlanDesignBindingImpl binding) {
        return binding.dmAllowedSwitch;
    }

    public static TextArea getPlanNameField(MembershipPlanDesignBindingImpl binding) {
        return binding.planNameField;
    }

    /**
     * Forces a full rebind. Every section mask in executeBindings includes 0x80000; for example
     * 0xc0001 & 0x80000 is nonzero, so every value is recomputed and the listeners are attached
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are dropped. Nothing is
                // lost, because 0x80000 alone selects every section.
                this.mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a rebind is still due. This layout has no included bindings to check, so
     * only this object's own dirty bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 50, the view model. Any other id returns false, so the caller can
     * tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if id 50 is paired with an object that is not a
        // MembershipPlanDesignViewModel.
        if (50 == variableId) {
            setMembershipPlanDesignViewModel((to.valreza.android.ui.membership.management.MembershipPlanDesignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model. Bit 0x40000 makes the next pass re-read every getter, and
     * updateLiveDataRegistration then moves the observers from the old model's LiveData to the new
     * one's.
     */
    @Override
    public void setMembershipPlanDesignViewModel(@Nullable to.valreza.android.ui.membership.management.MembershipPlanDesignViewModel Vm) {
        // Assigned outside the lock. The inverse listeners and onTextChanged read the view model when
        // an event happens, so they follow the new model right away, even before the rebind.
        this.membershipPlanDesignViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells anything observing this binding's properties that variable 50 changed, before the
        // rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Observers call this with the slot that updateLiveDataRegistration gave them (0 to 17). Each
     * case marks its own dirty bit. Returning true makes the binding request a rebind; an unknown
     * slot returns false and nothing happens.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFreeMsgTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDmPriceTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDmAllowedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDmPriceHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onPlanPriceTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onPlanDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onPlanEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onPlanNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onDmPriceFilledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onPostAccessRecentChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onFreeMsgAlertChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onDmPriceAlertChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onPaidMessageChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.membership.MembershipPlanDesignUiState>) object, fieldId);
            case 14 :
                return onPostAccessAllChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onFreeMsgHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onRequestInProcessChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onFreeMsgFilledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for slots outside 0 to 17, which no registration in this class uses.
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1. fieldId 0 means the whole observed value changed, which is what
     * LiveData and StateFlow observers report; any other fieldId is ignored and returns false.
     */
    public final boolean onFreeMsgTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmFreeMsgCountTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2. That bit selects both the dmPriceText section and the paidMessageFee
     * text update in executeBindings.
     */
    public final boolean onDmPriceTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmDmPriceTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDmAllowedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDmAllowedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDmPriceHintChanged(androidx.lifecycle.LiveData<java.lang.String> VmDmPriceHintBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlanPriceTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmPlanPriceTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlanDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmPlanDescriptionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which drives the dmPriceContainer background and the
     * planStateSwitch checked state.
     */
    public final boolean onPlanEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPlanEnabledBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlanNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmPlanNameBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDmPriceFilledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmDmPriceFilledBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPostAccessRecentChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPostAccessOptionRecent30Days, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFreeMsgAlertChanged(androidx.lifecycle.LiveData<java.lang.String> VmFreeMsgCountAlertBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDmPriceAlertChanged(androidx.lifecycle.LiveData<java.lang.String> VmDmPriceAlertBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaidMessageChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPaidMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the only StateFlow source. Bit 0x2000 recomputes every uiState-derived value:
     * hints, states, the description counter, currency texts and the price error.
     */
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.membership.MembershipPlanDesignUiState> VmUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPostAccessAllChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPostAccessOptionAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFreeMsgHintChanged(androidx.lifecycle.LiveData<java.lang.String> VmFreeMsgCountHintBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 maps to bit 0x10000. It appears in mask 0xd0000, which enables or disables
     * deleteButton and submitButton.
     */
    public final boolean onRequestInProcessChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsRequestInProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 maps to bit 0x20000. It appears in mask 0xe0000, which sets planNameInput's filled
     * state.
     */
    public final boolean onFreeMsgFilledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmFreeMsgCountFilledBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: it takes the pending bits, recomputes only the affected values and
     * pushes them to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one consistent instance even if
        // setViewModel runs during it.
        MembershipPlanDesignViewModel viewModel = membershipPlanDesignViewModel;
        // These defaults (null, false, 0) are what views receive when the view model or a LiveData
        // is null. Each value is applied only under the same mask that computes it, so an
        // unrecomputed default never overwrites a view.
        String freeMsgCountTextValue = null;
        String dmPriceTextValue = null;
        boolean isDmAllowedValue = false;
        int dmAllowedVisibility = 0;
        Drawable dmAllowedBackground = null;
        int deleteButtonVisibility = 0;
        String subtitle = null;
        String dmPriceHintValue = null;
        String planPriceTextValue = null;
        String planDescriptionValue = null;
        boolean isPlanEnabledValue = false;
        Drawable planEnabledBackground = null;
        String planNameValue = null;
        boolean dmPriceFilledValue = false;
        boolean isPostAccessOptionRecent30DaysValue = false;
        Drawable postAccessRecent30DaysBackground = null;
        String freeMsgCountAlertValue = null;
        boolean freeMsgCountAlertShown = false;
        int freeMsgCountAlertVisibility = 0;
        String dmPriceAlertValue = null;
        int dmPriceAlertVisibility = 0;
        boolean dmPriceAlertShown = false;
        boolean isPaidMessageValue = false;
        int paidMessageVisibility = 0;
        Drawable planPriceContainerBackground = null;
        Drawable paidMessageContainerBackground = null;
        boolean freeMessageChecked = false;
        String planNameHintText = null;
        TextArea.TextAreaState planPriceFieldState = null;
        Boolean planNameValid = null;
        int planNameDescTextColor = 0;
        String exchangeTextFieldCurrencyText = null;
        String planPriceInOtherCurrency = null;
        String editableTextFieldCurrencyText = null;
        String planPriceFieldErrorMessage = null;
        String planPriceHintText = null;
        String planNameDescText = null;
        boolean planNameValidNotNull = false;
        int planDescWarningVisibility = 0;
        TextArea.TextAreaState planDescState = null;
        String planDescCountString = null;
        boolean showPlanNameError = false;
        int planPriceErrorVisibility = 0;
        boolean isPostAccessOptionAllValue = false;
        Drawable postAccessAllBackground = null;
        String freeMsgCountHintValue = null;
        boolean notRequestInProcess = false;
        boolean freeMsgCountFilledValue = false;

        // Bits above 0x80000 only record which branch each expression took.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Mask 0xc0001 is bit 0 (free-message text changed), 0x40000 (new view model) or
            // 0x80000 (full pass). Most sections below follow this pattern with their own slot
            // bit.
            if ((dirtyFlags & 0xc0001L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelFreeMsgCountText = null;
                if (viewModel != null) {
                    viewModelFreeMsgCountText = viewModel.getFreeMsgCountTextInput();
                }
                // Moves the slot 0 observer to the current LiveData and drops the old one. A null
                // argument simply clears the slot, so a missing view model leaves nothing
                // observed.
                updateLiveDataRegistration(0, viewModelFreeMsgCountText);
                if (viewModelFreeMsgCountText != null) {
                    freeMsgCountTextValue = viewModelFreeMsgCountText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelDmPriceText = null;
                if (viewModel != null) {
                    viewModelDmPriceText = viewModel.getDmPriceTextInput();
                }
                updateLiveDataRegistration(1, viewModelDmPriceText);
                if (viewModelDmPriceText != null) {
                    dmPriceTextValue = viewModelDmPriceText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIsDmAllowed = null;
                if (viewModel != null) {
                    viewModelIsDmAllowed = viewModel.getDmAllowedInput();
                }
                updateLiveDataRegistration(2, viewModelIsDmAllowed);
                // safeUnbox turns a null Boolean into false. Until isDmAllowed holds a value, the
                // switch is unchecked and both dependent containers are GONE.
                isDmAllowedValue = ViewDataBinding.safeUnbox(viewModelIsDmAllowed != null ? viewModelIsDmAllowed.getValue() : null);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    // Records which branch was taken for this pass only. No later code in this
                    // method reads these two bits.
                    dirtyFlags |= isDmAllowedValue ? 0x2000000L : 0x1000000L;
                }
                // One visibility drives two views: paidMessageContainer and planPriceContainer are
                // both shown or hidden by isDmAllowed.
                dmAllowedVisibility = isDmAllowedValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc0004L) != 0) {
                    dirtyFlags |= isDmAllowedValue ? 0x800000L : 0x400000L;
                }
                // Picks the container's border drawable from its own context: true selects the
                // black21 rounded-8 border and false the black_10 one.
                Context dmAllowedContext = this.dmAllowedContainer.getContext();
                if (isDmAllowedValue) {
                    dmAllowedBackground = AppCompatResources.getDrawable(dmAllowedContext, to.valreza.android.R.drawable.bg_edit_text_border_black21_rounded_8);
                } else {
                    dmAllowedBackground = AppCompatResources.getDrawable(dmAllowedContext, to.valreza.android.R.drawable.bg_edit_text_border_black_10_rounded_8);
                }
            }
            // isDeleteVisible and getSubtitleText are plain getters, not observed. The delete
            // button's visibility and the subtitle refresh only when the view model is set or
            // everything is invalidated, never on their own.
            if ((dirtyFlags & 0xc0000L) != 0) {
                boolean viewModelIsDeleteVisible = false;
                if (viewModel != null) {
                    viewModelIsDeleteVisible = viewModel.isEditMode();
                    subtitle = viewModel.getScreenTitle();
                }
                if ((dirtyFlags & 0xc0000L) != 0) {
                    dirtyFlags |= viewModelIsDeleteVisible ? 0x8000000L : 0x4000000L;
                }
                deleteButtonVisibility = viewModelIsDeleteVisible ? View.VISIBLE : View.GONE;
            }
            // Slot 3 holds the hint for paidMessageFee. A null LiveData or value leaves the hint
            // null.
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<String> viewModelDmPriceHint = null;
                if (viewModel != null) {
                    viewModelDmPriceHint = viewModel.getDmPriceRange();
                }
                updateLiveDataRegistration(3, viewModelDmPriceHint);
                if (viewModelDmPriceHint != null) {
                    dmPriceHintValue = viewModelDmPriceHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelPlanPriceText = null;
                if (viewModel != null) {
                    viewModelPlanPriceText = viewModel.getPlanPriceInput();
                }
                updateLiveDataRegistration(4, viewModelPlanPriceText);
                if (viewModelPlanPriceText != null) {
                    planPriceTextValue = viewModelPlanPriceText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelPlanDescription = null;
                if (viewModel != null) {
                    viewModelPlanDescription = viewModel.getPlanDescriptionInput();
                }
                updateLiveDataRegistration(5, viewModelPlanDescription);
                if (viewModelPlanDescription != null) {
                    planDescriptionValue = viewModelPlanDescription.getValue();
                }
            }
            // isPlanEnabled is bound one way only: it sets planStateSwitch's checked state and the
            // dmPriceContainer border, but no listener on that switch writes back to the view
            // model.
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData<Boolean> viewModelIsPlanEnabled = null;
                if (viewModel != null) {
                    viewModelIsPlanEnabled = viewModel.isPlanEnabled();
                }
                updateLiveDataRegistration(6, viewModelIsPlanEnabled);
                isPlanEnabledValue = ViewDataBinding.safeUnbox(viewModelIsPlanEnabled != null ? viewModelIsPlanEnabled.getValue() : null);
                if ((dirtyFlags & 0xc0040L) != 0) {
                    dirtyFlags |= isPlanEnabledValue ? 0x80000000L : 0x40000000L;
                }
                // Same two-drawable choice as the other containers, using dmPriceContainer's
                // context.
                Context dmPriceContext = this.dmPriceContainer.getContext();
                if (isPlanEnabledValue) {
                    planEnabledBackground = AppCompatResources.getDrawable(dmPriceContext, to.valreza.android.R.drawable.bg_edit_text_border_black21_rounded_8);
                } else {
                    planEnabledBackground = AppCompatResources.getDrawable(dmPriceContext, to.valreza.android.R.drawable.bg_edit_text_border_black_10_rounded_8);
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelPlanName = null;
                if (viewModel != null) {
                    viewModelPlanName = viewModel.getPlanTitleInput();
                }
                updateLiveDataRegistration(7, viewModelPlanName);
                if (viewModelPlanName != null) {
                    planNameValue = viewModelPlanName.getValue();
                }
            }
            // The dmPriceFilled flag feeds planPriceInput.setStateFilled. A null value counts as
            // not filled.
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<Boolean> viewModelDmPriceFilled = null;
                if (viewModel != null) {
                    viewModelDmPriceFilled = viewModel.getDmPriceErrorShown();
                }
                updateLiveDataRegistration(8, viewModelDmPriceFilled);
                dmPriceFilledValue = ViewDataBinding.safeUnbox(viewModelDmPriceFilled != null ? viewModelDmPriceFilled.getValue() : null);
            }
            // The recent-30-days option checks postAccessRecent30DaysRadioButton and picks
            // freeMsgSection's border. A null value unchecks it and gives the black_10 border.
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Boolean> viewModelIsPostAccessOptionRecent30Days = null;
                if (viewModel != null) {
                    viewModelIsPostAccessOptionRecent30Days = viewModel.isPostAccessOptionRecent30Days();
                }
                updateLiveDataRegistration(9, viewModelIsPostAccessOptionRecent30Days);
                isPostAccessOptionRecent30DaysValue = ViewDataBinding.safeUnbox(viewModelIsPostAccessOptionRecent30Days != null ? viewModelIsPostAccessOptionRecent30Days.getValue() : null);
                if ((dirtyFlags & 0xc0200L) != 0) {
                    dirtyFlags |= isPostAccessOptionRecent30DaysValue ? 0x200000000L : 0x100000000L;
                }
                if (isPostAccessOptionRecent30DaysValue) {
                    postAccessRecent30DaysBackground = AppCompatResources.getDrawable(this.freeMsgSection.getContext(), to.valreza.android.R.drawable.bg_edit_text_border_black21_rounded_8);
                } else {
                    postAccessRecent30DaysBackground = AppCompatResources.getDrawable(this.freeMsgSection.getContext(), to.valreza.android.R.drawable.bg_edit_text_border_black_10_rounded_8);
                }
            }
            // Slot 10 alert text is applied to planNameInput's error state and to planNameError. A
            // non-null string means error shown and text VISIBLE; null means no error and GONE.
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<String> viewModelFreeMsgCountAlert = null;
                if (viewModel != null) {
                    viewModelFreeMsgCountAlert = viewModel.getFreeMsgCountErrorLive();
                }
                updateLiveDataRegistration(10, viewModelFreeMsgCountAlert);
                if (viewModelFreeMsgCountAlert != null) {
                    freeMsgCountAlertValue = viewModelFreeMsgCountAlert.getValue();
                }
                // The two flags are always opposites, so freeMsgCountAlertShown and the VISIBLE
                // choice both depend only on whether the alert string is non-null.
                boolean freeMsgCountAlertNull = freeMsgCountAlertValue == null;
                boolean freeMsgCountAlertNotNull = freeMsgCountAlertValue != null;
                if ((dirtyFlags & 0xc0400L) != 0) {
                    dirtyFlags |= freeMsgCountAlertNull ? 0x2000000000000L : 0x1000000000000L;
                }
                if ((dirtyFlags & 0xc0400L) != 0) {
                    dirtyFlags |= freeMsgCountAlertNotNull ? 0x80000000000L : 0x40000000000L;
                }
                freeMsgCountAlertShown = !freeMsgCountAlertNull;
                freeMsgCountAlertVisibility = freeMsgCountAlertNotNull ? View.VISIBLE : View.GONE;
            }
            // Slot 11 alert works the same way for planPriceInput and planPriceError: a non-null
            // string shows the error and makes the text VISIBLE, and null hides it.
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData<String> viewModelDmPriceAlert = null;
                if (viewModel != null) {
                    viewModelDmPriceAlert = viewModel.getDmPriceErrorLive();
                }
                updateLiveDataRegistration(11, viewModelDmPriceAlert);
                if (viewModelDmPriceAlert != null) {
                    dmPriceAlertValue = viewModelDmPriceAlert.getValue();
                }
                boolean dmPriceAlertNotNull = dmPriceAlertValue != null;
                boolean dmPriceAlertNull = dmPriceAlertValue == null;
                if ((dirtyFlags & 0xc0800L) != 0) {
                    dirtyFlags |= dmPriceAlertNotNull ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    dirtyFlags |= dmPriceAlertNull ? 0x200000000000L : 0x100000000000L;
                }
                dmPriceAlertVisibility = dmPriceAlertNotNull ? View.VISIBLE : View.GONE;
                dmPriceAlertShown = !dmPriceAlertNull;
            }
            // isPaidMessage sets the whole choice in one go. For true, the paid radio is checked,
            // the free radio unchecked, postAccessContainer VISIBLE, planPriceContainer black21
            // and paidMessageContainer black_10; false inverts all of them.
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData<Boolean> viewModelIsPaidMessage = null;
                if (viewModel != null) {
                    viewModelIsPaidMessage = viewModel.getHasDmPrice();
                }
                updateLiveDataRegistration(12, viewModelIsPaidMessage);
                isPaidMessageValue = ViewDataBinding.safeUnbox(viewModelIsPaidMessage != null ? viewModelIsPaidMessage.getValue() : null);
                if ((dirtyFlags & 0xc1000L) != 0) {
                    if (isPaidMessageValue) {
                        dirtyFlags |= 0x8000000000L | 0x800000000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 0x400000000000L | 0x10000000000000L;
                    }
                }
                paidMessageVisibility = isPaidMessageValue ? View.VISIBLE : View.GONE;
                Context planPriceContainerContext = this.planPriceContainer.getContext();
                if (isPaidMessageValue) {
                    planPriceContainerBackground = AppCompatResources.getDrawable(planPriceContainerContext, to.valreza.android.R.drawable.bg_edit_text_border_black21_rounded_8);
                } else {
                    planPriceContainerBackground = AppCompatResources.getDrawable(planPriceContainerContext, to.valreza.android.R.drawable.bg_edit_text_border_black_10_rounded_8);
                }
                // The condition is negated on purpose: paidMessageContainer takes the black21
                // border when paid messaging is off, the opposite of planPriceContainer.
                paidMessageContainerBackground = AppCompatResources.getDrawable(this.paidMessageContainer.getContext(),
                        !isPaidMessageValue ? to.valreza.android.R.drawable.bg_edit_text_border_black21_rounded_8
                        : to.valreza.android.R.drawable.bg_edit_text_border_black_10_rounded_8);
                // Evaluates to !isPaidMessageValue; the boxing round trip never changes the value.
                // This keeps exactly one of the two message radio buttons checked after each pass.
                freeMessageChecked = ViewDataBinding.safeUnbox(Boolean.valueOf(!isPaidMessageValue));
            }
            // The StateFlow is observed through ViewDataBindingKtx, which collects it using the
            // binding's lifecycle owner.
            if ((dirtyFlags & 0xc2000L) != 0) {
                StateFlow<MembershipPlanDesignUiState> viewModelUiState = null;
                if (viewModel != null) {
                    viewModelUiState = viewModel.getUiState();
                }
                // The StateFlow is registered in slot 13. onUiStateChanged then sets bit 0x2000
                // whenever the flow emits.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelUiState);
                MembershipPlanDesignUiState uiStateValue = null;
                if (viewModelUiState != null) {
                    uiStateValue = viewModelUiState.getValue();
                }
                boolean planDescValid = false;
                int planDescCount = 0;
                // With a null state, every string stays null, planNameValid stays null,
                // planDescValid false and the count 0. The result is the description warning
                // VISIBLE, planDescription in ERROR, the counter formatted with 0 and
                // planNameField ENABLED.
                if (uiStateValue != null) {
                    // Getters that take a Context resolve their text and colors through the root
                    // view's context, so they follow the current resources.
                    planNameHintText = uiStateValue.getPlanNameHintText(getRoot().getContext());
                    planPriceFieldState = uiStateValue.getPlanPriceFieldState();
                    planNameValid = uiStateValue.isPlanNameValid();
                    planNameDescTextColor = uiStateValue.getPlanNameDescTextColor(getRoot().getContext());
                    exchangeTextFieldCurrencyText = uiStateValue.getExchangeTextFieldCurrencyText(getRoot().getContext());
                    planPriceInOtherCurrency = uiStateValue.getPlanPriceInOtherCurrency();
                    planDescValid = uiStateValue.isPlanDescValid();
                    editableTextFieldCurrencyText = uiStateValue.getEditableTextFieldCurrencyText(getRoot().getContext());
                    planPriceFieldErrorMessage = uiStateValue.getPlanPriceFieldErrorMessage(getRoot().getContext());
                    planPriceHintText = uiStateValue.getPlanPriceHintText(getRoot().getContext());
                    planDescCount = uiStateValue.getPlanDescCount();
                    planNameDescText = uiStateValue.getPlanNameDescText(getRoot().getContext());
                }
                if ((dirtyFlags & 0xc2000L) != 0) {
                    if (planDescValid) {
                        dirtyFlags |= 0x200000L | 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x10000000000L;
                    }
                }
                planNameValidNotNull = planNameValid != null;
                // An invalid description (false) shows planDescWarning and puts planDescription in
                // ERROR; a valid one hides the warning and uses ENABLED.
                planDescWarningVisibility = planDescValid ? View.GONE : View.VISIBLE;
                planDescState = planDescValid ? TextArea.TextAreaState.ENABLED : TextArea.TextAreaState.ERROR;
                // A non-null price error message makes planDescErrorText VISIBLE and shows that
                // message; null leaves it GONE with null text.
                boolean hasPlanPriceFieldError = planPriceFieldErrorMessage != null;
                Resources resources = this.planDescCountText.getResources();
                // Reset here and decided after this block, because whether to show the plan-name
                // error depends on planNameValid being non-null.
                showPlanNameError = false;
                // Formats the counter through a string resource with planDescCount as its
                // argument; for example, a count of 12 is passed in as 12.
                planDescCountString = resources.getString(to.valreza.android.R.string.mem_plan_design_plan_description_count, planDescCount);
                if ((dirtyFlags & 0xc2000L) != 0) {
                    dirtyFlags |= planNameValidNotNull ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0xc2000L) != 0) {
                    dirtyFlags |= hasPlanPriceFieldError ? 0x80000000000000L : 0x40000000000000L;
                }
                planPriceErrorVisibility = hasPlanPriceFieldError ? View.VISIBLE : View.GONE;
            }
            // The all-posts option checks postAccessAllRadioButton and picks planPriceSection's
            // border. A null value unchecks it and picks black_10.
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData<Boolean> viewModelIsPostAccessOptionAll = null;
                if (viewModel != null) {
                    viewModelIsPostAccessOptionAll = viewModel.isPostAccessOptionAll();
                }
                updateLiveDataRegistration(14, viewModelIsPostAccessOptionAll);
                isPostAccessOptionAllValue = ViewDataBinding.safeUnbox(viewModelIsPostAccessOptionAll != null ? viewModelIsPostAccessOptionAll.getValue() : null);
                if ((dirtyFlags & 0xc4000L) != 0) {
                    dirtyFlags |= isPostAccessOptionAllValue ? 0x800000000L : 0x400000000L;
                }
                // Uses planPriceSection's context, the same view whose background is set with this
                // drawable.
                postAccessAllBackground = AppCompatResources.getDrawable(this.planPriceSection.getContext(),
                        isPostAccessOptionAllValue ? to.valreza.android.R.drawable.bg_edit_text_border_black21_rounded_8
                        : to.valreza.android.R.drawable.bg_edit_text_border_black_10_rounded_8);
            }
            // Slot 15 supplies the hint shown in serviceMessageCount.
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData<String> viewModelFreeMsgCountHint = null;
                if (viewModel != null) {
                    viewModelFreeMsgCountHint = viewModel.getFreeMsgCountRange();
                }
                updateLiveDataRegistration(15, viewModelFreeMsgCountHint);
                if (viewModelFreeMsgCountHint != null) {
                    freeMsgCountHintValue = viewModelFreeMsgCountHint.getValue();
                }
            }
            // Mask 0xd0000 is bit 0x10000 plus the new-view-model and full-pass bits. A busy
            // request disables both buttons.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<Boolean> viewModelIsRequestInProcess = null;
                if (viewModel != null) {
                    viewModelIsRequestInProcess = viewModel.getLoading();
                }
                updateLiveDataRegistration(16, viewModelIsRequestInProcess);
                // Double negation over safeUnbox: null or false gives true, so the buttons stay
                // enabled until isRequestInProcess is actually true.
                notRequestInProcess = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelIsRequestInProcess != null
                        ? viewModelIsRequestInProcess.getValue() : null)));
            }
            // Mask 0xe0000 covers the free-message filled flag, which only feeds planNameInput's
            // filled state.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<Boolean> viewModelFreeMsgCountFilled = null;
                if (viewModel != null) {
                    viewModelFreeMsgCountFilled = viewModel.getFreeMsgCountErrorShown();
                }
                updateLiveDataRegistration(17, viewModelFreeMsgCountFilled);
                freeMsgCountFilledValue = ViewDataBinding.safeUnbox(viewModelFreeMsgCountFilled != null ? viewModelFreeMsgCountFilled.getValue() : null);
            }
        }
        // Bit 0x2000000000 is set only in a uiState pass where planNameValid was non-null. For
        // example, planNameValid FALSE gives planNameInvalid true; null, or a pass without
        // uiState, gives false.
        boolean planNameInvalid = (dirtyFlags & 0x2000000000L) != 0 ? !ViewDataBinding.safeUnbox(planNameValid) : false;
        TextArea.TextAreaState planNameState;
        // planNameState is computed only for a uiState pass. Otherwise it stays null, but it is
        // not applied either, because the apply block uses the same mask.
        if ((dirtyFlags & 0xc2000L) != 0) {
            if (planNameValidNotNull) {
                showPlanNameError = planNameInvalid;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                dirtyFlags |= showPlanNameError ? 0x8000000000000L : 0x4000000000000L;
            }
            planNameState = showPlanNameError ? TextArea.TextAreaState.ERROR : TextArea.TextAreaState.ENABLED;
        } else {
            planNameState = null;
        }
        // Each apply block below uses the exact mask of its compute section, so a view changes
        // only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.deleteButton.setEnabled(notRequestInProcess);
            this.submitButton.setEnabled(notRequestInProcess);
        }
        // The subtitle and the delete button's visibility come from plain getters, so they change
        // only on a new view model or a full pass.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Applies the paid/free message choice to both radio buttons, both container backgrounds
        // and postAccessContainer's visibility together.
        if ((dirtyFlags & 0xc1000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.freeMessageRadio, freeMessageChecked);
            ViewBindingAdapter.setBackground(this.paidMessageContainer, paidMessageContainerBackground);
            ViewBindingAdapter.setBackground(this.planPriceContainer, planPriceContainerBackground);
            this.postAccessContainer.setVisibility(paidMessageVisibility);
            CompoundButtonBindingAdapter.setChecked(this.paidMessageRadio, isPaidMessageValue);
        }
        // Pushes every uiState-derived value: the counter, warning, name state and hint,
        // description text and color, currency texts, the price error, the other-currency amount,
        // and the description and price field states.
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.planDescCountText.setText(planDescCountString);
            this.planDescWarning.setVisibility(planDescWarningVisibility);
            TextAreaKt.bindState(this.planNameField, planNameState);
            TextAreaKt.bindHint(this.planNameField, planNameHintText);
            this.planDescText.setTextColor(planNameDescTextColor);
            TextViewBindingAdapter.setText(this.planDescText, planNameDescText);
            TextViewBindingAdapter.setText(this.planPriceFieldCurrencyText, editableTextFieldCurrencyText);
            this.planDescErrorText.setVisibility(planPriceErrorVisibility);
            TextViewBindingAdapter.setText(this.planDescErrorText, planPriceFieldErrorMessage);
            this.planPriceOtherCurrencyText.setText(planPriceInOtherCurrency);
            TextViewBindingAdapter.setText(this.exchangeRateText, exchangeTextFieldCurrencyText);
            TextAreaKt.bindState(this.planDescription, planDescState);
            TextAreaKt.bindState(this.planPriceField, planPriceFieldState);
            TextAreaKt.bindHint(this.planPriceField, planPriceHintText);
        }
        // The all-posts option: section border and radio button.
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewBindingAdapter.setBackground(this.planPriceSection, postAccessAllBackground);
            CompoundButtonBindingAdapter.setChecked(this.postAccessOptionAllRadio, isPostAccessOptionAllValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewBindingAdapter.setBackground(this.freeMsgSection, postAccessRecent30DaysBackground);
            CompoundButtonBindingAdapter.setChecked(this.postAccessOptionRecent30DaysRadio, isPostAccessOptionRecent30DaysValue);
        }
        // isDmAllowed drives the switch, its container border and the visibility of both
        // paidMessageContainer and planPriceContainer.
        if ((dirtyFlags & 0xc0004L) != 0) {
            ViewBindingAdapter.setBackground(this.dmAllowedContainer, dmAllowedBackground);
            CompoundButtonBindingAdapter.setChecked(this.dmAllowedSwitch, isDmAllowedValue);
            this.paidMessageContainer.setVisibility(dmAllowedVisibility);
            this.planPriceContainer.setVisibility(dmAllowedVisibility);
        }
        // Listeners are attached only on a full pass. A later setViewModel does not reattach them,
        // but every listener looks up mViewModel when it fires, so it reaches the current model.
        if ((dirtyFlags & 0x80000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.dmAllowedSwitch, null, dmAllowedListener);
            TextAreaKt.bindTextAttrChanged(this.planNameField, planNameListener);
            // Each edit in paidMessageFee fires two things: planNameCallback (source 2) passes the
            // text to onDmPriceTextChanged, and dmPriceListener stores the text in dmPriceText.
            TextViewBindingAdapter.setTextWatcher(this.paidMessageFee, null, this.planNameCallback, null, dmPriceListener);
            TextAreaKt.bindTextAttrChanged(this.planDescription, planDescListener);
            TextAreaKt.bindTextAttrChanged(this.planPriceField, planPriceFieldListener);
            // Each edit in serviceMessageCount fires two things: planDescCallback (source 1)
            // passes the text to onFreeMsgCountTextChanged, and postAccessListener stores it in
            // freeMsgCountText.
            TextViewBindingAdapter.setTextWatcher(this.serviceMessageCount, null, this.planDescCallback, null, postAccessListener);
        }
        // This runs after the listeners are attached in the same full pass, so the first text
        // bound into planNameField is set after its inverse listener is in place.
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextAreaKt.bindText(this.planNameField, planNameValue);
        }
        // The slot 10 alert sets planNameInput's error state and fills planNameError with the
        // alert text and its visibility.
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.planNameInput.setStateError(freeMsgCountAlertShown);
            TextViewBindingAdapter.setText(this.planNameError, freeMsgCountAlertValue);
            this.planNameError.setVisibility(freeMsgCountAlertVisibility);
        }
        // The slot 17 filled flag goes to planNameInput; a null value sets it to not filled.
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.planNameInput.setStateFilled(freeMsgCountFilledValue);
        }
        // The slot 11 alert sets planPriceInput's error state and fills planPriceError.
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.planPriceInput.setStateError(dmPriceAlertShown);
            TextViewBindingAdapter.setText(this.planPriceError, dmPriceAlertValue);
            this.planPriceError.setVisibility(dmPriceAlertVisibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.planPriceInput.setStateFilled(dmPriceFilledValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ViewBindingAdapter.setBackground(this.dmPriceContainer, planEnabledBackground);
            CompoundButtonBindingAdapter.setChecked(this.planStateSwitch, isPlanEnabledValue);
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text already matches.
        // This stops the write-back from dmPriceListener from resetting the field while the user
        // types.
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.paidMessageFee, dmPriceTextValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // Sets the hint directly. A null value removes the hint.
            this.paidMessageFee.setHint(dmPriceHintValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextAreaKt.bindText(this.planDescription, planDescriptionValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextAreaKt.bindText(this.planPriceField, planPriceTextValue);
        }
        // serviceMessageCount shows freeMsgCountText, the same LiveData that postAccessListener
        // updates from this field.
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.serviceMessageCount, freeMsgCountTextValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.serviceMessageCount.setHint(freeMsgCountHintValue);
        }
    }
    /**
     * Receives the onTextChanged events of the two OnTextChanged callbacks. The sourceId chooses the
     * view-model handler, and only the new text (callbackArg1) is passed on; start, before and
     * count are dropped.
     */
    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg1, int callbackArg2, int callbackArg3, int callbackArg4) {
        switch(sourceId) {
            case 1: {
                // viewModel
                to.valreza.android.ui.membership.management.MembershipPlanDesignViewModel viewModel = membershipPlanDesignViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the text change is ignored. Source ids other than 1 and
                // 2 fall through the switch and do nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.validateFreeMsgCount(((java.lang.CharSequence) (callbackArg1)));
                }
                break;
            }
            case 2: {
                // viewModel
                to.valreza.android.ui.membership.management.MembershipPlanDesignViewModel viewModel = membershipPlanDesignViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.validateDmPrice(((java.lang.CharSequence) (callbackArg1)));
                }
                break;
            }
        }
    }
}
