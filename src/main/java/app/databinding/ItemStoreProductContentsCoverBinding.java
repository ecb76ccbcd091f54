/*
 * Holds typed references to a product cover pager and its page indicator inside a ConstraintLayout
 * root. The binding is built either by inflating the layout or by binding a view that is already
 * inflated. Both inflate overloads end in bind, which checks each required child in order and
 * throws if one is absent. A successful return therefore always carries all three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import to.valreza.android.R;

public final class ItemStoreProductContentsCoverBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IndefinitePagerIndicator productCoverPagerIndicator;

  @NonNull
  public final ViewPager2 productCoverViewPager;

  public ItemStoreProductContentsCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndefinitePagerIndicator productCoverPagerIndicator,
      @NonNull ViewPager2 productCoverViewPager) {
    this.rootView = rootView;
    this.productCoverPagerIndicator = productCoverPagerIndicator;
    this.productCoverViewPager = productCoverViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductContentsCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the layout's root layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductContentsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so the root stays the
    // layout's own top view, which bind casts to ConstraintLayout. Passing true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_store_product_contents_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductContentsCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id still names the view that
      // was not found.
      id = R.id.productCoverPagerIndicator;
      IndefinitePagerIndicator productCoverPagerIndicator =
          (IndefinitePagerIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCoverPagerIndicator == null) {
        break missingId;
      }

      id = R.id.productCoverViewPager;
      ViewPager2 productCoverViewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCoverViewPager == null) {
        break missingId;
      }

      return new ItemStoreProductContentsCoverBinding((ConstraintLayout) rootView,
          productCoverPagerIndicator, productCoverViewPager);
    }
    // The message carries the resource name rather than the raw id number, which makes it readable
    // in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
