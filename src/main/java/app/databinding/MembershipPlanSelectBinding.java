/*
 * Holds the views of the membership plan selection dialog: a close button, a plan list, a
 * subscribe button, a toolbar title and the top layout. It declares no bindable variables, and a
 * subclass supplies the views through the constructor. Callers get an instance from inflate, which
 * builds the dialog_fragment_membership_plan_select tree, or from bind, which wraps a tree already
 * built from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class MembershipPlanSelectBinding extends ViewDataBinding {
	@NonNull
	public final MaterialButton closeButton;

	@NonNull
	public final RecyclerView membershipPlanList;

	@NonNull
	public final MaterialButton subscribeButton;

	@NonNull
	public final TextView toolbarTitle;

	@NonNull
	public final ConstraintLayout topLayout;

	public MembershipPlanSelectBinding(Object _bindingComponent, View _root,
			int _localFieldCount, MaterialButton closeButton, RecyclerView membershipPlanList,
			MaterialButton subscribeButton, TextView toolbarTitle, ConstraintLayout topLayout) {
		// The local field count goes to the base class unchanged and sizes its table of observed
		// fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.membershipPlanList = membershipPlanList;
		this.subscribeButton = subscribeButton;
		this.toolbarTitle = toolbarTitle;
		this.topLayout = topLayout;
	}

	@NonNull
	public static MembershipPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached with the default binding component: there is no parent and nothing is
		// attached, so the root gets no layout params from a parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MembershipPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable Object component) {
		return (MembershipPlanSelectBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.dialog_fragment_membership_plan_select, null, false, component);
	}

	@NonNull
	public static MembershipPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is true, the tree is added to root; when it is false, root only
		// supplies layout params.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MembershipPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		return (MembershipPlanSelectBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.dialog_fragment_membership_plan_select, root, attachToRoot, component);
	}

	public static MembershipPlanSelectBinding bind(@NonNull View view) {
		// Fills in the default binding component and delegates to the overload that passes this
		// layout id to the base class.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MembershipPlanSelectBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
		return (MembershipPlanSelectBinding)bind(component, view, to.valreza.android.R.layout.dialog_fragment_membership_plan_select);
	}
}
