/*
 * Gives typed access to the views of the paid membership plan list item and holds the PaidPlan
 * bound to it. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource. A caller either inflates a fresh view tree
 * or wraps one that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Storing the plan and pushing it into the views is left to
 * a concrete subclass through the abstract setPaidPlan.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.model.MembershipPlanListItem;
import to.valreza.android.ui.common.LayoutedTextView;

public abstract class MembershipPlanPaidItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat benefitList;

    @NonNull
    public final LinearLayoutCompat chatBenefitLayout;

    @NonNull
    public final AppCompatTextView chatBenefitText;

    @NonNull
    public final LayoutedTextView description;

    /**
     * disabledLayout is typed as a plain View, unlike its siblings, so only View methods such as
     * setVisibility are reachable on it without a cast.
     */
    @NonNull
    public final View disabledLayout;

    @NonNull
    public final AppCompatTextView moreButton;

    @NonNull
    public final MaterialButton optionsButton;

    @NonNull
    public final AppCompatTextView planPriceText;

    @NonNull
    public final AppCompatTextView planTitle;

    @NonNull
    public final AppCompatTextView popularBadge;

    @NonNull
    public final AppCompatTextView postAccessBenefitText;

    @NonNull
    public final AppCompatTextView postPlanOnlyBenefitText;

    @NonNull
    public final LinearLayoutCompat priceLayout;

    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final AppCompatTextView subscribersCount;

    /**
     * Backing field for the bound plan. getPaidPlan reads it directly, so it returns whatever an
     * implementation last stored here, and null until something assigns it.
     */
    @Bindable
    public MembershipPlanListItem.PaidPlan mPaidPlan;

    public MembershipPlanPaidItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat benefitList, LinearLayoutCompat chatBenefitLayout,
        AppCompatTextView chatBenefitText, LayoutedTextView description, View disabledLayout,
        AppCompatTextView moreButton, MaterialButton optionsButton,
        AppCompatTextView planPriceText, AppCompatTextView planTitle,
        AppCompatTextView popularBadge, AppCompatTextView postAccessBenefitText,
        AppCompatTextView postPlanOnlyBenefitText, LinearLayoutCompat priceLayout,
        AppCompatTextView status, AppCompatTextView subscribersCount) {
        // The child views arrive already resolved, so the constructor only stores them;
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitList = benefitList;
        this.chatBenefitLayout = chatBenefitLayout;
        this.chatBenefitText = chatBenefitText;
        this.description = description;
        this.disabledLayout = disabledLayout;
        this.moreButton = moreButton;
        this.optionsButton = optionsButton;
        this.planPriceText = planPriceText;
        this.planTitle = planTitle;
        this.popularBadge = popularBadge;
        this.postAccessBenefitText = postAccessBenefitText;
        this.postPlanOnlyBenefitText = postPlanOnlyBenefitText;
        this.priceLayout = priceLayout;
        this.status = status;
        this.subscribersCount = subscribersCount;
    }

    /**
     * The annotation allows null. This class never writes mPaidPlan itself, so getPaidPlan only
     * reflects what an implementation stores there.
     */
    public abstract void setPaidPlan(@Nullable MembershipPlanListItem.PaidPlan paidPlan);

    @Nullable
    public MembershipPlanListItem.PaidPlan getPaidPlan() {
        return mPaidPlan;
    }

    @NonNull
    public static MembershipPlanPaidItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and the layout's root params are
        // not resolved against any container.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MembershipPlanPaidItemBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root, which then has to be
        // non-null.
        return inflateView(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MembershipPlanPaidItemBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths meet here. The layout resource id is what ties this binding class to
        // item_membership_plan_list_paid.
        return ViewDataBinding.<MembershipPlanPaidItemBinding>inflateInternal(inflater, R.layout.item_membership_plan_list_paid, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MembershipPlanPaidItemBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, which is why the single-argument overload
        // also yields an unattached view.
        return ViewDataBinding.<MembershipPlanPaidItemBinding>inflateInternal(inflater, R.layout.item_membership_plan_list_paid, null, false, component);
    }

    /**
     * Wraps a view that was inflated elsewhere instead of inflating a new one. The view is
     * expected to come from the same layout.
     */
    public static MembershipPlanPaidItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipPlanPaidItemBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // The layout id goes along with the view so the binding is made for this layout. The
        // annotation lets a caller pass a null component.
        return (MembershipPlanPaidItemBinding) ViewDataBinding.bind(component, view, R.layout.item_membership_plan_list_paid);
    }
}
