/*
 * Keeps references to the views of a system-message row in a live chat list: the message text, its
 * icon and two ConstraintLayout containers. inflate creates the row and delegates to bind. bind
 * resolves each child by id in turn and throws a NullPointerException naming the first id that
 * cannot be found. Because the checks run before construction, the constructor only ever receives
 * non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemLiveChatListSystemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView systemMessageContent;

  @NonNull
  public final AppCompatImageView systemMessageIcon;

  @NonNull
  public final ConstraintLayout systemMessageIconLayout;

  @NonNull
  public final ConstraintLayout systemMessageLayout;

  public ItemLiveChatListSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView systemMessageContent,
      @NonNull AppCompatImageView systemMessageIcon,
      @NonNull ConstraintLayout systemMessageIconLayout,
      @NonNull ConstraintLayout systemMessageLayout) {
    this.rootView = rootView;
    this.systemMessageContent = systemMessageContent;
    this.systemMessageIcon = systemMessageIcon;
    this.systemMessageIconLayout = systemMessageIconLayout;
    this.systemMessageLayout = systemMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatListSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatListSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. The manual addView below then
    // performs the attachment when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_chat_list_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatListSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.systemMessageContent;
      AppCompatTextView systemMessageContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemMessageContent == null) {
        break missingId;
      }

      // The order matters only for the error message: when several children are missing, the first
      // failing lookup is the one reported.
      id = R.id.systemMessageIcon;
      AppCompatImageView systemMessageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemMessageIcon == null) {
        break missingId;
      }

      id = R.id.systemMessageIconLayout;
      ConstraintLayout systemMessageIconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemMessageIconLayout == null) {
        break missingId;
      }

      id = R.id.systemMessageLayout;
      ConstraintLayout systemMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemMessageLayout == null) {
        break missingId;
      }

      return new ItemLiveChatListSystemBinding((ConstraintLayout) rootView, systemMessageContent,
          systemMessageIcon, systemMessageIconLayout, systemMessageLayout);
    }
    // Converts the numeric id into its readable resource name, so the message identifies the child
    // of the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
