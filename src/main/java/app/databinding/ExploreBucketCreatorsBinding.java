/*
 * Holds direct references to the views of the item_explore_bucket_creators layout: a header, a
 * title, a more button, a loading indicator and a RecyclerView inside a NestedScrollableHost.
 * inflate builds the view tree and always ends in bind, which looks up each required child by id
 * and either returns a fully filled binding or throws, naming the first missing id. Every field is
 * non-null after construction, and getRoot returns the ConstraintLayout that bind was given.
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

public final class ExploreBucketCreatorsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bucketHeader;

  @NonNull
  public final RecyclerView bucketItemList;

  @NonNull
  public final NestedScrollableHost bucketItemListLayout;

  @NonNull
  public final AppCompatTextView bucketMoreButton;

  @NonNull
  public final AppCompatTextView bucketTitle;

  @NonNull
  public final ProgressBar creatorLoading;

  public ExploreBucketCreatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bucketHeader, @NonNull RecyclerView bucketItemList,
      @NonNull NestedScrollableHost bucketItemListLayout,
      @NonNull AppCompatTextView bucketMoreButton, @NonNull AppCompatTextView bucketTitle,
      @NonNull ProgressBar creatorLoading) {
    this.rootView = rootView;
    this.bucketHeader = bucketHeader;
    this.bucketItemList = bucketItemList;
    this.bucketItemListLayout = bucketItemListLayout;
    this.bucketMoreButton = bucketMoreButton;
    this.bucketTitle = bucketTitle;
    this.creatorLoading = creatorLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreBucketCreatorsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and breaks out
    // of this block, id still names the view that was missing.
    missingId: {
      id = R.id.bucketHeader;
      AppCompatTextView bucketHeader = ViewBindings.findChildViewById(rootView, id);
      if (bucketHeader == null) {
        break missingId;
      }

      id = R.id.bucketItemList;
      RecyclerView bucketItemList = ViewBindings.findChildViewById(rootView, id);
      if (bucketItemList == null) {
        break missingId;
      }

      id = R.id.bucketItemListLayout;
      NestedScrollableHost bucketItemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bucketItemListLayout == null) {
        break missingId;
      }

      id = R.id.bucketMoreButton;
      AppCompatTextView bucketMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (bucketMoreButton == null) {
        break missingId;
      }

      id = R.id.bucketTitle;
      AppCompatTextView bucketTitle = ViewBindings.findChildViewById(rootView, id);
      if (bucketTitle == null) {
        break missingId;
      }

      id = R.id.creatorLoading;
      ProgressBar creatorLoading = ViewBindings.findChildViewById(rootView, id);
      if (creatorLoading == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ExploreBucketCreatorsBinding((ConstraintLayout) rootView, bucketHeader,
          bucketItemList, bucketItemListLayout, bucketMoreButton, bucketTitle, creatorLoading);
    }
    // Reached only through a break above; getResourceName turns the numeric id into its resource
    // name for the message, so a missing title view gives a message ending in id/bucketTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExploreBucketCreatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreBucketCreatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // always happens separately below, and attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_explore_bucket_creators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
