/*
 * View binding for item_chat_room_emoticon_tab, a LinearLayout root that holds one tab image. The
 * inflate methods create the root view and pass it to bindView. bindView looks up tabImage by id
 * and either builds the binding or throws with the resource name of the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemChatRoomEmoticonTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tabImage;

  public ItemChatRoomEmoticonTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabImage) {
    this.rootView = rootView;
    this.tabImage = tabImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomEmoticonTabBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomEmoticonTabBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself; inflating with
    // attach set to true would return parent, and bindView would then search the wrong view.
    View root = inflater.inflate(R.layout.item_chat_room_emoticon_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemChatRoomEmoticonTabBinding bindView(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tabImage;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemChatRoomEmoticonTabBinding((LinearLayout) rootView, tabImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
