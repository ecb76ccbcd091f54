/*
 * Holds typed references to the views of one chat-room drawer media item: a ConstraintLayout root
 * with an image and a locked-state icon. Callers either inflate the layout, which then calls bind,
 * or call bind on a view they already hold. Both paths reach the constructor only after every
 * child has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import com.appsflyer.R;

public final class ChatRoomDrawerMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView lockedIcon;

  public ChatRoomDrawerMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView lockedIcon) {
    this.rootView = rootView;
    this.image = image;
    this.lockedIcon = lockedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomDrawerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomDrawerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent supplies the layout params.
    // Attaching is done by hand below, and passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(to.valreza.android.R.layout.item_chat_room_drawer_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomDrawerMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found, and the message below reports that view.
    missingId: {
      id = to.valreza.android.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.lockedIcon;
      AppCompatImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      return new ChatRoomDrawerMediaBinding((ConstraintLayout) rootView, image, lockedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
