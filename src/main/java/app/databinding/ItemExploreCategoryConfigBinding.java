/*
 * Typed holder for item_explore_category_config: a row with a title, a SwitchCompat, a drag button
 * inside a button layout, and two shadow views. inflate creates the row detached, adds it to the
 * parent on request and delegates to bind. bind resolves six child ids in order and throws
 * NullPointerException naming the first one that comes back null. The root passed to bind must be
 * a ConstraintLayout, since it is cast before construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemExploreCategoryConfigBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both shadow fields are plain View, so bind assigns their lookup results without a cast and
     * accepts any view type that carries the id.
     */
    @NonNull
    public final View categoryBottomShadow;

    @NonNull
    public final ConstraintLayout categoryButtonLayout;

    @NonNull
    public final AppCompatImageView categoryDragButton;

    @NonNull
    public final SwitchCompat categorySwitch;

    @NonNull
    public final AppCompatTextView categoryTitle;

    @NonNull
    public final View categoryTopShadow;

    public ItemExploreCategoryConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull View categoryBottomShadow, @NonNull ConstraintLayout categoryButtonLayout,
            @NonNull AppCompatImageView categoryDragButton, @NonNull SwitchCompat categorySwitch,
            @NonNull AppCompatTextView categoryTitle, @NonNull View categoryTopShadow) {
        this.rootView = rootView;
        this.categoryBottomShadow = categoryBottomShadow;
        this.categoryButtonLayout = categoryButtonLayout;
        this.categoryDragButton = categoryDragButton;
        this.categorySwitch = categorySwitch;
        this.categoryTitle = categoryTitle;
        this.categoryTopShadow = categoryTopShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreCategoryConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreCategoryConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the row itself; attaching happens below, so bind
        // always receives the row.
        View root = inflater.inflate(R.layout.item_explore_category_config, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreCategoryConfigBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was null; for
        // example, a missing categorySwitch leaves id at R.id.categorySwitch.
        missingId: {
            id = R.id.categoryBottomShadow;
            View categoryBottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (categoryBottomShadow == null) {
                break missingId;
            }

            id = R.id.categoryButtonLayout;
            ConstraintLayout categoryButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoryButtonLayout == null) {
                break missingId;
            }

            id = R.id.categoryDragButton;
            AppCompatImageView categoryDragButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (categoryDragButton == null) {
                break missingId;
            }

            id = R.id.categorySwitch;
            SwitchCompat categorySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (categorySwitch == null) {
                break missingId;
            }

            id = R.id.categoryTitle;
            AppCompatTextView categoryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.categoryTopShadow;
            View categoryTopShadow = ViewBindings.findChildViewById(rootView, id);
            if (categoryTopShadow == null) {
                break missingId;
            }

            // Reached only when all six lookups are non-null; ClassCastException follows if
            // rootView is not a ConstraintLayout.
            return new ItemExploreCategoryConfigBinding((ConstraintLayout) rootView,
                    categoryBottomShadow, categoryButtonLayout, categoryDragButton, categorySwitch,
                    categoryTitle, categoryTopShadow);
        }
        // The resource name replaces the bare integer so that the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
