/*
 * Binding for item_sns_auth_button_add, whose only referenced view is the root ConstraintLayout.
 * inflate creates it detached and adds it to the parent when attachToParent is true. bind wraps
 * the root after rejecting null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemSnsAuthButtonAddBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemSnsAuthButtonAddBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSnsAuthButtonAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSnsAuthButtonAddBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sns_auth_button_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSnsAuthButtonAddBinding bind(@NonNull View rootView) {
        // Guards the one input: a null root would otherwise pass the cast and leave getRoot
        // returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ItemSnsAuthButtonAddBinding((ConstraintLayout) rootView);
    }
}
