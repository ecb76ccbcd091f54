/*
 * Holds the loading indicator and the item list of the item_explore_bucket_big_banner layout,
 * created either by inflating the layout or by binding an existing root view. The inflate
 * overloads inflate detached, attach through addView when asked, and delegate to bind, which
 * resolves each child by id and throws naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public final class ItemExploreBucketBigBannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar bigBannerLoading;

    @NonNull
    public final RecyclerView bucketItemList;

    public ItemExploreBucketBigBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar bigBannerLoading,
            @NonNull RecyclerView bucketItemList) {
        this.rootView = rootView;
        this.bigBannerLoading = bigBannerLoading;
        this.bucketItemList = bucketItemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreBucketBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreBucketBigBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than parent, while
        // parent still supplies layout params; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_explore_bucket_big_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreBucketBigBannerBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.bigBannerLoading;
            ProgressBar bigBannerLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bigBannerLoading == null) {
                break missingId;
            }

            id = R.id.bucketItemList;
            RecyclerView bucketItemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bucketItemList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // makes this throw ClassCastException.
            return new ItemExploreBucketBigBannerBinding((ConstraintLayout) rootView,
                    bigBannerLoading, bucketItemList);
        }
        // Reached only through a break; getResourceName turns id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
