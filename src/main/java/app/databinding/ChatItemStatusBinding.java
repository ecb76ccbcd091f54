/*
 * Holds direct references to the views of a chat message status strip: its container, notice text,
 * failed-send button, progress image and timestamp. It has no data variables and does no
 * rebinding. inflate adds the layout's views straight into the given parent and then binds against
 * that parent, so rootView is the parent itself. bind looks each view up by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import to.valreza.android.R;

public final class ChatItemStatusBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout itemStatus;

  @NonNull
  public final TextView noticeType;

  @NonNull
  public final AppCompatImageButton sendFailedButton;

  @NonNull
  public final ImageView sendProgress;

  @NonNull
  public final TextView timeStamp;

  public ChatItemStatusBinding(@NonNull View rootView, @NonNull LinearLayout itemStatus,
      @NonNull TextView noticeType, @NonNull AppCompatImageButton sendFailedButton,
      @NonNull ImageView sendProgress, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.itemStatus = itemStatus;
    this.noticeType = noticeType;
    this.sendFailedButton = sendFailedButton;
    this.sendProgress = sendProgress;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the inflated views are attached to it, and it becomes rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_my_chat_item_status, parent);
    // Binding runs on parent, not on a new view, because inflate(int, ViewGroup) attaches the
    // views to it.
    return ChatItemStatusBinding.bind(parent);
  }

  @NonNull
  public static ChatItemStatusBinding bind(@NonNull View rootView) {
    // each lookup records its id first so a missing view can be reported by name
    int id;
    // The lookups run in a fixed order, and each break leaves the block with id set to the one
    // that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.itemStatus;
      LinearLayout itemStatus = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.noticeType;
      TextView noticeType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      id = R.id.sendFailedButton;
      AppCompatImageButton sendFailedButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendFailedButton == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ImageView sendProgress = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      return new ChatItemStatusBinding(rootView, itemStatus, noticeType, sendFailedButton,
          sendProgress, timeStamp);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
