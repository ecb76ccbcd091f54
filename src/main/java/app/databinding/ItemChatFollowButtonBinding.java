/*
 * View-binding holder for a follow-button chat item. inflate builds the layout and passes it to
 * bind, which requires one MaterialButton child and wraps it together with the ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

/**
 * A views class for R.layout.item_chat_follow_button.
 */
public final class ItemChatFollowButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public static ItemChatFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View _view = inflater.inflate(R.layout.item_chat_follow_button,parent,false);
    if (attachToParent) {
      parent.addView(_view);
    }
    return ItemChatFollowButtonBinding.bind(_view);
  }

  @NonNull
  public static ItemChatFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemChatFollowButtonBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFollowButtonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // This is the only required view, so a missing followButton is the only way to reach the
      // error below. A root that is not a ConstraintLayout throws ClassCastException instead.
      id = R.id.followButton;
      MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      return new ItemChatFollowButtonBinding((ConstraintLayout) rootView, followButton);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemChatFollowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton followButton) {
    this.rootView = rootView;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
