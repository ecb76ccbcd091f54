/*
 * Holds references to the views of a feed recommendation item built from item_feed_recommend.
 * inflate creates the tree and passes it to bind, which looks up four children by id in order.
 * bind returns a binding, or throws for the first child not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemFeedRecommendBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout recommendLayout;

    @NonNull
    public final RecyclerView recommendedCelebList;

    @NonNull
    public final TextView showAllButton;

    @NonNull
    public final TextView title;

    public ItemFeedRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout recommendLayout, @NonNull RecyclerView recommendedCelebList,
            @NonNull TextView showAllButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.recommendLayout = recommendLayout;
        this.recommendedCelebList = recommendedCelebList;
        this.showAllButton = showAllButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; when attachToParent is true the root is added
        // afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_feed_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing
        int id;
        // `id` tracks the current lookup, so a break leaves it on the first missing view. Example:
        // if showAllButton is absent, recommendLayout and recommendedCelebList pass, the message
        // names R.id.showAllButton, and title is never looked up.
        missingId: {
            id = R.id.recommendLayout;
            ConstraintLayout recommendLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (recommendLayout == null) {
                break missingId;
            }

            id = R.id.recommendedCelebList;
            RecyclerView recommendedCelebList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedCelebList == null) {
                break missingId;
            }

            id = R.id.showAllButton;
            TextView showAllButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showAllButton == null) {
                break missingId;
            }

            // This id comes from a library's R class, not the app's own R; the lookup succeeds
            // only if that id value is the one on this layout's title view.
            id = com.appsflyer.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemFeedRecommendBinding((ConstraintLayout) rootView, recommendLayout,
                    recommendedCelebList, showAllButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
