/*
 * Holds typed references to a feed reminder item with a close button, a description and a renew
 * button. inflate creates the layout and hands its root to bind. bind looks up the three children
 * in order and builds the binding only when all are present, otherwise it throws naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * The {@link SubscriptionReminderCloseToExpirationBinding} class holds all {@link android.view.View}
 * instances with IDs found in the R.layout.item_feed_list_subscription_reminder_close_to_expiration layout file.
 *
 * <p>It also contains static binding methods to inflate from a layout file as well as from an
 * existing view hierarchy.
 */
public final class SubscriptionReminderCloseToExpirationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like the other two child fields, this is never null once constructed through bind, because
   * bind throws instead of passing null.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button renewButton;

  public SubscriptionReminderCloseToExpirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView desc, @NonNull Button renewButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.desc = desc;
    this.renewButton = renewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionReminderCloseToExpirationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionReminderCloseToExpirationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_feed_list_subscription_reminder_close_to_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionReminderCloseToExpirationBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress: closeButton, then desc, then renewButton. When several are
    // missing, the earliest in this order is reported.
    int id;
    // Each null lookup breaks out of this block; only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.renewButton;
      Button renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new SubscriptionReminderCloseToExpirationBinding((ConstraintLayout) rootView,
          closeButton, desc, renewButton);
    }
    // Builds the failure message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
