/*
 * Declares the view references and the bindable view model for the privacy-policy dialog layout.
 * The views come in three groups: agreement checkboxes with their titles and arrow icons, a
 * toolbar with back, close and confirm buttons, and a container with a top bar. setViewModel is
 * abstract, so a concrete subclass decides how the view model reaches the views. Every inflate and
 * bind factory targets R.layout.dialog_fragment_privacy_policy. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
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

public abstract class DialogFragmentPrivacyPolicyBinding extends ViewDataBinding {

    /**
     * All view fields are final and set once in the constructor. Each is marked non-null, so
     * callers read them without checks.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox agreeAllCheckbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat homeContentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout homeTopLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView marketingArrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox marketingCheckbox;
    @NonNull
    public final android.widget.TextView marketingTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ppArrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox ppCheckbox;
    @NonNull
    public final android.widget.TextView ppTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView termsArrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox termsCheckbox;
    @NonNull
    public final android.widget.TextView termsTitle;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.FrameLayout webViewContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout webViewTopLayout;
    /**
     * getViewModel returns this field directly, so it reads null until something assigns it.
     */
    @Bindable
    protected to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogViewModel viewModel;

    /**
     * The views arrive in a fixed parameter order and each is stored unchanged. A caller that
     * swaps two views of the same type would bind them to the wrong fields with no error.
     * _localFieldCount goes to the base class as the number of observable fields.
     */
    public DialogFragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox agreeAllCheckbox
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , com.google.android.material.button.MaterialButton closeButton
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.appcompat.widget.LinearLayoutCompat homeContentLayout
        , androidx.constraintlayout.widget.ConstraintLayout homeTopLayout
        , androidx.appcompat.widget.AppCompatImageView marketingArrowIcon
        , androidx.appcompat.widget.AppCompatCheckBox marketingCheckbox
        , android.widget.TextView marketingTitle
        , androidx.appcompat.widget.AppCompatImageView ppArrowIcon
        , androidx.appcompat.widget.AppCompatCheckBox ppCheckbox
        , android.widget.TextView ppTitle
        , androidx.appcompat.widget.AppCompatImageView termsArrowIcon
        , androidx.appcompat.widget.AppCompatCheckBox termsCheckbox
        , android.widget.TextView termsTitle
        , android.widget.TextView toolbarTitle
        , android.widget.FrameLayout webViewContainer
        , androidx.constraintlayout.widget.ConstraintLayout webViewTopLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeAllCheckbox = agreeAllCheckbox;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.homeContentLayout = homeContentLayout;
        this.homeTopLayout = homeTopLayout;
        this.marketingArrowIcon = marketingArrowIcon;
        this.marketingCheckbox = marketingCheckbox;
        this.marketingTitle = marketingTitle;
        this.ppArrowIcon = ppArrowIcon;
        this.ppCheckbox = ppCheckbox;
        this.ppTitle = ppTitle;
        this.termsArrowIcon = termsArrowIcon;
        this.termsCheckbox = termsCheckbox;
        this.termsTitle = termsTitle;
        this.toolbarTitle = toolbarTitle;
        this.webViewContainer = webViewContainer;
        this.webViewTopLayout = webViewTopLayout;
    }

    /**
     * The only abstract member: the concrete subclass sets the view model and schedules its own
     * rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogViewModel viewModel);

    @androidx.annotation.Nullable
    public to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the default component. attachToRoot decides whether the inflated tree joins
     * root; when root is null, nothing is attached.
     */
    @NonNull
    public static DialogFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id selects the tree, and the generic parameter types the result as this
        // binding.
        return ViewDataBinding.<DialogFragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_fragment_privacy_policy, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent: null and false are passed below, so no parent layout params apply.
     */
    @NonNull
    public static DialogFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogFragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_fragment_privacy_policy, null, false, component);
    }

    /**
     * Binds an already inflated view. The cast in the overload below assumes the view came from
     * this layout.
     */
    public static DialogFragmentPrivacyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentPrivacyPolicyBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (DialogFragmentPrivacyPolicyBinding)bind(component, view, R.layout.dialog_fragment_privacy_policy);
    }
}
