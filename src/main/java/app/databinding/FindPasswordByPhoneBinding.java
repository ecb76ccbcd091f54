/*
 * Declares the binding type for the fragment_find_password_by_phone_numb_reset layout, the
 * password-reset form with two password fields, their error texts, an info text and a submit
 * button. It carries a bindable ResetPasswordByPhoneViewModel field whose setter a concrete
 * subclass provides along with the binding logic. All inflate and bind overloads funnel into
 * inflateInternal or the base bind with that one layout id, using the default binding component
 * unless one is given, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.ResetPasswordByPhoneViewModel;

public abstract class FindPasswordByPhoneBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected ResetPasswordByPhoneViewModel viewModel;
    // views
    @NonNull
    public final TextView errorPasswordConfirm;
    @NonNull
    public final TextView errorPassword;
    @NonNull
    public final EditText passwordConfirmInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView passwordInfo;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ConstraintLayout submitButtonLayout;

    /**
     * A subclass must pass views in this parameter order. Some are stored under other names:
     * errorTextForPasswordConfirmField becomes errorPasswordConfirm, errorTextForPasswordField
     * errorPassword, passwordConfirmField passwordConfirmInput, passwordField passwordInput and
     * passwordInfoText passwordInfo.
     */
    public FindPasswordByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorTextForPasswordConfirmField, TextView errorTextForPasswordField, EditText passwordConfirmField
        , EditText passwordField, TextView passwordInfoText, MaterialButton submitButton
        , ConstraintLayout submitButtonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorPasswordConfirm = errorTextForPasswordConfirmField;
        this.errorPassword = errorTextForPasswordField;
        this.passwordConfirmInput = passwordConfirmField;
        this.passwordInput = passwordField;
        this.passwordInfo = passwordInfoText;
        this.submitButton = submitButton;
        this.submitButtonLayout = submitButtonLayout;
    }


    /**
     * Implemented by the concrete binding; the getter below only returns the field and is null
     * until set.
     */
    public abstract void setViewModel(@Nullable ResetPasswordByPhoneViewModel viewModel);
    @Nullable
    public ResetPasswordByPhoneViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with no parent and the default binding component, so the views are not attached.
     */
    @NonNull
    public static FindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated views are added to root; both deprecated
        // overloads use the same layout id.
        return (FindPasswordByPhoneBinding)inflateInternal(inflater, R.layout.fragment_find_password_by_phone_numb_reset, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FindPasswordByPhoneBinding)inflateInternal(inflater, R.layout.fragment_find_password_by_phone_numb_reset, null, false, bindingComponent);
    }


    /**
     * view must be the root of a fragment_find_password_by_phone_numb_reset layout for the cast to
     * this type to hold.
     */
    public static FindPasswordByPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FindPasswordByPhoneBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FindPasswordByPhoneBinding)bind(bindingComponent, view, R.layout.fragment_find_password_by_phone_numb_reset);
    }

}
