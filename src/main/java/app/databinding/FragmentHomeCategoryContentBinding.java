/*
 * Holds direct references to the home category content layout's views: a ConstraintLayout root
 * holding one RecyclerView, with no data binding or observation. inflate creates the tree, and
 * bind then checks that the required child exists, so the constructor only ever receives a
 * complete pair.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public final class FragmentHomeCategoryContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bucketList;

    public FragmentHomeCategoryContentBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView bucketList) {
        this.rootView = rootView;
        this.bucketList = bucketList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself. When attachToParent
        // is true, parent must be non-null or addView throws; when it is false, parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_home_category_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeCategoryContentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path. id still
        // holds the missing id, R.id.bucketList, and its resource name goes into the exception
        // message.
        missingId: {
            id = R.id.bucketList;
            RecyclerView bucketList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bucketList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a layout with another root type
            // throws ClassCastException.
            return new FragmentHomeCategoryContentBinding((ConstraintLayout) rootView, bucketList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
