/*
 * Holds the divider, rating bar, its container layout and title of the rating layout under a
 * ConstraintLayout root. inflate builds the layout, optionally attaches it, and passes it to bind.
 * bind requires every child by id and throws otherwise, so a returned binding always has all
 * fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.whinc.widget.ratingbar.RatingBar;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class RatingContentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final RatingBar productRatingBar;

  @NonNull
  public final ConstraintLayout productRatingLayout;

  @NonNull
  public final TextView productRatingTitle;

  public RatingContentsBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull RatingBar productRatingBar, @NonNull ConstraintLayout productRatingLayout,
      @NonNull TextView productRatingTitle) {
    this.root = root;
    this.divider = divider;
    this.productRatingBar = productRatingBar;
    this.productRatingLayout = productRatingLayout;
    this.productRatingTitle = productRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatingContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching.
    // Attaching happens only through addView when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store_product_contents_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingContentsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found,
    // checked in the order divider, productRatingBar, productRatingLayout, productRatingTitle.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.productRatingBar;
      RatingBar productRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.productRatingLayout;
      ConstraintLayout productRatingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (productRatingLayout == null) {
        break missingId;
      }

      id = R.id.productRatingTitle;
      TextView productRatingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productRatingTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new RatingContentsBinding((ConstraintLayout) rootView, divider, productRatingBar,
          productRatingLayout, productRatingTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
