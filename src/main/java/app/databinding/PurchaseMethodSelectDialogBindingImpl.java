/*
 * Binds the post purchase-method dialog layout to a UI state held in a StateFlow and to an intent
 * listener. mapBindings fills a 32-slot array of views; most go to the superclass, and this class
 * keeps the root, the two indicators and four click listeners. Setters set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits and pushes the state
 * into the views. Clicks come back through _internalCallbackOnClick, which routes each one by
 * source id to the listener present at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import to.valreza.android.R;

public class PurchaseMethodSelectDialogBindingImpl extends DialogFragmentPostPurchaseMethodSelectBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed indices 9 through 31 of the
        // bindings array. Indices 0 through 8 hold the views this class binds directly, such as
        // the root at 0 and the buttons at 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.membershipIcon, 9);
        sViewsWithIds.put(R.id.membershipLabel, 10);
        sViewsWithIds.put(R.id.membershipInfoLayout, 11);
        sViewsWithIds.put(R.id.membershipLogo, 12);
        sViewsWithIds.put(R.id.membershipPlanTitle, 13);
        sViewsWithIds.put(R.id.membershipPlanPrice, 14);
        sViewsWithIds.put(R.id.membershipBenefitList, 15);
        sViewsWithIds.put(R.id.membershipBenefitMediaLayout, 16);
        sViewsWithIds.put(R.id.membershipBenefitMediaIcon, 17);
        sViewsWithIds.put(R.id.membershipBenefitMediaLabel, 18);
        sViewsWithIds.put(R.id.membershipBenefitMediaCount, 19);
        sViewsWithIds.put(R.id.membershipBenefitMediaAvailable, 20);
        sViewsWithIds.put(R.id.membershipBenefitStoreLayout, 21);
        sViewsWithIds.put(R.id.membershipBenefitStoreIcon, 22);
        sViewsWithIds.put(R.id.membershipBenefitStoreLabel, 23);
        sViewsWithIds.put(R.id.membershipBenefitStoreCount, 24);
        sViewsWithIds.put(R.id.membershipBenefitStoreAvailable, 25);
        sViewsWithIds.put(R.id.membershipBenefitChatLayout, 26);
        sViewsWithIds.put(R.id.membershipBenefitChatIcon, 27);
        sViewsWithIds.put(R.id.membershipBenefitChatLabel, 28);
        sViewsWithIds.put(R.id.membershipBenefitChatAvailable, 29);
        sViewsWithIds.put(R.id.paymentDesc, 30);
        sViewsWithIds.put(R.id.paymentLayout, 31);
    }
    /**
     * Bit 0x1 marks a uiState change, 0x2 an intent listener change and 0x4 a full rebind. The
     * constructor's call to invalidateAll replaces the initial -1L with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.view.View paymentMethodIndicator;
    @NonNull
    public final android.view.View subscriptionMethodIndicator;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener subscriptionClickListener;
    @Nullable
    public final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    public final android.view.View.OnClickListener paymentClickListener;

    public PurchaseMethodSelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 32 covers indices 0 to 31, and the highest mapped view, paymentLayout,
        // sits at 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public PurchaseMethodSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only uiState, which setUiState registers
        // as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Once every view has been captured, the layout tags that mapBindings relied on are no
        // longer needed, so they are cleared.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentMethodIndicator = (android.view.View) bindings[2];
        this.paymentMethodIndicator.setTag(null);
        this.subscriptionMethodIndicator = (android.view.View) bindings[6];
        this.subscriptionMethodIndicator.setTag(null);
        this.membershipMethodLayout.setTag(null);
        this.paymentMethodLayout.setTag(null);
        this.paymentPrice.setTag(null);
        this.paymentPriceInCurrency.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new ClickListener(this, 3);
        subscriptionClickListener = new ClickListener(this, 1);
        confirmClickListener = new ClickListener(this, 4);
        paymentClickListener = new ClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listeners and
        // reads whatever state is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending bits. That loses nothing, because 0x4 passes both
            // masks that executeBindings tests (0x4 & 0x5 = 4 and 0x4 & 0x4 = 4).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and executeBindings use, so a flag set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 and 13 are the generated ids for uiState and intentListener. Any other id returns
        // false and changes nothing; a matched id with the wrong object type fails at the cast.
        if (45 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState>) variable);
        }
        else if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntentListener(@Nullable to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiIntentListener IntentListener) {
        // Bit 0x2 is set, but no branch of executeBindings tests it. The listener is read from
        // intentListener at click time, so a replacement takes effect on the next click.
        this.intentListener = IntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState> UiState) {
        // Registration runs first so observation moves from the old flow to the new one under
        // local field 0. Later emissions then reach onFieldChange with localFieldId 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id reports no change.
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState> UiState, int fieldId) {
        // fieldId 0 means the whole value changed. Setting 0x1 makes the next executeBindings read
        // it again, and returning true requests that rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiStatePaymentPriceText = null;
        boolean uiStatePaymentMethodSelected = false;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState> uiState = this.uiState;
        boolean uiStateSubscriptionMethodSelected = false;
        java.lang.String uiStatePaymentPriceInCurrencyText = null;
        to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState uiStateValue = null;

        // 0x5 combines the uiState bit and the full-rebind bit. For example, setUiState leaves
        // flags at 0x1, and 0x1 & 0x5 = 1, so the state is read again. A listener change alone
        // leaves 0x2, and 0x2 & 0x5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {
                // read uiState.getValue()
                uiStateValue = (uiState != null) ? uiState.getValue() : null;


                // With no flow or a null value, the locals stay false and null, and those defaults
                // are still pushed to the views below.
                if (uiStateValue != null) {
                    // read uiState.value.paymentPriceText
                    uiStatePaymentPriceText = uiStateValue.getPaymentPriceText();
                    // read uiState.value.buildPaymentPriceInCurrencyText(context)
                    uiStatePaymentPriceInCurrencyText = uiStateValue.buildPaymentPriceInCurrencyText(getRoot().getContext());
                    // read uiState.value.paymentMethodSelected
                    uiStatePaymentMethodSelected = uiStateValue.isPaymentMethodSelected();
                    // read uiState.value.subscriptionMethodSelected
                    uiStateSubscriptionMethodSelected = uiStateValue.isSubscriptionMethodSelected();
                }
        }
        // Click listeners are attached only on a full rebind, because the listener fields are
        // final and never change after the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.membershipMethodLayout.setOnClickListener(this.subscriptionClickListener);
            this.paymentMethodLayout.setOnClickListener(this.paymentClickListener);
        }
        // Each indicator and the filled state of its layout follow the same flag, so both show the
        // selected method together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.paymentMethodIndicator.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(uiStatePaymentMethodSelected));
            this.subscriptionMethodIndicator.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(uiStateSubscriptionMethodSelected));
            this.membershipMethodLayout.setStateFilled(uiStateSubscriptionMethodSelected);
            this.paymentMethodLayout.setStateFilled(uiStatePaymentMethodSelected);
            TextViewBindingAdapter.setText(this.paymentPrice, uiStatePaymentPriceText);
            TextViewBindingAdapter.setText(this.paymentPriceInCurrency, uiStatePaymentPriceInCurrencyText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read once into a local, so a concurrent setIntentListener cannot change
        // it between the null check and the call.
        to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiIntentListener intentListener = this.intentListener;
        // intentListener != null
        boolean intentListenerJavaLangObjectNull = false;



        intentListenerJavaLangObjectNull = (intentListener) != (null);
        // When no listener is set, every click is dropped without any effect.
        if (intentListenerJavaLangObjectNull) {







            // The cases match the source ids given to the ClickListeners in the constructor; an id
            // with no case is ignored.
            switch(sourceId) {
                case 2: {
                    // intentListener.onSelectPaymentMethod()
                    intentListener.onSelectPaymentMethod();
                    break;
                }
                case 3: {
                    // intentListener.onCancelClick()
                    intentListener.onCancelClick();
                    break;
                }
                case 4: {
                    // intentListener.onConfirmClick()
                    intentListener.onConfirmClick();
                    break;
                }
                case 1: {
                    // intentListener.onSelectSubscriptionMethod()
                    intentListener.onSelectSubscriptionMethod();
                    break;
                }
            }
        }
    }
}
