/*
 * Binds a payment-method form to a PaymentMethodUpdateViewModel. Ten LiveData values from the view
 * model drive the email and card-holder inputs, three validation messages and their visibility, a
 * progress bar, and the submit button's enabled state and label. Each LiveData is observed in its
 * own slot, 0 to 9. A change arrives in onFieldChange, which sets that slot's bit in mDirtyFlags;
 * setViewModel sets 0x400 and invalidateAll sets 0x800. executeBindings then takes and clears
 * those bits, re-reads only the values whose bit is set, and writes them to the views, while text
 * watchers on the two inputs push edits back into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.view.CardMultilineWidget;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.model.InputValidationError;
import to.valreza.android.ui.billing.PaymentMethodUpdateViewModel;

/**
 * Concrete binding for the form. this.viewModel and the views handed to the super constructor, such as
 * submitButton and submitButtonTitle, are declared in FragmentPaymentMethodUpdateBinding, not here.
 */
public class PaymentMethodUpdateBinding extends FragmentPaymentMethodUpdateBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expression to indices 9 to 14 of the bindings
     * array. The static block below fills it, and indices 0 to 8 hold the views that do have
     * expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Inverse binding: writes the email input back into the view model
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the email text changes. The text reaches the view model only when both the
            // view model and its email LiveData are non-null; otherwise the edit is dropped.
            // setValue notifies this binding through slot 6, which marks bit 0x40, and the next
            // pass writes the text back to emailInput through TextViewBindingAdapter.setText.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            PaymentMethodUpdateViewModel viewModel = PaymentMethodUpdateBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelEmailText = viewModel.getEmailInput();
                boolean viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {
                    // LiveData.setValue must be called on the main thread, which is where
                    // text-change callbacks run.
                    viewModelEmailText.setValue(callbackArg_0);
                }
            }
        }
    };

    // Inverse binding: writes the card holder name input back into the view model
    public InverseBindingListener cardHolderNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the email listener, but writes into getCardHolderNameInput,
            // whose change returns through slot 8 and bit 0x100.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardHolderNameInput);
            PaymentMethodUpdateViewModel viewModel = PaymentMethodUpdateBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelCardHolderNameText = viewModel.getCardHolderNameInput();
                boolean viewModelCardHolderNameTextJavaLangObjectNull = (viewModelCardHolderNameText) != (null);
                if (viewModelCardHolderNameTextJavaLangObjectNull) {
                    viewModelCardHolderNameText.setValue(callbackArg_0);
                }
            }
        }
    };

    // Bit set of bindings that still have to be evaluated
    public long mDirtyFlags = -1L;

    /**
     * These views have binding expressions; the constructor takes them from bindings indices 0 to
     * 5 and 8.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView emailValidationText;
    @NonNull
    public final EditText cardHolderNameInput;
    @NonNull
    public final TextView cardHolderNameValidationText;
    @NonNull
    public final TextView billingCountryValidationText;
    @NonNull
    public final ProgressBar progressBar;

    static {
        // Indices 9 to 14 continue after the tagged views 0 to 8, so the array needs 15 entries,
        // which matches the count passed to mapBindings.
        sViewsWithIds.put(R.id.toolBar, 9);
        sViewsWithIds.put(R.id.cardInfoTitle, 10);
        sViewsWithIds.put(R.id.cardInputWidget, 11);
        sViewsWithIds.put(R.id.countrySpinnerLayout, 12);
        sViewsWithIds.put(R.id.countrySpinner, 13);
        sViewsWithIds.put(R.id.submitButtonLayout, 14);
    }

    public PaymentMethodUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every indexed view in the inflated layout and passes the array on. The 15 is the
        // total number of indexed views, 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public PaymentMethodUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed LiveData slots, 0 to 9, which matches the cases in
        // onFieldChange. Indices 6, 7 and 9 to 14 go to the base class, which owns those views.
        super(bindingComponent, root, 10, (TextView) bindings[10], (CardMultilineWidget) bindings[11],
                (AppCompatSpinner) bindings[13], (ConstraintLayout) bindings[12], (Button) bindings[6],
                (ConstraintLayout) bindings[14], (TextView) bindings[7], (Toolbar) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags served only to locate these views during mapBindings, so they are cleared once
        // each view is stored in its field.
        this.rootLayout.setTag(null);
        this.emailInput = (EditText) bindings[1];
        this.emailInput.setTag(null);
        this.emailValidationText = (TextView) bindings[2];
        this.emailValidationText.setTag(null);
        this.cardHolderNameInput = (EditText) bindings[3];
        this.cardHolderNameInput.setTag(null);
        this.cardHolderNameValidationText = (TextView) bindings[4];
        this.cardHolderNameValidationText.setTag(null);
        this.billingCountryValidationText = (TextView) bindings[5];
        this.billingCountryValidationText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.submitButtonTitle.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Must come last, after every field is assigned. It sets 0x800 and schedules the first
        // executeBindings, and that first pass is also the one that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing into them. 0x800 is part of every mask in
        // executeBindings, so this bit alone forces every value to be re-read and every view to be
        // written.
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even one for a single slot, counts as a pending binding.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable ID 50 is handled, and it is cast and forwarded to setViewModel. A non-null
        // object of another type therefore throws ClassCastException. Any other ID returns false,
        // telling the caller that this layout does not declare the variable.
        if (50 == variableId) {
            setViewModel((PaymentMethodUpdateViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodUpdateViewModel viewModel) {
        // The new view model is stored before the lock is taken, and then 0x400 is set. 0x400 is
        // in every value's mask, so the next pass re-reads all ten LiveData and moves each slot's
        // observer to the new view model's objects. Passing null is allowed, and every value then
        // reads as null.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // slot 0 is the billing-country validation result and slot 9 is the submit button text.
        // Each cast matches what was registered in that slot. Returning true tells the framework
        // that another binding pass is needed.
        switch (localFieldId) {
            case 0:
                return onBillingCountryValidationResultChanged((LiveData<InputValidationError>) object, fieldId);
            case 1:
                return onEmailValidationMessageChanged((LiveData<String>) object, fieldId);
            case 2:
                return onIsLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onEmailValidationResultChanged((LiveData<InputValidationError>) object, fieldId);
            case 4:
                return onCardHolderNameValidationResultChanged((LiveData<InputValidationError>) object, fieldId);
            case 5:
                return onBillingCountryValidationMessageChanged((LiveData<String>) object, fieldId);
            case 6:
                return onEmailTextChanged((MutableLiveData<String>) object, fieldId);
            case 7:
                return onCardHolderNameValidationMessageChanged((LiveData<String>) object, fieldId);
            case 8:
                return onCardHolderNameTextChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return onSubmitButtonTextChanged((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onBillingCountryValidationResultChanged(LiveData<InputValidationError> object, int fieldId) {
        // This handler and the nine after it each mark only their own bit, from 0x1 to 0x200 in
        // slot order, and only when fieldId is 0. Any other fieldId returns false and leaves the
        // flags alone. All view work is left to executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onEmailValidationMessageChanged(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onIsLoadingChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onEmailValidationResultChanged(LiveData<InputValidationError> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCardHolderNameValidationResultChanged(LiveData<InputValidationError> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onBillingCountryValidationMessageChanged(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onEmailTextChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCardHolderNameValidationMessageChanged(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCardHolderNameTextChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSubmitButtonTextChanged(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before any view is touched. A change
        // that arrives while views are being written therefore sets a fresh bit and gets its own
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once; all ten lookups below use this same reference even if setViewModel replaces
        // it during the pass.
        PaymentMethodUpdateViewModel viewModel = this.viewModel;
        int progressBarVisibility;
        String submitButtonTextValue;
        String cardHolderNameTextValue;
        String cardHolderNameValidationMessageValue;
        String emailTextValue;
        String emailValidationMessageValue;
        String billingCountryValidationMessageValue;
        int billingCountryValidationVisibility;
        int cardHolderNameValidationVisibility;
        boolean submitButtonEnabled;
        int emailValidationVisibility;

        // 0xfff covers the ten slot bits plus 0x400 and 0x800. With none of them set there is
        // nothing to read, and the else branch only fills locals.
        if ((0xfffL & dirtyFlags) != 0L) {
            // Each mask is the slot's own bit plus 0x400 and 0x800; for example, 0xc01 = 0x800 |
            // 0x400 | 0x1. After a change to only the email text, the flags are 0x40, so 0xc01
            // masks to zero and this block is skipped.
            long billingCountryValidationResultFlags = dirtyFlags & 0xc01L;
            if (billingCountryValidationResultFlags != 0L) {
                LiveData<InputValidationError> billingCountryValidationResult;
                if (viewModel != null) {
                    billingCountryValidationResult = viewModel.getBillingCountryValidation();
                } else {
                    billingCountryValidationResult = null;
                }
                // Points slot 0 at whatever LiveData the current view model returns, so the
                // observer follows a view-model swap. When the value is null, the slot's observer
                // is dropped.
                updateLiveDataRegistration(0, billingCountryValidationResult);
                // Only presence matters here, not the content of the InputValidationError: any
                // non-null value shows the message.
                boolean billingCountryValidationIsPresent =
                        (billingCountryValidationResult != null ? billingCountryValidationResult.getValue() : null) != null;
                if (billingCountryValidationResultFlags != 0L) {
                    dirtyFlags |= billingCountryValidationIsPresent ? 524288L : 262144L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an absent error hides the text but
                // keeps its space in the layout.
                billingCountryValidationVisibility = billingCountryValidationIsPresent ? View.VISIBLE : View.INVISIBLE;
            } else {
                // Placeholder only. The apply step checks the same 0xc01 mask, so this value never
                // reaches a view.
                billingCountryValidationVisibility = 0;
            }

            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<String> emailValidationMessage;
                if (viewModel != null) {
                    emailValidationMessage = viewModel.getEmailValidationMessage();
                } else {
                    emailValidationMessage = null;
                }
                // Slot 1 follows the message text separately from its visibility, which is driven
                // by slot 3.
                updateLiveDataRegistration(1, emailValidationMessage);
                if (emailValidationMessage != null) {
                    emailValidationMessageValue = emailValidationMessage.getValue();
                } else {
                    emailValidationMessageValue = null;
                }
            } else {
                emailValidationMessageValue = null;
            }

            long isLoadingFlags = dirtyFlags & 0xc04L;
            if (isLoadingFlags != 0L) {
                MutableLiveData<Boolean> isLoadingData;
                if (viewModel != null) {
                    isLoadingData = viewModel.getSubmitting();
                } else {
                    isLoadingData = null;
                }
                updateLiveDataRegistration(2, isLoadingData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // isLoading counts as not loading.
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
                if (isLoadingFlags != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 1048576L;
                    }
                }
                // With isLoading true, the progress bar gets 0 (View.VISIBLE) and the button is
                // disabled. With false, the bar gets 8 (View.GONE) and the button is enabled, so
                // the button is never enabled while the bar shows.
                progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
                submitButtonEnabled = !isLoading;
            } else {
                submitButtonEnabled = false;
                progressBarVisibility = 0;
            }

            long emailValidationResultFlags = dirtyFlags & 0xc08L;
            if (emailValidationResultFlags != 0L) {
                LiveData<InputValidationError> emailValidationResult;
                if (viewModel != null) {
                    emailValidationResult = viewModel.getEmailValidation();
                } else {
                    emailValidationResult = null;
                }
                updateLiveDataRegistration(3, emailValidationResult);
                boolean emailValidationIsPresent =
                        (emailValidationResult != null ? emailValidationResult.getValue() : null) != null;
                if (emailValidationResultFlags != 0L) {
                    dirtyFlags |= emailValidationIsPresent ? 32768L : 16384L;
                }
                // Same rule as the billing-country result: the text is visible when the result is
                // non-null and invisible otherwise.
                emailValidationVisibility = emailValidationIsPresent ? View.VISIBLE : View.INVISIBLE;
            } else {
                emailValidationVisibility = 0;
            }

            long cardHolderNameValidationResultFlags = dirtyFlags & 0xc10L;
            if (cardHolderNameValidationResultFlags != 0L) {
                LiveData<InputValidationError> cardHolderNameValidationResult;
                if (viewModel != null) {
                    cardHolderNameValidationResult = viewModel.getCardHolderNameValidation();
                } else {
                    cardHolderNameValidationResult = null;
                }
                updateLiveDataRegistration(4, cardHolderNameValidationResult);
                boolean cardHolderNameValidationIsPresent =
                        (cardHolderNameValidationResult != null ? cardHolderNameValidationResult.getValue() : null) != null;
                if (cardHolderNameValidationResultFlags != 0L) {
                    dirtyFlags |= cardHolderNameValidationIsPresent ? 131072L : 65536L;
                }
                cardHolderNameValidationVisibility = cardHolderNameValidationIsPresent ? View.VISIBLE : View.INVISIBLE;
            } else {
                cardHolderNameValidationVisibility = 0;
            }

            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<String> billingCountryValidationMessage;
                if (viewModel != null) {
                    billingCountryValidationMessage = viewModel.getBillingCountryValidationMessage();
                } else {
                    billingCountryValidationMessage = null;
                }
                updateLiveDataRegistration(5, billingCountryValidationMessage);
                if (billingCountryValidationMessage != null) {
                    billingCountryValidationMessageValue = billingCountryValidationMessage.getValue();
                } else {
                    billingCountryValidationMessageValue = null;
                }
            } else {
                billingCountryValidationMessageValue = null;
            }

            if ((dirtyFlags & 0xc40L) != 0L) {
                MutableLiveData<String> emailText;
                if (viewModel != null) {
                    // This is the same MutableLiveData that the email inverse listener writes
                    // into, so user edits come back through slot 6.
                    emailText = viewModel.getEmailInput();
                } else {
                    emailText = null;
                }
                updateLiveDataRegistration(6, emailText);
                if (emailText != null) {
                    emailTextValue = emailText.getValue();
                } else {
                    emailTextValue = null;
                }
            } else {
                emailTextValue = null;
            }

            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<String> cardHolderNameValidationMessage;
                if (viewModel != null) {
                    cardHolderNameValidationMessage = viewModel.getCardHolderNameValidationMessage();
                } else {
                    cardHolderNameValidationMessage = null;
                }
                updateLiveDataRegistration(7, cardHolderNameValidationMessage);
                if (cardHolderNameValidationMessage != null) {
                    cardHolderNameValidationMessageValue = cardHolderNameValidationMessage.getValue();
                } else {
                    cardHolderNameValidationMessageValue = null;
                }
            } else {
                cardHolderNameValidationMessageValue = null;
            }

            if ((dirtyFlags & 0xd00L) != 0L) {
                MutableLiveData<String> cardHolderNameText;
                if (viewModel != null) {
                    cardHolderNameText = viewModel.getCardHolderNameInput();
                } else {
                    cardHolderNameText = null;
                }
                // Slot 8 observes the object that the card-holder inverse listener writes into.
                updateLiveDataRegistration(8, cardHolderNameText);
                if (cardHolderNameText != null) {
                    cardHolderNameTextValue = cardHolderNameText.getValue();
                } else {
                    cardHolderNameTextValue = null;
                }
            } else {
                cardHolderNameTextValue = null;
            }

            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData<String> submitButtonTextData;
                if (viewModel != null) {
                    submitButtonTextData = viewModel.getRegisterCardButtonText();
                } else {
                    submitButtonTextData = null;
                }
                updateLiveDataRegistration(9, submitButtonTextData);
                if (submitButtonTextData != null) {
                    submitButtonTextValue = submitButtonTextData.getValue();
                } else {
                    submitButtonTextValue = null;
                }
            } else {
                submitButtonTextValue = null;
            }
        } else {
            // Placeholders as well. Every view write below is guarded by a mask that lies inside
            // 0xfff, so none of these defaults is ever applied.
            submitButtonTextValue = null;
            cardHolderNameValidationVisibility = 0;
            emailValidationVisibility = 0;
            billingCountryValidationVisibility = 0;
            progressBarVisibility = 0;
            submitButtonEnabled = false;
            billingCountryValidationMessageValue = null;
            emailValidationMessageValue = null;
            emailTextValue = null;
            cardHolderNameValidationMessageValue = null;
            cardHolderNameTextValue = null;
        }

        // Apply step: each view is written only when its own mask hits. For example, flags of just
        // 0x200 touch only submitButtonText.
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailTextValue);
        }
        // The text watchers are attached only on a full invalidate, not on a view-model swap. The
        // listeners read this.viewModel each time they run, so they follow a new view model without
        // being attached again.
        if ((0x800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardHolderNameInput, null, null, null, cardHolderNameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.emailValidationText, emailValidationMessageValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.emailValidationText.setVisibility(emailValidationVisibility);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // This runs on every slot-8 change, including changes that the card-holder inverse
            // listener caused itself.
            TextViewBindingAdapter.setText(this.cardHolderNameInput, cardHolderNameTextValue);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.cardHolderNameValidationText, cardHolderNameValidationMessageValue);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            this.cardHolderNameValidationText.setVisibility(cardHolderNameValidationVisibility);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingCountryValidationText, billingCountryValidationMessageValue);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.billingCountryValidationText.setVisibility(billingCountryValidationVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // The progress bar and the button share slot 2, so they always change together.
            this.progressBar.setVisibility(progressBarVisibility);
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButtonTitle, submitButtonTextValue);
        }
    }
}
