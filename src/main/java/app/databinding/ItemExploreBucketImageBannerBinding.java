/*
 * View-binding holder for an explore banner item. inflate builds the layout and passes it to bind,
 * which looks up nine required child views, checks each one, and hands them with the root to the
 * constructor. The root ConstraintLayout is exposed twice, as rootView through getRoot and as the
 * root field, and both always refer to the same object.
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

/**
 * A views class for R.layout.item_explore_bucket_image_banner.
 */
public final class ItemExploreBucketImageBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageBannerHeader;

  @NonNull
  public final RecyclerView imageBannerList;

  @NonNull
  public final ConstraintLayout imageBannerListLayout;

  @NonNull
  public final NestedScrollableHost imageBannerListLayoutHost;

  @NonNull
  public final ProgressBar imageBannerLoading;

  @NonNull
  public final AppCompatTextView imageBannerTitle;

  @NonNull
  public final ConstraintLayout paginationLayout;

  @NonNull
  public final AppCompatTextView paginationTextCurrentPage;

  @NonNull
  public final AppCompatTextView paginationTextTotalPage;

  /**
   * The same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public static ItemExploreBucketImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params without attaching; the manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View _view = inflater.inflate(R.layout.item_explore_bucket_image_banner,parent,false);
    if (attachToParent) {
      parent.addView(_view);
    }
    return ItemExploreBucketImageBannerBinding.bind(_view);
  }

  @NonNull
  public static ItemExploreBucketImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemExploreBucketImageBannerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreBucketImageBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both the header and the list are missing, only the
      // header is named in the error.
      id = R.id.imageBannerHeader;
      AppCompatTextView imageBannerHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageBannerHeader == null) {
        break missingId;
      }

      id = R.id.imageBannerList;
      RecyclerView imageBannerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageBannerList == null) {
        break missingId;
      }

      id = R.id.imageBannerListLayout;
      ConstraintLayout imageBannerListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageBannerListLayout == null) {
        break missingId;
      }

      id = R.id.imageBannerListLayoutHost;
      // A view with this id but of another type throws ClassCastException here rather than the
      // missing-view error.
      NestedScrollableHost imageBannerListLayoutHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (imageBannerListLayoutHost == null) {
        break missingId;
      }

      id = R.id.imageBannerLoading;
      ProgressBar imageBannerLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageBannerLoading == null) {
        break missingId;
      }

      id = R.id.imageBannerTitle;
      AppCompatTextView imageBannerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageBannerTitle == null) {
        break missingId;
      }

      id = R.id.paginationLayout;
      ConstraintLayout paginationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paginationLayout == null) {
        break missingId;
      }

      id = R.id.paginationTextCurrentPage;
      AppCompatTextView paginationTextCurrentPage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paginationTextCurrentPage == null) {
        break missingId;
      }

      // The pagination views are required like the rest, since bind treats no view as optional.
      id = R.id.paginationTextTotalPage;
      AppCompatTextView paginationTextTotalPage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paginationTextTotalPage == null) {
        break missingId;
      }

      // The root comes from rootView itself rather than from an id lookup, so it can never be
      // reported missing. A root of another type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The same cast root is passed as both rootView and root.
      return new ItemExploreBucketImageBannerBinding((ConstraintLayout) rootView, imageBannerHeader,
          imageBannerList, imageBannerListLayout, imageBannerListLayoutHost, imageBannerLoading,
          imageBannerTitle, paginationLayout, paginationTextCurrentPage, paginationTextTotalPage,
          root);
    }
    // Only the nine looked-up ids can reach this point. The message carries the resource name of
    // the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemExploreBucketImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageBannerHeader, @NonNull RecyclerView imageBannerList,
      @NonNull ConstraintLayout imageBannerListLayout,
      @NonNull NestedScrollableHost imageBannerListLayoutHost,
      @NonNull ProgressBar imageBannerLoading, @NonNull AppCompatTextView imageBannerTitle,
      @NonNull ConstraintLayout paginationLayout,
      @NonNull AppCompatTextView paginationTextCurrentPage,
      @NonNull AppCompatTextView paginationTextTotalPage, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imageBannerHeader = imageBannerHeader;
    this.imageBannerList = imageBannerList;
    this.imageBannerListLayout = imageBannerListLayout;
    this.imageBannerListLayoutHost = imageBannerListLayoutHost;
    this.imageBannerLoading = imageBannerLoading;
    this.imageBannerTitle = imageBannerTitle;
    this.paginationLayout = paginationLayout;
    this.paginationTextCurrentPage = paginationTextCurrentPage;
    this.paginationTextTotalPage = paginationTextTotalPage;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
