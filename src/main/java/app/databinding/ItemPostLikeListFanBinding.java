/*
 * View binding for item_post_like_list_fan, a ConstraintLayout row with a guideline, a profile
 * image and two text views, name and username. Inflation always creates the view unattached,
 * optionally adds it to the parent, and then bindView resolves the four ids in order. bindView
 * either returns a binding that holds all of them or throws a NullPointerException that names the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemPostLikeListFanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The guideline is required just like the visible views, so a layout without it fails in
   * bindView.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView username;

  public ItemPostLikeListFanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView name, @NonNull ImageView profileImage,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.name = name;
    this.profileImage = profileImage;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to the constructor; this never creates a new view.
    return rootView;
  }

  @NonNull
  public static ItemPostLikeListFanBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostLikeListFanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the row root; adding it to
    // parent happens separately below.
    View root = inflater.inflate(R.layout.item_post_like_list_fan, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemPostLikeListFanBinding bindView(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Arguments follow the constructor order guideLine, name, profileImage, username. Swapping
      // the two TextViews would still compile but would bind name and username the wrong way
      // round.
      return new ItemPostLikeListFanBinding((ConstraintLayout) rootView, guideLine, name,
          profileImage, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
