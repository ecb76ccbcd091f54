/*
 * Keeps the certification screen's views in step with a view model. The constructor collects the
 * laid-out views, wires three click listeners and schedules a first bind. executeBindings reads
 * the view model's uiState value and turns its two visibility flags and one enabled flag into view
 * state, while clicks go through handleClick back to view model actions. Shared mDirtyFlags bits
 * record what changed (0x1 state emitted, 0x2 view model replaced, 0x4 full rebind) and are read
 * and cleared under the object's lock. Until a view model is set through setVariable or
 * setSwitchToCelebCertificationViewModel, both layouts stay GONE and every button stays disabled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.switchToCreator.SwitchToCreatorIdentificationUiState;
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebCertificationViewModel;

public class SwitchToCelebCertificationBindingImpl extends FragmentSwitchToCelebCertificationBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled in the static block: it gives the two views that have no binding expression slots 7
     * and 8 of the array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1, attached to confirmButton; handleClick turns it into
     * identifyForAbroad.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Click listener with source id 2, attached to switchButton; handleClick turns it into
     * exitSwitchToCreator.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Click listener with source id 3, attached to phoneCertButton; handleClick turns it into
     * requestIdentify.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView krLabel;
    @NonNull
    public final TextView abroadLabel;
    @NonNull
    public final LinearLayout abroadLayout;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton switchButton;

    /**
     * Collects the layout's views into a 9-slot array (indexes 0 to 8) and hands it to the
     * three-argument constructor; slots 7 and 8 come from sViewsWithIds.
     */
    public SwitchToCelebCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SwitchToCelebCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for uiState. Array slots 7, 6 and 8 go to the
        // base class constructor, which is why phoneCertButton is used below without being
        // declared in this class.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.krLabel = (android.widget.TextView) bindings[1];
        this.krLabel.setTag(null);
        this.abroadLabel = (android.widget.TextView) bindings[2];
        this.abroadLabel.setTag(null);
        this.abroadLayout = (android.widget.LinearLayout) bindings[3];
        this.abroadLayout.setTag(null);
        this.confirmButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.confirmButton.setTag(null);
        this.switchButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.switchButton.setTag(null);
        this.phoneCertButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 1);
        // Schedules the first executeBindings pass with the full-rebind bit set, which is the only
        // pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
                final SwitchToCelebCertificationViewModel vm = mSwitchToCelebCertificationViewModel;
                if ((vm != null)) { vm.identifyForAbroad();
                }
                break;
            case 2:
                final SwitchToCelebCertificationViewModel vm1 = mSwitchToCelebCertificationViewModel;
                if ((vm1 != null)) { vm1.exitSwitchToCreator();
                }
                break;
            case 3:
                final SwitchToCelebCertificationViewModel vm2 = mSwitchToCelebCertificationViewModel;
                if ((vm2 != null)) { vm2.requestIdentify();
                }
                break;
            default:
                // do nothing
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<SwitchToCreatorIdentificationUiState> uiState = null;
        boolean uiStateButtonEnabled = false;
        boolean uiStateIdentificationLayoutForKrVisible = false;
        boolean uiStateIdentificationLayoutForAbroadVisible = false;
        to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebCertificationViewModel switchToCelebCertificationViewModel = mSwitchToCelebCertificationViewModel;
        int uiStateIdentificationLayoutForAbroadVisibleViewVISIBLEViewGONE = 0;
        to.valreza.android.ui.model.switchToCreator.SwitchToCreatorIdentificationUiState uiStateParam4 = null;
        int uiStateIdentificationLayoutForKrVisibleViewVISIBLEViewGONE = 0;

        // Any of bits 0x1, 0x2 or 0x4 means the state must be read again; all three cases share
        // this one path.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, uiState stays null and every derived value keeps its
                // default, so both layouts become GONE and all buttons are disabled.
                if (switchToCelebCertificationViewModel != null) {
                    // read switchToCelebCertificationViewModel.uiState
                    uiState = switchToCelebCertificationViewModel.getUiState();
                }
                // Registers the current uiState in local field slot 0, the slot onFieldChange
                // routes to onChangeUiState, so later emissions mark 0x1 and cause another pass.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);


                if (uiState != null) {
                    // read switchToCelebCertificationViewModel.uiState.value
                    uiStateParam4 = uiState.getValue();
                }

                // A null state value is treated the same as a missing model: all three flags stay
                // false.
                if (uiStateParam4 != null) {
                    // read switchToCelebCertificationViewModel.uiState.value.identificationLayoutForKrVisible
                    uiStateIdentificationLayoutForKrVisible = uiStateParam4.isIdentificationLayoutForKrVisible();
                    // read switchToCelebCertificationViewModel.uiState.value.identificationLayoutForAbroadVisible
                    uiStateIdentificationLayoutForAbroadVisible = uiStateParam4.isIdentificationLayoutForAbroadVisible();
                    // read switchToCelebCertificationViewModel.uiState.value.#buttonEnabled
                    uiStateButtonEnabled = uiStateParam4.isButtonEnabled();
                }
            if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x7L) != 0) {
                    if(uiStateIdentificationLayoutForKrVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x7L) != 0) {
                    if(uiStateIdentificationLayoutForAbroadVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

                // read (switchToCelebCertificationViewModel.uiState.value.identificationLayoutForKrVisible) ? (View.VISIBLE) : (View.GONE)
                uiStateIdentificationLayoutForKrVisibleViewVISIBLEViewGONE = ((uiStateIdentificationLayoutForKrVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (switchToCelebCertificationViewModel.uiState.value.identificationLayoutForAbroadVisible) ? (View.VISIBLE) : (View.GONE)
                uiStateIdentificationLayoutForAbroadVisibleViewVISIBLEViewGONE = ((uiStateIdentificationLayoutForAbroadVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both abroad views share one visibility, and krLabel and phoneCertButton share the other.
        // buttonEnabled governs all three buttons. Example: Kr visible, abroad hidden and buttons
        // enabled gives krLabel and phoneCertButton VISIBLE, abroadLabel and abroadLayout GONE,
        // and every button enabled.
        if ((dirtyFlags & 0x7L) != 0) {

            this.abroadLabel.setVisibility(uiStateIdentificationLayoutForAbroadVisibleViewVISIBLEViewGONE);
            this.abroadLayout.setVisibility(uiStateIdentificationLayoutForAbroadVisibleViewVISIBLEViewGONE);
            this.confirmButton.setEnabled(uiStateButtonEnabled);
            this.switchButton.setEnabled(uiStateButtonEnabled);
            this.krLabel.setVisibility(uiStateIdentificationLayoutForKrVisibleViewVISIBLEViewGONE);
            this.phoneCertButton.setVisibility(uiStateIdentificationLayoutForKrVisibleViewVISIBLEViewGONE);
            this.phoneCertButton.setEnabled(uiStateButtonEnabled);
        }
        // Listeners are attached only on a full rebind. A view model change (0x2) alone skips this
        // step because handleClick looks the model up on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback4);
            this.switchButton.setOnClickListener(mCallback5);
            this.phoneCertButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit instead of OR-ing it in; 0x4 alone
                // is enough because every state check also tests that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 50 is accepted and cast to the view model type; any other id returns
        // false to show it was not handled. A value of another type passed with id 50 throws
        // ClassCastException.
        boolean variableSet = true;
        if (50 == variableId) {
            setSwitchToCelebCertificationViewModel((to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebCertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchToCelebCertificationViewModel(@Nullable to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebCertificationViewModel SwitchToCelebCertificationViewModel) {
        // Stores the model before marking 0x2 so the next executeBindings sees it, then reports
        // property 50 as changed and asks for a rebind.
        this.mSwitchToCelebCertificationViewModel = SwitchToCelebCertificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the uiState registration, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((StateFlow<SwitchToCreatorIdentificationUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiState(StateFlow<SwitchToCreatorIdentificationUiState> UiState, int fieldId) {
        // Only field id 0 marks the state dirty and returns true; other field ids are ignored and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flags: 0x1 uiState changed, 0x2 view model set, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slots 7 and 8 match the indexes the constructor reads for the two base-class views other
        // than slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.certDescription, 7);
        sViewsWithIds.put(R.id.switch_to_celeb_ic_audult, 8);
    }

}
