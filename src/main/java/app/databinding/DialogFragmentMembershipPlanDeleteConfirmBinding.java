/*
 * Declares the view references and the bindable view model for the membership-plan delete
 * confirmation layout, and leaves setViewModel to a concrete subclass. Every inflate and bind
 * factory uses R.layout.dialog_fragment_membership_plan_delete_confirm. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class DialogFragmentMembershipPlanDeleteConfirmBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton deleteButton;
    @NonNull
    public final android.widget.TextView description;
    /**
     * getViewModel returns this field directly, so it reads null until something assigns it.
     */
    @Bindable
    protected to.valreza.android.ui.membership.management.MembershipPlanDeleteConfirmDialogViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable fields will be registered. The
     * three views are stored unchanged.
     */
    public DialogFragmentMembershipPlanDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton
        , com.google.android.material.button.MaterialButton deleteButton
        , android.widget.TextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.description = description;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.membership.management.MembershipPlanDeleteConfirmDialogViewModel viewModel);

    @androidx.annotation.Nullable
    public to.valreza.android.ui.membership.management.MembershipPlanDeleteConfirmDialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DialogFragmentMembershipPlanDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentMembershipPlanDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id fixes which tree is inflated; the result is typed to this binding class.
        return ViewDataBinding.<DialogFragmentMembershipPlanDeleteConfirmBinding>inflateInternal(inflater, R.layout.dialog_fragment_membership_plan_delete_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentMembershipPlanDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentMembershipPlanDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogFragmentMembershipPlanDeleteConfirmBinding>inflateInternal(inflater, R.layout.dialog_fragment_membership_plan_delete_confirm, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The cast inside assumes the view came from this
     * layout.
     */
    public static DialogFragmentMembershipPlanDeleteConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentMembershipPlanDeleteConfirmBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (DialogFragmentMembershipPlanDeleteConfirmBinding)bind(component, view, R.layout.dialog_fragment_membership_plan_delete_confirm);
    }
}
