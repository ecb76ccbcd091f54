/*
 * Binds a chat notice item: a ConstraintLayout root holding one planTitle TextView. Both inflate
 * and inflateWithParent inflate item_chat_notice_subs_target_plan_listing and always end in bind,
 * which resolves planTitle and builds the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemChatNoticeSubsTargetPlanBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView planTitle;

    public ItemChatNoticeSubsTargetPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView planTitle) {
        this.rootView = rootView;
        this.planTitle = planTitle;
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
    public static ItemChatNoticeSubsTargetPlanBinding bind(@NonNull View rootView) {
        String missingId;
        // planTitle must be found under the root. If the lookup returns null, the message gets the
        // resource name of the id, so the faulty layout can be identified, and a
        // NullPointerException is thrown.
        TextView planTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.planTitle);
        if (planTitle == null) {
            missingId = rootView.getResources().getResourceName(R.id.planTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast without a check, so a root of another type fails here with a
        // ClassCastException.
        return new ItemChatNoticeSubsTargetPlanBinding((ConstraintLayout) rootView, planTitle);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemChatNoticeSubsTargetPlanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root keeps no parent-derived layout params.
        return inflateWithParent(inflater, null, false);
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
    public static ItemChatNoticeSubsTargetPlanBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(R.layout.item_chat_notice_subs_target_plan_listing, parent, false);
        // Inflation never attaches, so the returned view is the item root and not parent. When
        // attachToParent is true, the root is added to parent afterwards, which needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
