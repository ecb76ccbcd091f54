/*
 * Inflates or wraps the large explore image banner layout and keeps typed references to its root
 * and banner image so callers need no repeated lookups. Both inflate overloads go through bind,
 * which checks that the required child exists before building the holder. The instance holds only
 * final view references and no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ExploreImageBannerLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBannerLarge;

  public ExploreImageBannerLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBannerLarge) {
    this.rootView = rootView;
    this.imageBannerLarge = imageBannerLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreImageBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreImageBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and it
    // returns the inflated view itself rather than the parent. That root is what bind needs. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_explore_image_banner_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreImageBannerLargeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception. At
    // that point id still holds the lookup that failed, and getResourceName turns it into a
    // readable resource name for the message.
    missingId: {
      id = R.id.imageBannerLarge;
      AppCompatImageView imageBannerLarge = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerLarge == null) {
        break missingId;
      }

      return new ExploreImageBannerLargeBinding((ConstraintLayout) rootView, imageBannerLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
