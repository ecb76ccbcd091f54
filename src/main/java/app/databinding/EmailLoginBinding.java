/*
 * Declares the typed view fields and factory methods for the email login layout,
 * R.layout.fragment_email_login, and leaves setViewModel to a subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the default binding component. bind returns the
 * binding for a view that has already been inflated from that layout. getViewModel returns
 * whatever mViewModel currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.auth.EmailLoginViewModel;
import to.valreza.android.component.TextArea;

public abstract class EmailLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextArea emailField;

    @NonNull
    public final TextView errorTextForEmailField;

    @NonNull
    public final TextView errorTextForPasswordField;

    @NonNull
    public final TextView findPasswordButton;

    @NonNull
    public final TextArea passwordField;

    @NonNull
    public final ConstraintLayout passwordLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton passwordVisibilityButton;

    @NonNull
    public final TextView signUpButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bindable, so changes can be announced through notifyPropertyChanged. It stays null until a
     * view model is assigned.
     */
    @androidx.databinding.Bindable
    public EmailLoginViewModel mViewModel;

    /**
     * The local field count comes from the subclass, and each view argument is stored unchanged in
     * the field of the same name.
     */
    public EmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextArea emailField
        , TextView errorTextForEmailField
        , TextView errorTextForPasswordField
        , TextView findPasswordButton
        , TextArea passwordField
        , ConstraintLayout passwordLayout
        , com.google.android.material.button.MaterialButton passwordVisibilityButton
        , TextView signUpButton
        , com.google.android.material.button.MaterialButton submitButton
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.errorTextForEmailField = errorTextForEmailField;
        this.errorTextForPasswordField = errorTextForPasswordField;
        this.findPasswordButton = findPasswordButton;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.passwordVisibilityButton = passwordVisibilityButton;
        this.signUpButton = signUpButton;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable EmailLoginViewModel viewModel);

    /**
     * Inflates with no parent, which is the same as calling the parent overload with null and
     * false.
     */
    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast, so the layout must produce an EmailLoginBinding. When attachToRoot is
     * true, the inflated tree is added to root.
     */
    @Deprecated
    @NonNull
    public static EmailLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object componentRef) {
        return (EmailLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, componentRef);
    }

    @Deprecated
    @NonNull
    public static EmailLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object componentRef) {
        return (EmailLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_login, null, false, componentRef);
    }

    /**
     * The view must come from fragment_email_login, because the result is cast to this type.
     */
    public static EmailLoginBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailLoginBinding bindWithComponent(@NonNull View view, @androidx.annotation.Nullable Object componentRef) {
        return (EmailLoginBinding)ViewDataBinding.bind(componentRef, view, R.layout.fragment_email_login);
    }

    @androidx.annotation.Nullable
    public EmailLoginViewModel getViewModel() {
        return mViewModel;
    }
}
