/*
 * Gives typed access to a status row's LinearLayout and TextView, which are inflated directly into
 * a caller's parent rather than under a root of their own. inflate adds the layout's views to the
 * parent and then hands that same parent to bind, so the parent itself becomes rootView. bind can
 * also be called alone on a view that already holds both children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherChatItemStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout itemStatus;

  @NonNull
  public final TextView timeStamp;

  public OtherChatItemStatusBinding(@NonNull View rootView, @NonNull LinearLayout itemStatus,
      @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.itemStatus = itemStatus;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherChatItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views have no root of their own; a null parent
    // fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_other_chat_item_status, parent);
    return bind(parent);
  }

  @NonNull
  public static OtherChatItemStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemStatus;
      LinearLayout itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      return new OtherChatItemStatusBinding(rootView, itemStatus, timeStamp);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
