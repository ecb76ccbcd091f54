/*
 * Holds typed references to an alert dialog's body text and its cancel and send buttons, with the
 * layout root as a LinearLayoutCompat. inflate creates the layout, adds it to a parent if asked,
 * and then bind finds each child by id. Nothing here binds data or sets listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class DialogBeforeSendMessageAlertBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton sendButton;

  public DialogBeforeSendMessageAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bodyText, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeforeSendMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeforeSendMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_before_send_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root, which must contain all three ids.
    return bind(root);
  }

  @NonNull
  public static DialogBeforeSendMessageAlertBinding bind(@NonNull View rootView) {
    // each lookup records its id first so a missing view can be reported by name
    int id;
    // Lookups run in the order body, cancel, send, so only the first missing id is reported.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new DialogBeforeSendMessageAlertBinding((LinearLayoutCompat) rootView, bodyText,
          cancelButton, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
