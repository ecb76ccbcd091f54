/*
 * Holds direct references to the views of the recommended-subscription list item layout, so
 * callers can reach them without repeated lookups. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind finds each required child by id and builds the holder, and it
 * can also be called on a view inflated elsewhere. A missing child stops construction with an
 * exception, so a returned holder always has every field set and never changes afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class SubscriptionRecommendedItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind assumes the inflated root is a
   * ConstraintLayout and casts it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button followButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final ComposeView profileImage;

  @NonNull
  public final Button unfollowButton;

  public SubscriptionRecommendedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView description,
      @NonNull Button followButton, @NonNull Guideline guideLine, @NonNull TextView name,
      @NonNull ComposeView profileImage, @NonNull Button unfollowButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.description = description;
    this.followButton = followButton;
    this.guideLine = guideLine;
    this.name = name;
    this.profileImage = profileImage;
    this.unfollowButton = unfollowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching is done by hand below so that bind receives the item root rather than the parent.
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subscription_recommended_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionRecommendedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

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
      ComposeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.unfollowButton;
      Button unfollowButton = ViewBindings.findChildViewById(rootView, id);
      if (unfollowButton == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new SubscriptionRecommendedItemBinding((ConstraintLayout) rootView, buttonLayout,
          description, followButton, guideLine, name, profileImage, unfollowButton);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
