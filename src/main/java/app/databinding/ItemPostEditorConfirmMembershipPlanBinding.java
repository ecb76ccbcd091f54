/*
 * Binds a membership plan row on the post editor confirm screen: a ConstraintLayout root with a
 * membershipPlanTitle TextView and a disabledLabel TextView. The inflate entry points inflate
 * item_post_editor_confirm_membership_plan_list and hand the root to bind. bind checks
 * disabledLabel first, then membershipPlanTitle, and throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemPostEditorConfirmMembershipPlanBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView disabledLabel;
    @NonNull
    public final TextView membershipPlanTitle;

    public ItemPostEditorConfirmMembershipPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView disabledLabel, @NonNull TextView membershipPlanTitle) {
        this.rootView = rootView;
        this.disabledLabel = disabledLabel;
        this.membershipPlanTitle = membershipPlanTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds to an already inflated root view.
     *
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemPostEditorConfirmMembershipPlanBinding bind(@NonNull View rootView) {
        String missingId;
        // The label is looked up before the title. A layout missing both reports only
        // disabledLabel, by its resource name.
        TextView disabledLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.disabledLabel);
        if (disabledLabel == null) {
            missingId = rootView.getResources().getResourceName(R.id.disabledLabel);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This view is required just like disabledLabel; a null result throws before any instance
        // exists.
        TextView membershipPlanTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.membershipPlanTitle);
        if (membershipPlanTitle == null) {
            missingId = rootView.getResources().getResourceName(R.id.membershipPlanTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast unchecked to ConstraintLayout, so a root of another type fails with a
        // ClassCastException.
        return new ItemPostEditorConfirmMembershipPlanBinding((ConstraintLayout) rootView, disabledLabel,
                membershipPlanTitle);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemPostEditorConfirmMembershipPlanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent, so no parent-derived layout params are applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding, optionally attaching it to {@code parent}.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   The parent that this binding should be inflated into, if {@code attachToParent}
     * is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       {@code parent} argument.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemPostEditorConfirmMembershipPlanBinding inflate(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(R.layout.item_post_editor_confirm_membership_plan_list, parent, false);
        // The view is inflated detached so the call returns the row root. Adding it afterwards
        // keeps that root for bind, and parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
