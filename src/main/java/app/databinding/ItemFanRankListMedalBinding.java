/*
 * Wraps a ranking row with a medal, rank, profile image, two name texts, a guideline and a chat
 * button, exposing each as a final field. Instances are created by bind, either directly or after
 * inflate. bind checks all seven children in declaration order and aborts on the first absent one,
 * so a returned instance never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemFanRankListMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView username;

  public ItemFanRankListMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chatButton, @NonNull Guideline guideline, @NonNull ImageView medal,
      @NonNull TextView name, @NonNull ImageView profileImage, @NonNull TextView rank,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.guideline = guideline;
    this.medal = medal;
    this.name = name;
    this.profileImage = profileImage;
    this.rank = rank;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanRankListMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanRankListMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. This way the view
    // passed to bind is always the inflated root itself, never the parent.
    View root = inflater.inflate(R.layout.item_fan_rank_list_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanRankListMedalBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one exit; whichever id was stored last when a break occurs names the
    // missing view.
    missingId: {
      id = R.id.chatButton;
      Button chatButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, so any other root type throws
      // ClassCastException even when every child was found.
      return new ItemFanRankListMedalBinding((ConstraintLayout) rootView, chatButton, guideline,
          medal, name, profileImage, rank, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
