/*
 * Builds the binding for a live gift history row by finding eight child views by ID under a
 * ConstraintLayout root: text fields, images and a guideline. inflate creates the layout detached,
 * adds it to the parent if requested, and passes it to bind. bind checks the views in a fixed
 * order and throws for the first one missing, so every field of a constructed binding refers to a
 * view found in the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import to.valreza.android.R;

public final class ItemLiveGiftHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView heart;

  @NonNull
  public final AppCompatImageView heartIcon;

  @NonNull
  public final AppCompatImageView iconCertified;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView profileImage;

  public ItemLiveGiftHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView giftImage,
      @NonNull Guideline guideLine, @NonNull AppCompatTextView heart,
      @NonNull AppCompatImageView heartIcon, @NonNull AppCompatImageView iconCertified,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView profileImage) {
    this.rootView = rootView;
    this.description = description;
    this.giftImage = giftImage;
    this.guideLine = guideLine;
    this.heart = heart;
    this.heartIcon = heartIcon;
    this.iconCertified = iconCertified;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view, so bind gets the
    // expected ConstraintLayout.
    View root = inflater.inflate(R.layout.item_live_gift_history, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGiftHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id is the first ID that was not
    // found.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // A Guideline is a view too, so a layout lacking it also makes bind throw.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatTextView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      AppCompatImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.iconCertified;
      AppCompatImageView iconCertified = ViewBindings.findChildViewById(rootView, id);
      if (iconCertified == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ItemLiveGiftHistoryBinding((ConstraintLayout) rootView, description, giftImage,
          guideLine, heart, heartIcon, iconCertified, name, profileImage);
    }
    // Example: with description and giftImage present but guideLine absent, the third check breaks
    // and the message names guideLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
