/*
 * Binds the item_membership_plan_select_list_divider layout, which exposes no child views, so the
 * holder keeps only its root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemMembershipPlanSelectListDividerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemMembershipPlanSelectListDividerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMembershipPlanSelectListDividerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembershipPlanSelectListDividerBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the divider root, then attached by addView
        // when attachToParent is true; parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_membership_plan_select_list_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembershipPlanSelectListDividerBinding bind(@NonNull View rootView) {
        // There are no children to resolve, so this null check is the only validation; a root that
        // is not a ConstraintLayout still fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMembershipPlanSelectListDividerBinding((ConstraintLayout) rootView);
    }
}
