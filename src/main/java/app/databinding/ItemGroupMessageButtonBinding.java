/*
 * View-binding holder for a group-message button item. bind requires an arrow image and an icon
 * image under the root. It exposes the root ConstraintLayout both as rootView and as
 * groupMessageLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * A views class for R.layout.item_group_message_button.
 */
public final class ItemGroupMessageButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupMessageArrow;

  @NonNull
  public final ImageView groupMessageIcon;

  @NonNull
  public final ConstraintLayout groupMessageLayout;

  @NonNull
  public static ItemGroupMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through the manual addView,
    // so attachToParent true needs a non-null parent.
    View _view = inflater.inflate(R.layout.item_group_message_button,parent,false);
    if (attachToParent) {
      parent.addView(_view);
    }
    return ItemGroupMessageButtonBinding.bind(_view);
  }

  @NonNull
  public static ItemGroupMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemGroupMessageButtonBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMessageButtonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // Only the two images are looked up by id, in this order, so a missing arrow is reported
      // even if the icon is also absent.
      id = R.id.groupMessageArrow;
      ImageView groupMessageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupMessageArrow == null) {
        break missingId;
      }

      id = R.id.groupMessageIcon;
      ImageView groupMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupMessageIcon == null) {
        break missingId;
      }

      // The layout field is the root itself, so groupMessageLayout and getRoot return the same
      // object, and this view can never be the one reported missing.
      ConstraintLayout groupMessageLayout = (ConstraintLayout) rootView;

      return new ItemGroupMessageButtonBinding((ConstraintLayout) rootView, groupMessageArrow,
          groupMessageIcon, groupMessageLayout);
    }
    // Only the arrow or icon id can reach this point, and the resource name of the first missing
    // one goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemGroupMessageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupMessageArrow, @NonNull ImageView groupMessageIcon,
      @NonNull ConstraintLayout groupMessageLayout) {
    // Only stores the views; rootView and groupMessageLayout are the same object when built by
    // bind.
    this.rootView = rootView;
    this.groupMessageArrow = groupMessageArrow;
    this.groupMessageIcon = groupMessageIcon;
    this.groupMessageLayout = groupMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
