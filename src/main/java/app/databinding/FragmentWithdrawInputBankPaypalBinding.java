/*
 * Holds the typed views of the PayPal withdrawal input layout and a bindable
 * WithdrawPaypalSharedViewModel, and leaves setViewModel to a concrete subclass. The views are the
 * PayPal id and name fields, their error text, the next button, the toolbar and two containers.
 * Every static bind and inflate overload resolves through ViewDataBinding with
 * R.layout.fragment_withdraw_input_bank_paypal, uses DataBindingUtil's default component when none
 * is passed, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawPaypalSharedViewModel;

public abstract class FragmentWithdrawInputBankPaypalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView paypalIdErrorText;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final EditText paypalIdField;
    @NonNull
    public final EditText paypalNameField;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout withdrawOtherMainLayout;
    @Bindable
    protected WithdrawPaypalSharedViewModel viewModel;

    /**
     * Parameter names differ from the fields: content goes to contentLayout and
     * errorTextForPaypalIdField to paypalIdErrorText. A subclass must pass the seven views in this
     * exact order; the two EditTexts sit next to each other, so swapping them would still compile
     * but would put the id and name fields in each other's places.
     */
    public FragmentWithdrawInputBankPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout content, TextView errorTextForPaypalIdField, MaterialButton nextButton,
            EditText paypalIdField, EditText paypalNameField, Toolbar toolbar, LinearLayout withdrawOtherMainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = content;
        this.paypalIdErrorText = errorTextForPaypalIdField;
        this.nextButton = nextButton;
        this.paypalIdField = paypalIdField;
        this.paypalNameField = paypalNameField;
        this.toolbar = toolbar;
        this.withdrawOtherMainLayout = withdrawOtherMainLayout;
    }

    public static FragmentWithdrawInputBankPaypalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWithdrawInputBankPaypalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from fragment_withdraw_input_bank_paypal
        // for the cast to hold.
        return (FragmentWithdrawInputBankPaypalBinding)ViewDataBinding.bind(component, view, R.layout.fragment_withdraw_input_bank_paypal);
    }

    @NonNull
    public static FragmentWithdrawInputBankPaypalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawInputBankPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawInputBankPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWithdrawInputBankPaypalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_input_bank_paypal, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawInputBankPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a parent.
        return (FragmentWithdrawInputBankPaypalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_input_bank_paypal, null, false, component);
    }

    /**
     * getViewModel reads the viewModel field, so it returns only what an implementation stores
     * there.
     */
    public abstract void setViewModel(@Nullable WithdrawPaypalSharedViewModel viewModel);

    @Nullable
    public WithdrawPaypalSharedViewModel getViewModel() {
        return viewModel;
    }
}
