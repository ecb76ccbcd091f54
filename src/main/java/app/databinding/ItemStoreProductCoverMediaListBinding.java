/*
 * Binds the item_store_product_cover_media_list layout, a ConstraintLayout root with one cover
 * ImageView. inflate creates the view tree and passes its root to bind, which returns the binding
 * or throws when coverImage is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemStoreProductCoverMediaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  public ItemStoreProductCoverMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductCoverMediaListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that returns an unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductCoverMediaListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the result is the layout root; the branch below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_store_product_cover_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductCoverMediaListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves on the first missing view so that its ID can be reported.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Reached only once coverImage is found, so the binding never holds a null view.
      return new ItemStoreProductCoverMediaListBinding((ConstraintLayout) rootView, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
