/*
 * Declares the binding for the verification code input layout, exposing its button, remaining-time
 * text and code field, plus a bindable CodeVerificationSteps value. A generated subclass
 * implements setCodeVerificationSteps and fills the views. The static inflate and bind overloads
 * all resolve to ViewDataBinding using the input_field_verification_code_2 layout, falling back to
 * the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.model.CodeVerificationSteps;

public abstract class InputFieldVerificationCodeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton codeVerificationButton;
    @NonNull
    public final TextView timeLeft;
    @NonNull
    public final EditText verificationCodeField;
    /**
     * Backing field for the bindable property; the getter reads it, and the subclass setter is
     * expected to write it.
     */
    @androidx.databinding.Bindable
    public CodeVerificationSteps mCodeVerificationSteps;
    public InputFieldVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton codeVerificationButton, TextView timeLeft, EditText verificationCodeField) {
        // _localFieldCount is how many observable fields the subclass will watch, forwarded
        // unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeVerificationButton = codeVerificationButton;
        this.timeLeft = timeLeft;
        this.verificationCodeField = verificationCodeField;
    }
    public abstract void setCodeVerificationSteps(@androidx.annotation.Nullable CodeVerificationSteps codeVerificationSteps);
    @androidx.annotation.Nullable
    public CodeVerificationSteps getCodeVerificationSteps() {
        return mCodeVerificationSteps;
    }
    @NonNull
    public static InputFieldVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InputFieldVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InputFieldVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflation and the cast both depend on this layout producing an
        // InputFieldVerificationCodeBinding subclass.
        return (InputFieldVerificationCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.input_field_verification_code_2, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static InputFieldVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return (InputFieldVerificationCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.input_field_verification_code_2, null, false, component);
    }
    public static InputFieldVerificationCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InputFieldVerificationCodeBinding bind(@NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (InputFieldVerificationCodeBinding)bind(component, view, R.layout.input_field_verification_code_2);
    }
}
