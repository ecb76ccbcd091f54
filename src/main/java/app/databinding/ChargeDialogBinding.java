/*
 * Binds a half-screen charge dialog to a StateFlow of ChargeHalfScreenDialogUiState and a
 * ChargeDialogIntentListener. The flow is observed under local field 0, and each emission sets bit
 * 0x1 so executeBindings re-reads the heart-balance text and loading flag. The dialog's root
 * layout gets one click listener that routes through onClick to intentListener.quit(). The
 * listener field is read at click time, so setting it needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;

public class ChargeDialogBinding extends ChargeHalfScreenDialogBinding implements ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 7 of the 8-entry bindings array hold views found by id; one id comes from the
        // com.appsflyer R class instead of the app's own.
        sViewsWithIds.put(to.valreza.android.R.id.titleLayout, 3);
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
        sViewsWithIds.put(to.valreza.android.R.id.heartBalanceLabel, 5);
        sViewsWithIds.put(to.valreza.android.R.id.bodyLayout, 6);
        sViewsWithIds.put(to.valreza.android.R.id.billingItemList, 7);
    }

    /**
     * Created once in the constructor with source id 1, and that one instance is set on
     * chargeDialogLayout during the first bind.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener quitClickListener;

    /**
     * Bits: 0x1 for a new or emitting ui-state flow, 0x2 for a new intent listener, 0x4 for a full
     * invalidation. It starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ChargeDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ChargeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed flow; each view is cast from its
        // fixed slot.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.ProgressBar) bindings[2], (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]);
        this.chargeDialogLayout.setTag(null);
        this.heartBalance.setTag(null);
        this.listLoadingProgress.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so the first bind can attach it.
        quitClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough because the ui-state mask 0x5 contains it, so the first pass
            // reads the flow as well as attaching the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 45 is the ui-state flow and 13 the intent listener, the same ids passed to
        // notifyPropertyChanged; any other id returns false.
        if (45 == variableId) {
            setUiStateFlow((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState>) variable);
        } else if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIntentListener(@androidx.annotation.Nullable to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener IntentListener) {
        this.mIntentListener = IntentListener;
        synchronized (this) {
            // No branch of executeBindings tests 0x2; a new listener takes effect on the next
            // click because onClick reads the field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setUiStateFlow(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState> UiState) {
        // Registers the new flow under local field 0 before storing it, which replaces the
        // previous flow's observation; a null flow unregisters, and the next bind then sets null
        // text and hides the spinner.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.mUiStateFlow = UiState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState>) object, fieldId);
        }
        return false;
    }

    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState> UiState, int fieldId) {
        // Only fieldId 0 marks the flow dirty; it shares bit 0x1 with setUiStateFlow, so both lead
        // to the same refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // intentListener
        to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener intentListener = this.mIntentListener;
        // intentListener != null
        boolean intentListenerJavaLangObjectNull = (intentListener) != (null);

        // sourceId is not checked because only one click listener exists; a click before any
        // listener is set does nothing.
        if (intentListenerJavaLangObjectNull) {
            intentListener.quit();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int UiStateListLoadingVisibilityVISIBLEUiStateListLoadingVisibilityGONE = 0;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState> UiState = this.mUiStateFlow;
        java.lang.String VmHeartBalanceText = null;
        to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState vmVmUiState = null;
        boolean VmIsLoading = false;

        // Mask 0x5 runs on a flow change or a full invalidation; a null flow or null state leaves
        // the text null and the loading flag false.
        if ((dirtyFlags & 0x5L) != 0) {

                // read UiState
                if (UiState != null) {
                    // read UiState.getValue()
                    vmVmUiState = UiState.getValue();
                }

                if (vmVmUiState != null) {
                    // read UiState.getValue().getHeartBalanceText()
                    VmHeartBalanceText = vmVmUiState.getHeartBalanceText();
                    // read UiState.getValue().isLoading()
                    VmIsLoading = vmVmUiState.isLoading();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(VmIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read UiState.isLoading() ? View.VISIBLE : View.GONE
                UiStateListLoadingVisibilityVISIBLEUiStateListLoadingVisibilityGONE = ((VmIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the full-invalidation bit attaches the click listener, so it is set on
        // invalidateAll and not on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.chargeDialogLayout.setOnClickListener(quitClickListener);
        }
        // Worked example: an emission with isLoading true gives dirtyFlags 0x1, so the balance
        // text goes to TextViewBindingAdapter.setText and listLoadingProgress becomes VISIBLE, while the
        // click listener is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartBalance, VmHeartBalanceText);
            this.listLoadingProgress.setVisibility(UiStateListLoadingVisibilityVISIBLEUiStateListLoadingVisibilityGONE);
        }
    }
}
