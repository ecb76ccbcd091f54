/*
 * Wraps the small explore image-banner layout and exposes its ConstraintLayout root and one
 * AppCompatImageView. The no-parent inflate overload delegates to the three-argument one. That
 * overload inflates the layout, optionally attaches it, and passes the root to bind, which
 * resolves the image view or throws naming the missing id.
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

public final class ExploreImageBannerSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBannerSmall;

  public ExploreImageBannerSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBannerSmall) {
    this.rootView = rootView;
    this.imageBannerSmall = imageBannerSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreImageBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreImageBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, not by the inflater. A true flag
    // with a null parent therefore fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_explore_image_banner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreImageBannerSmallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw. Because id
    // was assigned just before the search, the message names the absent view.
    missingId: {
      id = R.id.imageBannerSmall;
      AppCompatImageView imageBannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerSmall == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Binding any other root
      // throws a ClassCastException.
      return new ExploreImageBannerSmallBinding((ConstraintLayout) rootView, imageBannerSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
