/*
 * Binds the "other" social sign-in button row: a ConstraintLayout root holding a nested
 * snsTypeLayout, an snsLogo and an arrow ImageView, and otherPlatform and otherProfile TextViews.
 * bind looks up these five children one at a time, in a fixed order. It stops with a
 * NullPointerException carrying the resource name of the first one that is missing, and only then
 * builds the instance. Both inflate methods inflate item_sns_auth_button_other and end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemSnsAuthButtonOtherBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView otherPlatform;
    @NonNull
    public final TextView otherProfile;
    @NonNull
    public final ImageView snsLogo;
    @NonNull
    public final ConstraintLayout snsTypeLayout;

    public ItemSnsAuthButtonOtherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull TextView otherPlatform, @NonNull TextView otherProfile,
            @NonNull ImageView snsLogo, @NonNull ConstraintLayout snsTypeLayout) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.otherPlatform = otherPlatform;
        this.otherProfile = otherProfile;
        this.snsLogo = snsLogo;
        this.snsTypeLayout = snsTypeLayout;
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
    public static ItemSnsAuthButtonOtherBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookup order is arrow, otherPlatform, otherProfile, snsLogo, snsTypeLayout. A layout
        // missing several of these reports only the earliest in that order.
        ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow == null) {
            missingId = rootView.getResources().getResourceName(R.id.arrow);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView otherPlatform = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.otherPlatform);
        if (otherPlatform == null) {
            missingId = rootView.getResources().getResourceName(R.id.otherPlatform);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView otherProfile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.otherProfile);
        if (otherProfile == null) {
            missingId = rootView.getResources().getResourceName(R.id.otherProfile);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView snsLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.snsLogo);
        if (snsLogo == null) {
            missingId = rootView.getResources().getResourceName(R.id.snsLogo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // snsTypeLayout is a separate, nested ConstraintLayout. It is looked up under the root and
        // is not the root itself.
        ConstraintLayout snsTypeLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.snsTypeLayout);
        if (snsTypeLayout == null) {
            missingId = rootView.getResources().getResourceName(R.id.snsTypeLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with a
        // ClassCastException after all five lookups have passed.
        return new ItemSnsAuthButtonOtherBinding((ConstraintLayout) rootView, arrow, otherPlatform,
                otherProfile, snsLogo, snsTypeLayout);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemSnsAuthButtonOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no parent layout params.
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
    public static ItemSnsAuthButtonOtherBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(R.layout.item_sns_auth_button_other, parent, false);
        // The view is inflated detached so that bind receives the row root and not parent.
        // Attaching happens here by hand, which requires a non-null parent when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
