/*
 * Wraps a LinearLayout root that holds a single RecyclerView, giftList. inflate inflates
 * item_dm_send_gift_viewpager and passes the root to bind. bind checks that giftList can be found
 * and throws with its resource name if it cannot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public final class ItemDmSendGiftViewpagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  public ItemDmSendGiftViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftList) {
    this.rootView = rootView;
    this.giftList = giftList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmSendGiftViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmSendGiftViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the page root that bind expects. The manual
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dm_send_gift_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmSendGiftViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftList;
      RecyclerView giftList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      return new ItemDmSendGiftViewpagerBinding((LinearLayout) rootView, giftList);
    }
    // giftList is the only required child, so this message can only name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
