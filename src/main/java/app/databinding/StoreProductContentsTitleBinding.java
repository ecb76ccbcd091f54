/*
 * Holds direct references to the views of a store product title layout: an author block with name
 * and profile image, and a product info block with a title. inflate inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind finds the five children in a fixed
 * order and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class StoreProductContentsTitleBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind sets it by casting the view it receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorProfileImage;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productTitle;

  public StoreProductContentsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorLayout, @NonNull TextView authorName,
      @NonNull ImageView authorProfileImage, @NonNull ConstraintLayout productInfoLayout,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.authorProfileImage = authorProfileImage;
    this.productInfoLayout = productInfoLayout;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreProductContentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreProductContentsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent;
    // attaching happens on the next line if requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_product_contents_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreProductContentsTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any missing view breaks to the throw below with id still set to it; full success returns
    // inside the block.
    missingId: {
      id = R.id.authorLayout;
      // The code treats a null from ViewBindings.findChildViewById as missing, and the cast assumes the view has this type.
      ConstraintLayout authorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorProfileImage;
      ImageView authorProfileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authorProfileImage == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      ConstraintLayout productInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after every lookup has succeeded.
      return new StoreProductContentsTitleBinding((ConstraintLayout) rootView, authorLayout,
          authorName, authorProfileImage, productInfoLayout, productTitle);
    }
    // Example: if productTitle is missing, id is R.id.productTitle and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
