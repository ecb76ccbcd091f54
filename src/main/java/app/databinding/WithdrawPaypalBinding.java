/*
 * Binds a PayPal withdrawal form to a WithdrawPaypalSharedViewModel in both directions. The view
 * model's paypal id, paypal id errors and paypal name LiveData are pushed into two EditText fields
 * and an error TextView, and edits in the fields are written back through two
 * InverseBindingListeners. Each LiveData change or setViewModel call sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views whose bits were set. The constructor ends with invalidateAll, so the first pass
 * sets every view and hands the text listeners to the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawPaypalSharedViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WithdrawPaypalBinding extends FragmentWithdrawInputBankPaypalBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression. Each number is the view's slot in the
        // bindings array that the three-argument constructor reads; for example, the toolbar is
        // read from index 4.
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(com.appsflyer.R.id.content, 5);
        viewsWithIds.put(R.id.withdrawOtherMainLayout, 6);
        viewsWithIds.put(R.id.nextButton, 7);
    }

    // 1: paypal id, 2: paypal id errors, 4: paypal name, 8: view model, 16: full rebind
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the write-back path for paypalIdField. On a text change, the value returned for the
     * field is stored in the view model's paypal id MutableLiveData. Nothing is written when no
     * view model is set or when that getter returns null.
     */
    public InverseBindingListener primaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(paypalIdField);

            WithdrawPaypalSharedViewModel localWithdrawPaypalSharedViewModel = WithdrawPaypalBinding.this.viewModel;
            if (localWithdrawPaypalSharedViewModel != null) {
                MutableLiveData<String> localMutableLiveData = localWithdrawPaypalSharedViewModel.getPaypalId();
                if ((localMutableLiveData != null) ? true : false) {
                    localMutableLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Works like primaryTextListener, but writes the value returned for paypalNameField into the
     * view model's paypal name MutableLiveData, under the same null guards.
     */
    public InverseBindingListener secondaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(paypalNameField);

            WithdrawPaypalSharedViewModel localWithdrawPaypalSharedViewModel = WithdrawPaypalBinding.this.viewModel;
            if (localWithdrawPaypalSharedViewModel != null) {
                MutableLiveData<String> localMutableLiveData = localWithdrawPaypalSharedViewModel.getPaypalName();
                if ((localMutableLiveData != null) ? true : false) {
                    localMutableLiveData.setValue(text);
                }
            }
        }
    };

    public WithdrawPaypalBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight binding slots: index 0 is the root, indexes 1 to 3 are the bound fields and
        // error text, and indexes 4 to 7 are the ids listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public WithdrawPaypalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields. It matches local ids 0 to 2, which
        // updateLiveDataRegistration and onFieldChange use for paypal id, errors and name.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[7]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (Toolbar) bindings[4]
                , (LinearLayout) bindings[6]
        );
        this.paypalIdErrorText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paypalIdField.setTag(null);
        this.paypalNameField.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 16, the full-rebind bit, so the first executeBindings enters every
        // branch, including the one that passes the inverse listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean currentPaypalIdErrorsViewVISIBLEViewGONE = false;
        int paypalIdErrorsViewVISIBLEViewGONE = 0;
        String paypalIdFieldGetValue = null;
        String paypalIdErrorsGetValue = null;
        String paypalNameFieldGetValue = null;
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock. A change that arrives during this pass
        // then sets a fresh bit and schedules another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WithdrawPaypalSharedViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaypalName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaypalId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaypalIdErrors = null;

        // The mask 31 covers all five bits. Each inner mask joins one LiveData bit with 8 (view
        // model) and 16 (full rebind); for example, 25 = 1 + 8 + 16 selects the paypal id.
        if ((dirtyFlags & 31L) != 0) {


            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    viewModelPaypalId = viewModel.getPaypalId();
                }
                // Re-registers local field 0 on the LiveData just read, which replaces any
                // observer on an earlier one. With a null view model, the registration gets null
                // and the field is left unobserved.
                updateLiveDataRegistration(0, viewModelPaypalId);

                if (viewModelPaypalId != null) {
                    paypalIdFieldGetValue = viewModelPaypalId.getValue();
                }
            }
            if ((dirtyFlags & 26L) != 0) {

                if (viewModel != null) {
                    viewModelPaypalIdErrors = viewModel.getPaypalIdErrors();
                }
                updateLiveDataRegistration(1, viewModelPaypalIdErrors);

                if (viewModelPaypalIdErrors != null) {
                    paypalIdErrorsGetValue = viewModelPaypalIdErrors.getValue();
                }
                // Any non-null error string makes the error text VISIBLE, even an empty one. A
                // null string makes it GONE.
                currentPaypalIdErrorsViewVISIBLEViewGONE = (paypalIdErrorsGetValue) != null;

                if ((dirtyFlags & 26L) != 0) {
                    if (currentPaypalIdErrorsViewVISIBLEViewGONE) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }


                paypalIdErrorsViewVISIBLEViewGONE = currentPaypalIdErrorsViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 28L) != 0) {

                if (viewModel != null) {
                    viewModelPaypalName = viewModel.getPaypalName();
                }
                updateLiveDataRegistration(2, viewModelPaypalName);

                if (viewModelPaypalName != null) {
                    paypalNameFieldGetValue = viewModelPaypalName.getValue();
                }
            }
        }

        // Values are applied only after all reads. With a null view model every value stays null,
        // so both fields are set to null and the error text is hidden.
        if ((dirtyFlags & 26L) != 0) {
            TextViewBindingAdapter.setText(this.paypalIdErrorText, paypalIdErrorsGetValue);
            this.paypalIdErrorText.setVisibility(paypalIdErrorsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.paypalIdField, paypalIdFieldGetValue);
        }
        // The inverse listeners go to the two fields only when bit 16 is set. That bit comes only
        // from invalidateAll, so plain value changes never pass the listeners again.
        if ((dirtyFlags & 16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paypalIdField, null, null, null, primaryTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paypalNameField, null, null, null, secondaryTextListener);
        }
        if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.paypalNameField, paypalNameFieldGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 16 left by invalidateAll before the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryTextChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSecondaryTextChanged((LiveData<String>) object, fieldId);
            case 2:
                return onTertiaryTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onPrimaryTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        // Only fieldId 0, the change of the whole LiveData value, marks the binding dirty.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryTextChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onTertiaryTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is accepted. Any other id returns false, so the caller learns that
        // the variable does not belong to this layout.
        if (33 == variableId) {
            setViewModel((WithdrawPaypalSharedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable WithdrawPaypalSharedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass read all three LiveData getters from the new model. That
            // moves every observer over and refreshes every view together.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
}
