/*
 * Binds the snack_bar_default_text layout, whose ConstraintLayout root holds a clickable text and
 * a content text. inflate creates the tree and passes its root to bind, which finds both views by
 * ID and throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class SnackBarDefaultTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clickableText;

  @NonNull
  public final TextView content;

  public SnackBarDefaultTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickableText, @NonNull TextView content) {
    this.rootView = rootView;
    this.clickableText = clickableText;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarDefaultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarDefaultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; adding to the parent happens
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.snack_bar_default_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarDefaultTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clickableText;
      TextView clickableText = ViewBindings.findChildViewById(rootView, id);
      if (clickableText == null) {
        break missingId;
      }

      // This ID is taken from a different R class than the other IDs, so the content view in the
      // layout must carry exactly that ID to be found.
      id = com.appsflyer.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new SnackBarDefaultTextBinding((ConstraintLayout) rootView, clickableText, content);
    }
    // id still holds whichever lookup failed, so the message names the first missing view; for
    // example, clickableText is reported before content is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
