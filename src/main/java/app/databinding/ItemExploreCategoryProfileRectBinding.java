/*
 * Binds an explore category profile item: a ConstraintLayout root with a ComposeView for the
 * profile and two AppCompatTextViews for the name and description. Both inflate paths end in bind,
 * which looks up each child by id in a fixed order. It builds the instance only when all three are
 * found. The first missing view stops binding with a NullPointerException that carries its
 * resource name, so the later views are never looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemExploreCategoryProfileRectBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView newCreatorsItemDesc;
    @NonNull
    public final AppCompatTextView newCreatorsItemName;
    @NonNull
    public final ComposeView newCreatorsItemProfile;

    public ItemExploreCategoryProfileRectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView newCreatorsItemDesc,
            @NonNull AppCompatTextView newCreatorsItemName,
            @NonNull ComposeView newCreatorsItemProfile) {
        this.rootView = rootView;
        this.newCreatorsItemDesc = newCreatorsItemDesc;
        this.newCreatorsItemName = newCreatorsItemName;
        this.newCreatorsItemProfile = newCreatorsItemProfile;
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
    public static ItemExploreCategoryProfileRectBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order desc, name, profile. A layout missing both desc and name
        // reports only desc.
        AppCompatTextView newCreatorsItemDesc = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.newCreatorsItemDesc);
        if (newCreatorsItemDesc == null) {
            missingId = rootView.getResources().getResourceName(R.id.newCreatorsItemDesc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatTextView newCreatorsItemName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.newCreatorsItemName);
        if (newCreatorsItemName == null) {
            missingId = rootView.getResources().getResourceName(R.id.newCreatorsItemName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast means a view with this id but of another type fails with a ClassCastException,
        // not with the missing-view message.
        ComposeView newCreatorsItemProfile = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.newCreatorsItemProfile);
        if (newCreatorsItemProfile == null) {
            missingId = rootView.getResources().getResourceName(R.id.newCreatorsItemProfile);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout; it is cast without a check.
        return new ItemExploreCategoryProfileRectBinding((ConstraintLayout) rootView,
                newCreatorsItemDesc, newCreatorsItemName, newCreatorsItemProfile);
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return An instance of the generated binding class.
     */
    @NonNull
    public static ItemExploreCategoryProfileRectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the result carries no parent-derived layout params.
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
    public static ItemExploreCategoryProfileRectBinding inflate(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        /* Inflate the layout from XML */
        View view = inflater.inflate(R.layout.item_explore_category_profile_rect, parent, false);
        // The layout is inflated unattached so that bind receives the item root. Attaching is then
        // done by hand, which requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
