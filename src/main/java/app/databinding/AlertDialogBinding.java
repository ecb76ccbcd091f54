/*
 * Holds the views of the alert dialog layout. inflate creates that layout, and bind looks up the
 * button, the body container and two text views under a given root, failing with the missing
 * view's resource name if any is absent. getRoot returns the root passed to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textTitle;

  public AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout dialogBody, @NonNull AppCompatTextView textBody,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.dialogBody = dialogBody;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so attachToParent true with a
    // null parent throws a NullPointerException at addView; otherwise the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // naming the first view not found; the remaining lookups are skipped.
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      ConstraintLayout dialogBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.textBody;
      AppCompatTextView textBody = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new AlertDialogBinding((ConstraintLayout) rootView, button, dialogBody, textBody,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
