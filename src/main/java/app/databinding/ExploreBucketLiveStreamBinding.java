/*
 * Keeps direct references to the child views of the item_explore_bucket_live_stream layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each required child and builds the instance, and it can also
 * be called on a tree inflated elsewhere. Every field is set once in the constructor and never
 * changes, and getRoot returns the same ConstraintLayout the holder was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;
import to.valreza.android.ui.common.NestedScrollableHost;

public final class ExploreBucketLiveStreamBinding implements ViewBinding {
/**
 * Top view of the layout; bind casts the view it is given to ConstraintLayout, so the layout root
 * must be that type.
 */
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final AppCompatTextView bucketHeader;

@NonNull
public final RecyclerView bucketItemList;

@NonNull
public final NestedScrollableHost bucketItemListLayout;

@NonNull
public final AppCompatTextView bucketTitle;

@NonNull
public final ProgressBar creatorLoading;

public ExploreBucketLiveStreamBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView bucketHeader, @NonNull final RecyclerView bucketItemList, @NonNull final NestedScrollableHost bucketItemListLayout, @NonNull final AppCompatTextView bucketTitle, @NonNull final ProgressBar creatorLoading) {
    this.rootView = rootView;
    this.bucketHeader = bucketHeader;
    this.bucketItemList = bucketItemList;
    this.bucketItemListLayout = bucketItemListLayout;
    this.bucketTitle = bucketTitle;
    this.creatorLoading = creatorLoading;
}

@NonNull
public static ExploreBucketLiveStreamBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not found
    // for the code after the block to report. The return is reached only when all five views
    // exist.
    missingId: {
        id = R.id.bucketHeader;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when nothing matches.
        final AppCompatTextView bucketHeader = ViewBindings.findChildViewById(rootView, id);
        if (bucketHeader == null) {
            break missingId;
        }

        id = R.id.bucketItemList;
        final RecyclerView bucketItemList = ViewBindings.findChildViewById(rootView, id);
        if (bucketItemList == null) {
            break missingId;
        }

        id = R.id.bucketItemListLayout;
        final NestedScrollableHost bucketItemListLayout = ViewBindings.findChildViewById(rootView, id);
        if (bucketItemListLayout == null) {
            break missingId;
        }

        id = R.id.bucketTitle;
        final AppCompatTextView bucketTitle = ViewBindings.findChildViewById(rootView, id);
        if (bucketTitle == null) {
            break missingId;
        }

        id = R.id.creatorLoading;
        final ProgressBar creatorLoading = ViewBindings.findChildViewById(rootView, id);
        if (creatorLoading == null) {
            break missingId;
        }

        return new ExploreBucketLiveStreamBinding((ConstraintLayout) rootView, bucketHeader, bucketItemList, bucketItemListLayout, bucketTitle, creatorLoading);
    }
    // Turns the numeric ID into its resource name for the message, a name of the form
    // package:id/bucketTitle when that view is absent.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static ExploreBucketLiveStreamBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ExploreBucketLiveStreamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies layout parameters for that root.
    final View root = inflater.inflate(R.layout.item_explore_bucket_live_stream, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
