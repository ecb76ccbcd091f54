/*
 * Binds the item_home_user_list_header layout, whose root ConstraintLayout carries two
 * MaterialButtons, listButtonNew and listButtonRecommend. inflate always inflates detached,
 * attaches by hand if asked, and passes the root to bind. bind looks up both buttons by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class ItemHomeUserListHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton listButtonNew;

    @NonNull
    public final MaterialButton listButtonRecommend;

    public ItemHomeUserListHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton listButtonNew, @NonNull MaterialButton listButtonRecommend) {
        this.rootView = rootView;
        this.listButtonNew = listButtonNew;
        this.listButtonRecommend = listButtonRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeUserListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeUserListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root. When attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_home_user_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeUserListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The block exits on the first null lookup, so if listButtonNew is missing,
        // listButtonRecommend is never looked up and the error names listButtonNew.
        missingId: {
            id = R.id.listButtonNew;
            MaterialButton listButtonNew = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listButtonNew == null) {
                break missingId;
            }

            id = R.id.listButtonRecommend;
            MaterialButton listButtonRecommend = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listButtonRecommend == null) {
                break missingId;
            }

            return new ItemHomeUserListHeaderBinding((ConstraintLayout) rootView, listButtonNew, listButtonRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
