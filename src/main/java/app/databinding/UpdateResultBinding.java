/*
 * Binds a payment-method update result screen to its view model. The view model's status-message
 * LiveData controls whether updateResultText is shown. A new view model sets 0x2, a message change
 * sets 0x1 and invalidateAll sets 0x4, each followed by a rebind request. executeBindings takes
 * and clears those bits under the lock, re-subscribes to the message source and updates the text
 * view's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.billing.PaymentMethodUpdateResultViewModel;

public class UpdateResultBinding extends PaymentMethodUpdateResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views without bindings, mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar and closeButton at 2 and 3 are id-only views. With rootLayout at 0 and
        // updateResultText at 1, the array needs the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    // bit set of pending binding updates; -1 marks everything dirty
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public UpdateResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UpdateResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single LiveData slot 0. The three casts fill the base
        // class's closeButton, toolbar and updateResultText parameters by array position.
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (Toolbar) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateResultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit and falls inside mask 0x7, which guards the whole
            // pass.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the only variable accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setViewModel((PaymentMethodUpdateResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodUpdateResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7, so a new view model re-reads the message and moves the slot 0
            // subscription.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUpdateResultText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmUpdateResultText(LiveData<String> VmUpdateResultTextBinding, int fieldId) {
        // Only fieldId 0 marks 0x1. A true result lets the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ifVmUpdateResultTextGetValueNullViewMODEGONEViewMODEVISIBLE = 0;
        boolean vmUpdateResultTextGetValueNull = false;
        java.lang.String vmUpdateResultTextGetValue = null;
        PaymentMethodUpdateResultViewModel viewModel = this.viewModel;
        LiveData<String> viewModelUpdateResultText = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.updateResultTextBinding
                    viewModelUpdateResultText = viewModel.getStatusMessage();
                }
                // A null view model passes null, which drops any earlier subscription on slot 0.
                updateLiveDataRegistration(0, viewModelUpdateResultText);


                if (viewModelUpdateResultText != null) {
                    // read viewModel.updateResultTextBinding.getValue()
                    vmUpdateResultTextGetValue = viewModelUpdateResultText.getValue();
                }


                // read viewModel.updateResultTextBinding.getValue() != null
                vmUpdateResultTextGetValueNull = (vmUpdateResultTextGetValue) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUpdateResultTextGetValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.updateResultTextBinding.getValue() != null ? View.VISIBLE : View.GONE
                ifVmUpdateResultTextGetValueNullViewMODEGONEViewMODEVISIBLE = (((vmUpdateResultTextGetValue) != (null)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // This pass sets only the visibility; it writes no text into updateResultText.
            this.updateResultText.setVisibility(ifVmUpdateResultTextGetValueNullViewMODEGONEViewMODEVISIBLE);
        }
    }
}
