/*
 * Declares the typed binding for the fragment_membership_management_home layout. It exposes the
 * layout's two ComposeViews, the create-plan button and the membership list, and it stores the
 * MembershipManagementHomeViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout; the overloads without a component pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel;

public abstract class MembershipManagementHomeBinding extends ViewDataBinding {

    /**
     * Stays null until a view model is set, and getViewModel returns it as it is.
     */
    @Bindable
    public MembershipManagementHomeViewModel mViewModel;
    @NonNull
    public final ComposeView composeDialogView;
    @NonNull
    public final MaterialButton createPlanButton;
    @NonNull
    public final RecyclerView membershipList;
    @NonNull
    public final ComposeView toolbar;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * concrete binding uses; the four views arrive already resolved from the inflated layout.
     */
    public MembershipManagementHomeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ComposeView composeDialogView, MaterialButton createPlanButton,
            RecyclerView membershipList, ComposeView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeDialogView = composeDialogView;
        this.createPlanButton = createPlanButton;
        this.membershipList = membershipList;
        this.toolbar = toolbar;
    }

    /**
     * Left to the concrete subclass, which must store the value in mViewModel for getViewModel to
     * return it.
     */
    public abstract void setViewModel(
            @Nullable MembershipManagementHomeViewModel viewModel);

    @Nullable
    public MembershipManagementHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MembershipManagementHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the result is attached to no ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MembershipManagementHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MembershipManagementHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MembershipManagementHomeBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_membership_management_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MembershipManagementHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MembershipManagementHomeBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_membership_management_home, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the view must come from
     * fragment_membership_management_home for the cast to hold.
     */
    public static MembershipManagementHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipManagementHomeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MembershipManagementHomeBinding)bind(component, view, to.valreza.android.R.layout.fragment_membership_management_home);
    }
}
