/*
 * Holds typed references to the views of the recommended-search list row and builds them from an
 * inflated root. inflate always inflates without attaching, adds the root to the parent afterwards
 * if asked, and then hands it to bind. bind passes each required id to ViewBindings.findChildViewById in turn and, on
 * the first null result, throws a NullPointerException naming that resource. The root view serves
 * as both rootView and searchListItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import to.valreza.android.R;

public final class ItemSearchListRecommendedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout searchListItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  public ItemSearchListRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline guideline,
      @NonNull ImageView profileImage, @NonNull ConstraintLayout searchListItem,
      @NonNull TextView title, @NonNull AppCompatImageView verifiedIcon) {
    this.rootView = rootView;
    this.description = description;
    this.guideline = guideline;
    this.profileImage = profileImage;
    this.searchListItem = searchListItem;
    this.title = title;
    this.verifiedIcon = verifiedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and never attaches, so the caller adds the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps a single path into bind whatever
    // attachToParent is. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_search_list_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListRecommendedBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // searchListItem is the root itself, not looked up by id, so it can never be the missing
      // view.
      ConstraintLayout searchListItem = (ConstraintLayout) rootView;

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      return new ItemSearchListRecommendedBinding((ConstraintLayout) rootView, description,
          guideline, profileImage, searchListItem, title, verifiedIcon);
    }
    // Example: if the guideline lookup returns null, the message names the guideline resource and
    // the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
