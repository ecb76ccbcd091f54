/*
 * Binds tooltip_layout_phone_btn: a ConstraintLayout root that also serves as clTooltip, holding a
 * MaterialCardView, an anchor ImageView and a TextView. inflate creates the layout detached, adds
 * it to the parent when asked, and calls bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import to.valreza.android.R;

public final class TooltipLayoutPhoneBtnBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills it from the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout clTooltip;

    @NonNull
    public final MaterialCardView cvTooltip;

    @NonNull
    public final ImageView ivAnchor;

    @NonNull
    public final TextView tvTooltip;

    public TooltipLayoutPhoneBtnBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTooltip, @NonNull MaterialCardView cvTooltip,
            @NonNull ImageView ivAnchor, @NonNull TextView tvTooltip) {
        this.rootView = rootView;
        this.clTooltip = clTooltip;
        this.cvTooltip = cvTooltip;
        this.ivAnchor = ivAnchor;
        this.tvTooltip = tvTooltip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipLayoutPhoneBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipLayoutPhoneBtnBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tooltip_layout_phone_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipLayoutPhoneBtnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root before any lookup, so clTooltip is never the missing view
            // reported below.
            ConstraintLayout clTooltip = (ConstraintLayout) rootView;

            // These ids use snake_case names, unlike the camelCase fields they fill.
            id = R.id.cv_tooltip;
            MaterialCardView cvTooltip = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvTooltip == null) {
                break missingId;
            }

            id = R.id.iv_anchor;
            ImageView ivAnchor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAnchor == null) {
                break missingId;
            }

            id = R.id.tv_tooltip;
            TextView tvTooltip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTooltip == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as clTooltip.
            return new TooltipLayoutPhoneBtnBinding((ConstraintLayout) rootView, clTooltip, cvTooltip, ivAnchor, tvTooltip);
        }
        // For example, a missing tv_tooltip leaves id as R.id.tv_tooltip, and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
