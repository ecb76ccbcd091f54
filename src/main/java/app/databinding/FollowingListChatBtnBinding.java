/*
 * Wraps the item_following_list_chat_btn layout for a row showing a profile image, a name, a
 * follower count with its title, and a chat button. inflate creates the row and passes it to bind,
 * the single place that resolves the children by id; the constructor just records what bind found.
 * A missing child stops bind with a NullPointerException naming that id, so a binding is never
 * returned half-filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class FollowingListChatBtnBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView followingListFollowerCount;

  @NonNull
  public final TextView followingListFollowerCountTitle;

  @NonNull
  public final Button followingListItemChatButton;

  @NonNull
  public final TextView followingListItemName;

  @NonNull
  public final ImageView followingListItemProfileImage;

  public FollowingListChatBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followingListFollowerCount,
      @NonNull TextView followingListFollowerCountTitle,
      @NonNull Button followingListItemChatButton, @NonNull TextView followingListItemName,
      @NonNull ImageView followingListItemProfileImage) {
    this.rootView = rootView;
    this.followingListFollowerCount = followingListFollowerCount;
    this.followingListFollowerCountTitle = followingListFollowerCountTitle;
    this.followingListItemChatButton = followingListItemChatButton;
    this.followingListItemName = followingListItemName;
    this.followingListItemProfileImage = followingListItemProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingListChatBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and holds the failing id on break. Lookups run in a
    // fixed order, so if both the follower count and the chat button are absent, the follower
    // count is the one reported.
    missingId: {
      id = R.id.followingListFollowerCount;
      TextView followingListFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (followingListFollowerCount == null) {
        break missingId;
      }

      id = R.id.followingListFollowerCountTitle;
      TextView followingListFollowerCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (followingListFollowerCountTitle == null) {
        break missingId;
      }

      id = R.id.followingListItemChatButton;
      Button followingListItemChatButton = ViewBindings.findChildViewById(rootView, id);
      if (followingListItemChatButton == null) {
        break missingId;
      }

      id = R.id.followingListItemName;
      TextView followingListItemName = ViewBindings.findChildViewById(rootView, id);
      if (followingListItemName == null) {
        break missingId;
      }

      id = R.id.followingListItemProfileImage;
      ImageView followingListItemProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (followingListItemProfileImage == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another type.
      return new FollowingListChatBtnBinding((ConstraintLayout) rootView, followingListFollowerCount,
          followingListFollowerCountTitle, followingListItemChatButton, followingListItemName,
          followingListItemProfileImage);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FollowingListChatBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the returned root has no parent and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingListChatBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that, so with attachToParent true the
    // parent must not be null. Passing parent still lets the inflater derive layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_following_list_chat_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
