/*
 * Declares the typed view fields and the view-model slot for the email update screen's layout, and
 * leaves setViewModel to a concrete subclass. The constructor stores the eight views resolved from
 * the layout. The static bind and inflate overloads all end in ViewDataBinding's bind or
 * inflateInternal with the fragment_auth_email_update layout id. When no component is passed,
 * DataBindingUtil's default component is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.emailVerification.AuthEmailUpdateViewModel;
import to.valreza.android.component.TextArea;

/**
 * 이메일 변경 Screen
 */
public abstract class FragmentAuthEmailUpdateBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final MaterialButton emailClearButton;

    @NonNull
    public final AppCompatTextView emailError;

    /**
     * Typed as the app's TextArea component rather than a platform text field.
     */
    @NonNull
    public final TextArea emailInput;

    @NonNull
    public final AppCompatTextView emailUpdateOld;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final MaterialButton verificationButton;

    @Bindable
    public AuthEmailUpdateViewModel mViewModel;

    public FragmentAuthEmailUpdateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton backButton, ConstraintLayout buttonLayout,
        MaterialButton emailClearButton, AppCompatTextView emailError, TextArea emailInput,
        AppCompatTextView emailUpdateOld, ConstraintLayout toolbar,
        MaterialButton verificationButton) {
        // Hands the component, the root and the number of observed local fields to ViewDataBinding
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.buttonLayout = buttonLayout;
        this.emailClearButton = emailClearButton;
        this.emailError = emailError;
        this.emailInput = emailInput;
        this.emailUpdateOld = emailUpdateOld;
        this.toolbar = toolbar;
        this.verificationButton = verificationButton;
    }

    /**
     * Abstract here, so only a concrete subclass decides how a new view model is stored and
     * applied.
     */
    public abstract void setViewModel(@Nullable AuthEmailUpdateViewModel viewModel);

    @Nullable
    public AuthEmailUpdateViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentAuthEmailUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthEmailUpdateBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentAuthEmailUpdateBinding)bind(component, view, R.layout.fragment_auth_email_update);
    }

    @NonNull
    public static FragmentAuthEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form lets a caller supply a parent for layout params and choose
        // whether the root is attached to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthEmailUpdateBinding)inflateInternal(inflater, R.layout.fragment_auth_email_update, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAuthEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root is inflated without parent layout params and left
        // unattached.
        return inflateInternal(inflater, R.layout.fragment_auth_email_update, null, false, component);
    }
}
