/*
 * Holds typed references to every view on the membership plan design screen, plus one bindable
 * view model, so screen code can reach the plan price, description, message and post-access inputs
 * without looking views up by ID. An instance comes only from the static factories. The inflate
 * variants build the view tree from fragment_membership_plan_design, and the bind variants attach
 * to a tree that already exists. Each non-deprecated factory fills in the process-wide default
 * binding component and forwards to its deprecated twin. The screen then hands in its view model
 * through the abstract setter, which each concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.component.TextArea;
import to.valreza.android.ui.membership.management.MembershipPlanDesignViewModel;

public abstract class MembershipPlanDesignBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final AppCompatRadioButton freeMessageRadio;

    @NonNull
    public final LinearLayoutCompat messageSettingTitle;

    @NonNull
    public final EditText paidMessageFee;

    @NonNull
    public final AppCompatImageView paidMessageFeeIcon;

    @NonNull
    public final TextView paidMessageFeeUnit;

    @NonNull
    public final AppCompatRadioButton paidMessageRadio;

    /**
     * planDescription and planPriceField are the app's own TextArea component. The fee and message
     * count inputs are plain EditText, so the two kinds need different calls to read or change
     * their text.
     */
    @NonNull
    public final TextArea planDescription;

    @NonNull
    public final TextArea planPriceField;

    @NonNull
    public final LinearLayoutCompat planPriceTitle;

    /**
     * planStateButton is typed only as View and sits beside planStateSwitch. Code that needs
     * widget-specific methods on it must cast it itself.
     */
    @NonNull
    public final View planStateButton;

    @NonNull
    public final SwitchCompat planStateSwitch;

    @NonNull
    public final AppCompatRadioButton postAccessOptionAllRadio;

    @NonNull
    public final AppCompatRadioButton postAccessOptionRecent30DaysRadio;

    @NonNull
    public final LinearLayoutCompat postAccessTitle;

    @NonNull
    public final EditText serviceMessageCount;

    @NonNull
    public final TextView serviceMessageCountUnit;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected MembershipPlanDesignViewModel membershipPlanDesignViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding. Each view argument is stored
     * without checks into the field of the same name, so callers must pass them in exactly this
     * order.
     */
    public MembershipPlanDesignBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton deleteButton, AppCompatRadioButton freeMessageRadio, LinearLayoutCompat messageSettingTitle, EditText paidMessageFee, AppCompatImageView paidMessageFeeIcon, TextView paidMessageFeeUnit, AppCompatRadioButton paidMessageRadio, TextArea planDescription, TextArea planPriceField, LinearLayoutCompat planPriceTitle, View planStateButton, SwitchCompat planStateSwitch, AppCompatRadioButton postAccessOptionAllRadio, AppCompatRadioButton postAccessOptionRecent30DaysRadio, LinearLayoutCompat postAccessTitle, EditText serviceMessageCount, TextView serviceMessageCountUnit, MaterialButton submitButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.freeMessageRadio = freeMessageRadio;
        this.messageSettingTitle = messageSettingTitle;
        this.paidMessageFee = paidMessageFee;
        this.paidMessageFeeIcon = paidMessageFeeIcon;
        this.paidMessageFeeUnit = paidMessageFeeUnit;
        this.paidMessageRadio = paidMessageRadio;
        this.planDescription = planDescription;
        this.planPriceField = planPriceField;
        this.planPriceTitle = planPriceTitle;
        this.planStateButton = planStateButton;
        this.planStateSwitch = planStateSwitch;
        this.postAccessOptionAllRadio = postAccessOptionAllRadio;
        this.postAccessOptionRecent30DaysRadio = postAccessOptionRecent30DaysRadio;
        this.postAccessTitle = postAccessTitle;
        this.serviceMessageCount = serviceMessageCount;
        this.serviceMessageCountUnit = serviceMessageCountUnit;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container. The caller adds it to the hierarchy itself.
     */
    @NonNull
    public static MembershipPlanDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MembershipPlanDesignBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MembershipPlanDesignBinding>inflateInternal(inflater, R.layout.fragment_membership_plan_design, null, false, component);
    }

    /**
     * When attachToParent is true, the root is added to parent. When it is false, parent only
     * supplies layout params for the root. With a null parent, this behaves like inflateLayout.
     */
    @NonNull
    public static MembershipPlanDesignBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MembershipPlanDesignBinding inflateLayoutIntoWithComponent(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<MembershipPlanDesignBinding>inflateInternal(inflater, R.layout.fragment_membership_plan_design, parent, attachToParent, component);
    }

    /**
     * Expects the root of a view tree already inflated from fragment_membership_plan_design, and
     * casts the binding it finds to this type.
     */
    public static MembershipPlanDesignBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipPlanDesignBinding bindViewWithComponent(@NonNull View view,
            @androidx.annotation.Nullable Object component) {
        return (MembershipPlanDesignBinding)bind(component, view, R.layout.fragment_membership_plan_design);
    }

    /**
     * Returns null until setMembershipPlanDesignViewModel has been given a value.
     */
    @androidx.annotation.Nullable
    public MembershipPlanDesignViewModel getMembershipPlanDesignViewModel() {
        return membershipPlanDesignViewModel;
    }

    public abstract void setMembershipPlanDesignViewModel(
            @androidx.annotation.Nullable MembershipPlanDesignViewModel membershipPlanDesignViewModel);
}
