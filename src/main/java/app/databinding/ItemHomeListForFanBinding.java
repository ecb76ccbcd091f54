/*
 * Wraps the item_home_list_for_fan layout: a ConstraintLayout root with a card, two text views and
 * an image. The inflate methods create the view tree and pass its root to bind. bind resolves each
 * child in a fixed order and returns a filled instance when all of them are found. Otherwise it
 * throws a NullPointerException that names the first absent child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemHomeListForFanBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All four child fields are final and set only by the constructor, so a binding keeps referring
   * to the views that were found at bind time.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  public ItemHomeListForFanBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView description, @NonNull TextView name, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListForFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListForFanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the layout root, not parent, comes
    // back for bind. The explicit addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_home_list_for_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListForFanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null. With card present but description missing, name and
    // profileImage are never looked up, and the error names R.id.description.
    missingId: {
      id = R.id.card;
      CardView card = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new ItemHomeListForFanBinding((ConstraintLayout) rootView, card, description, name,
          profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
