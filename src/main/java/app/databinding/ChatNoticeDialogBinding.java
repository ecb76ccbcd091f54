/*
 * Holds typed references to the root LinearLayout, confirm button, list and title text of the
 * dialog_chat_notice_subs_target_plan_listing layout. The inflate overloads create the view tree
 * and pass it to bind, which looks up each required child by id and builds the holder. If any
 * required view is absent, bind fails at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ChatNoticeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  public ChatNoticeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull RecyclerView list,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNoticeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view, checked in the order confirmButton, list, titleText.
    MissingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break MissingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break MissingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break MissingId;
      }

      // The root is cast without a check, so the bound view must be a LinearLayout.
      return new ChatNoticeDialogBinding((LinearLayout) rootView, confirmButton, list, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view by hand, so bind receives the
    // inflated root itself and not the parent that inflating with attach true would return.
    View root = inflater.inflate(R.layout.dialog_chat_notice_subs_target_plan_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
