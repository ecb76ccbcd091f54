/*
 * Declares the view references and the bindable view model for the blocked-account screen layout:
 * three status labels, a button area with a copy-username button, and a description label.
 * setViewModel is abstract and left to a concrete subclass. Every inflate and bind factory targets
 * R.layout.fragment_account_blocked, and calls without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class FragmentAccountBlockedBinding extends ViewDataBinding {

    /**
     * The view fields are final, set once in the constructor and marked non-null.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blockCodeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blockReasonLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blockReleaseLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton copyUsernameButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView customerServiceDesc;
    /**
     * getViewModel returns this field directly, so it reads null until something assigns it.
     */
    @Bindable
    protected to.valreza.android.auth.accountStatus.AccountBlockedViewModel viewModel;

    /**
     * Each view is stored unchanged in parameter order, and _localFieldCount goes to the base
     * class as the count of observable fields.
     */
    public FragmentAccountBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView blockCodeLabel
        , androidx.appcompat.widget.AppCompatTextView blockReasonLabel
        , androidx.appcompat.widget.AppCompatTextView blockReleaseLabel
        , androidx.constraintlayout.widget.ConstraintLayout buttonLayout
        , com.google.android.material.button.MaterialButton copyUsernameButton
        , androidx.appcompat.widget.AppCompatTextView customerServiceDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockCodeLabel = blockCodeLabel;
        this.blockReasonLabel = blockReasonLabel;
        this.blockReleaseLabel = blockReleaseLabel;
        this.buttonLayout = buttonLayout;
        this.copyUsernameButton = copyUsernameButton;
        this.customerServiceDesc = customerServiceDesc;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable to.valreza.android.auth.accountStatus.AccountBlockedViewModel viewModel);

    @androidx.annotation.Nullable
    public to.valreza.android.auth.accountStatus.AccountBlockedViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the default component. If root is null, attachToRoot has nothing to attach
     * to.
     */
    @NonNull
    public static FragmentAccountBlockedBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBlockedBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBlockedBinding>inflateInternal(inflater, R.layout.fragment_account_blocked, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent: null and false are passed below.
     */
    @NonNull
    public static FragmentAccountBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBlockedBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBlockedBinding>inflateInternal(inflater, R.layout.fragment_account_blocked, null, false, component);
    }

    /**
     * Wraps an existing view. The cast in the overload below assumes it was inflated from this
     * layout.
     */
    public static FragmentAccountBlockedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBlockedBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (FragmentAccountBlockedBinding)bind(component, view, R.layout.fragment_account_blocked);
    }
}
