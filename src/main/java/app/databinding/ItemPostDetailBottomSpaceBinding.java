/*
 * Binding for item_post_detail_bottom_space, a layout with no child views referenced by id, so the
 * binding holds only its root ConstraintLayout. inflate creates the root detached and adds it to
 * the parent when asked. bind wraps the root after a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemPostDetailBottomSpaceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemPostDetailBottomSpaceBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostDetailBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostDetailBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_post_detail_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostDetailBottomSpaceBinding bind(@NonNull View rootView) {
        // A null view would pass the cast below unchanged and be stored as the root, so this check
        // is what keeps getRoot from ever returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPostDetailBottomSpaceBinding((ConstraintLayout) rootView);
    }
}
