/*
 * Binds the follower DM condition config guide banner item, whose ConstraintLayout root holds one
 * config button. inflate creates the view, and bind checks for the button, throwing a
 * NullPointerException naming R.id.configButton if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ListItemFollowerDmConditionConfigGuideBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton configButton;

    public ListItemFollowerDmConditionConfigGuideBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton configButton) {
        this.root = rootView;
        this.configButton = configButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemFollowerDmConditionConfigGuideBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemFollowerDmConditionConfigGuideBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false takes layout params from it without
        // attaching. Attaching happens through addView only when attachToParent is true, and that
        // case requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_follower_dm_condition_config_guide_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFollowerDmConditionConfigGuideBannerBinding bind(@NonNull View rootView) {
        int missingId;
        MaterialButton configButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.configButton);
        if (configButton == null) {
            missingId = R.id.configButton;
        } else {
            // rootView is cast to ConstraintLayout, so a different top-level class in the layout
            // throws ClassCastException here once the button is found.
            return new ListItemFollowerDmConditionConfigGuideBannerBinding((ConstraintLayout) rootView,
                    configButton);
        }
        // Reachable only when the configButton lookup returned null, so missingId here is always
        // R.id.configButton, and the message ends in id/configButton.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
