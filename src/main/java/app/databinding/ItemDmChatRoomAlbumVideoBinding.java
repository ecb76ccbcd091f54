/*
 * Wraps the root ConstraintLayout of the album video item layout with no child view lookups.
 * inflate always inflates without attaching, then adds the view to the parent itself if requested,
 * and bind only null-checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import to.valreza.android.R;

public final class ItemDmChatRoomAlbumVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDmChatRoomAlbumVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmChatRoomAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmChatRoomAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind always receives the inflated root, then adds it
    // below when asked.
    View root = inflater.inflate(R.layout.item_dm_chat_room_album_video, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmChatRoomAlbumVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ItemDmChatRoomAlbumVideoBinding((ConstraintLayout) rootView);
  }
}
