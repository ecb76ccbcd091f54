/*
 * Binds the explore bucket row item_explore_bucket_follow: header and title texts, a ViewPager2
 * list inside a NestedScrollableHost, and a loading spinner, all under a ConstraintLayout root.
 * bindView checks the five children in a fixed order and throws, naming the first one that is
 * absent. The inflate overloads inflate the row detached, may add it to the parent, then bind it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import to.valreza.android.R;
import to.valreza.android.ui.common.NestedScrollableHost;

public final class ItemExploreBucketFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bucketHeader;

  @NonNull
  public final ViewPager2 bucketItemList;

  @NonNull
  public final NestedScrollableHost bucketItemListHost;

  @NonNull
  public final AppCompatTextView bucketTitle;

  @NonNull
  public final ProgressBar followLoading;

  public ItemExploreBucketFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bucketHeader, @NonNull ViewPager2 bucketItemList,
      @NonNull NestedScrollableHost bucketItemListHost, @NonNull AppCompatTextView bucketTitle,
      @NonNull ProgressBar followLoading) {
    this.rootView = rootView;
    this.bucketHeader = bucketHeader;
    this.bucketItemList = bucketItemList;
    this.bucketItemListHost = bucketItemListHost;
    this.bucketTitle = bucketTitle;
    this.followLoading = followLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBucketFollowBinding bindView(@NonNull View rootView) {
    // Each lookup first writes its id here, so the failure path after the labelled block can
    // report the first id not found. For example, if only followLoading is absent, its name is
    // reported.
    int id;
    missingId: {
      id = R.id.bucketHeader;
      AppCompatTextView bucketHeader = ViewBindings.findChildViewById(rootView, id);
      if (bucketHeader == null) {
        break missingId;
      }
      id = R.id.bucketItemList;
      ViewPager2 bucketItemList = ViewBindings.findChildViewById(rootView, id);
      if (bucketItemList == null) {
        break missingId;
      }
      // The pager and its host are each looked up from the root; nothing here checks that the
      // pager sits inside the host.
      id = R.id.bucketItemListHost;
      NestedScrollableHost bucketItemListHost = ViewBindings.findChildViewById(rootView, id);
      if (bucketItemListHost == null) {
        break missingId;
      }
      id = R.id.bucketTitle;
      AppCompatTextView bucketTitle = ViewBindings.findChildViewById(rootView, id);
      if (bucketTitle == null) {
        break missingId;
      }
      id = R.id.followLoading;
      ProgressBar followLoading = ViewBindings.findChildViewById(rootView, id);
      if (followLoading == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemExploreBucketFollowBinding((ConstraintLayout) rootView, bucketHeader,
          bucketItemList, bucketItemListHost, bucketTitle, followLoading);
    }
    // getResourceName turns the int id into a package:type/name string, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemExploreBucketFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreBucketFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the row itself, and the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_explore_bucket_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bindView(root);
  }
}
