/*
 * Binds the views of one celebrity row in a post's like list: profile image, name, username, a
 * guideline, and a button layout with follow and unfollow buttons. A binding is built either by
 * bind, once all seven children are found, or directly by a caller that supplies them. Either way,
 * each final field keeps the view it was given for the binding's whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import to.valreza.android.R;

public final class PostLikeListCelebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button followButton;

  /**
   * A Guideline is a ConstraintLayout helper that positions siblings and draws nothing, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button unfollowButton;

  @NonNull
  public final TextView username;

  public PostLikeListCelebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button followButton, @NonNull Guideline guideLine,
      @NonNull TextView name, @NonNull ImageView profileImage, @NonNull Button unfollowButton,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.followButton = followButton;
    this.guideLine = guideLine;
    this.name = name;
    this.profileImage = profileImage;
    this.unfollowButton = unfollowButton;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostLikeListCelebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches to parent, then binds. Because bind runs after addView, a
   * missing child throws only after the view has already been added to parent.
   */
  @NonNull
  public static PostLikeListCelebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_like_list_celeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostLikeListCelebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view case share one error path. Each check breaks out
    // with id set to the view just searched, and only a full pass reaches the return.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.unfollowButton;
      Button unfollowButton = ViewBindings.findChildViewById(rootView, id);
      if (unfollowButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The two Button arguments and the two TextView arguments share a type. Swapping
      // followButton with unfollowButton, or name with username, would still compile but bind the
      // wrong views.
      return new PostLikeListCelebBinding((ConstraintLayout) rootView, buttonLayout, followButton,
          guideLine, name, profileImage, unfollowButton, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
