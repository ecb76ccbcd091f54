/*
 * Declares the view references and the two view-model slots of the withdraw-balance layout, plus
 * static factories that inflate or bind it. All view fields are final and set only by the
 * constructor, in parameter order. A subclass must implement both view-model setters. Inflation
 * and binding go through the same layout resource with either the default component or an explicit
 * one. The casts to this type assume the layout really contains these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawBalanceViewModel;
import to.valreza.android.ui.withdraw.WithdrawViewModel;

public abstract class FragmentWithdrawBalanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView generalGoldLabel;
    @NonNull
    public final TextView generalGoldValue;
    @NonNull
    public final ProgressBar initProgress;
    @NonNull
    public final TextView membershipProfitLabel;
    @NonNull
    public final TextView membershipProfitValue;
    @NonNull
    public final View profitListDivider;
    @NonNull
    public final AppCompatTextView storeProfitLabel;
    @NonNull
    public final ConstraintLayout storeProfitLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView unsettledGoldLabel;
    @NonNull
    public final ConstraintLayout unsettledGoldLayout;
    @NonNull
    public final TextView unsettledGoldValue;
    @NonNull
    public final MaterialButton updatePersonalInfoButton;
    @NonNull
    public final TextView updatePersonalInfoButtonTitle;
    @NonNull
    public final MaterialButton withdrawButton;
    @NonNull
    public final TextView withdrawButtonTitle;
    @NonNull
    public final ConstraintLayout withdrawRatioPolicy;
    @NonNull
    public final TextView withdrawableBalanceLabel;
    @NonNull
    public final AppCompatTextView withdrawableBalanceValue;
    /**
     * Held apart from withdrawViewModel. Either may be null until its setter runs, and each getter
     * returns whatever was last stored.
     */
    @Bindable
    protected WithdrawBalanceViewModel balanceViewModel;
    @Bindable
    protected WithdrawViewModel withdrawViewModel;

    public FragmentWithdrawBalanceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView generalGoldLabel, TextView generalGoldValue,
        ProgressBar initProgress, TextView membershipProfitLabel, TextView membershipProfitValue,
        View profitListDivider, AppCompatTextView storeProfitLabel,
        ConstraintLayout storeProfitLayout, Toolbar toolbar, TextView unsettledGoldLabel,
        ConstraintLayout unsettledGoldLayout, TextView unsettledGoldValue,
        MaterialButton updatePersonalInfoButton, TextView updatePersonalInfoButtonTitle,
        MaterialButton withdrawButton, TextView withdrawButtonTitle,
        ConstraintLayout withdrawRatioPolicy, TextView withdrawableBalanceLabel,
        AppCompatTextView withdrawableBalanceValue) {
        // _localFieldCount is passed through unchanged. The subclass decides how many observable
        // fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order. Adding a view means extending this parameter
        // list and every subclass call that builds one.
        this.generalGoldLabel = generalGoldLabel;
        this.generalGoldValue = generalGoldValue;
        this.initProgress = initProgress;
        this.membershipProfitLabel = membershipProfitLabel;
        this.membershipProfitValue = membershipProfitValue;
        this.profitListDivider = profitListDivider;
        this.storeProfitLabel = storeProfitLabel;
        this.storeProfitLayout = storeProfitLayout;
        this.toolbar = toolbar;
        this.unsettledGoldLabel = unsettledGoldLabel;
        this.unsettledGoldLayout = unsettledGoldLayout;
        this.unsettledGoldValue = unsettledGoldValue;
        this.updatePersonalInfoButton = updatePersonalInfoButton;
        this.updatePersonalInfoButtonTitle = updatePersonalInfoButtonTitle;
        this.withdrawButton = withdrawButton;
        this.withdrawButtonTitle = withdrawButtonTitle;
        this.withdrawRatioPolicy = withdrawRatioPolicy;
        this.withdrawableBalanceLabel = withdrawableBalanceLabel;
        this.withdrawableBalanceValue = withdrawableBalanceValue;
    }

    /**
     * The subclass implements this and decides whether setting the balance model schedules a
     * rebind.
     */
    public abstract void setBalanceViewModel(@Nullable WithdrawBalanceViewModel balanceViewModel);

    @Nullable
    public WithdrawBalanceViewModel getBalanceViewModel() {
        return balanceViewModel;
    }

    /**
     * The subclass also implements this. With two variables, each must be set through its own
     * setter.
     */
    public abstract void setWithdrawViewModel(@Nullable WithdrawViewModel withdrawViewModel);

    @Nullable
    public WithdrawViewModel getWithdrawViewModel() {
        return withdrawViewModel;
    }

    @NonNull
    public static FragmentWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are handed to LayoutInflater, which uses root for layout
        // parameters and attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The two non-deprecated inflate overloads end here or in the next method, passing
        // DataBindingUtil's default component.
        return ViewDataBinding.<FragmentWithdrawBalanceBinding>inflateInternal(inflater, R.layout.fragment_withdraw_balance, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null root and no attachment mean the root view gets no parent.
        return ViewDataBinding.<FragmentWithdrawBalanceBinding>inflateInternal(inflater, R.layout.fragment_withdraw_balance, null, false, component);
    }

    public static FragmentWithdrawBalanceBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWithdrawBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the matching binding. The cast assumes the view
        // came from fragment_withdraw_balance.
        return (FragmentWithdrawBalanceBinding)bind(component, view, R.layout.fragment_withdraw_balance);
    }
}
