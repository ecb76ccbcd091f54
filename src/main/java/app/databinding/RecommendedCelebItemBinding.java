/*
 * Holds typed references to the views of the item_recommended_celeb_list_for_subs_v layout: a root
 * ConstraintLayout, name and description TextViews, a ComposeView profile image, a Guideline, and
 * follow and unfollow buttons next to a button LinearLayout. Both inflate overloads create the
 * layout and pass its root to bind. bind fetches each of the seven children by id and builds the
 * binding only when all of them are present; otherwise it throws, naming the first id that is
 * missing. Every field is final and set once in the constructor, so a binding always refers to the
 * view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class RecommendedCelebItemBinding implements ViewBinding {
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

  public RecommendedCelebItemBinding(@NonNull ConstraintLayout rootView,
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
  public static RecommendedCelebItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedCelebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. Attaching here would make
    // the inflater return the parent, and bind needs the item root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_recommended_celeb_list_for_subs_v, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedCelebItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id whose lookup came
    // back null. The checks run in a fixed order starting with buttonLayout, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ComposeView profileImage = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.unfollowButton;
      Button unfollowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unfollowButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecommendedCelebItemBinding((ConstraintLayout) rootView, buttonLayout,
          description, followButton, guideLine, name, profileImage, unfollowButton);
    }
    // getResourceName returns the full package:type/entry form, so a missing followButton is
    // reported as something like "...:id/followButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
