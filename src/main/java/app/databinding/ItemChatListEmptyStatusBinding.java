/*
 * Holds the two text views of the item_chat_list_empty_status layout under a LinearLayoutCompat
 * root. inflate builds the layout and passes its root to bind. bind finds each child by id and
 * returns the instance only if every lookup returns non-null; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import to.valreza.android.R;

public final class ItemChatListEmptyStatusBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView filterNoResult;

  public ItemChatListEmptyStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView emptyText, @NonNull TextView filterNoResult) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.filterNoResult = filterNoResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListEmptyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root that bind
    // expects. Attaching happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_list_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListEmptyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If emptyText is found but filterNoResult is not, the break leaves id as R.id.filterNoResult,
    // and getResourceName turns it into the name shown in the exception message.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterNoResult;
      TextView filterNoResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterNoResult == null) {
        break missingId;
      }

      return new ItemChatListEmptyStatusBinding((LinearLayoutCompat) rootView, emptyText,
          filterNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
