/*
 * Wraps an inflated confirm-dialog layout and holds typed references to its root, two buttons,
 * body container and two text views. Callers either use an inflate overload, which ends in bind,
 * or call bind on a view that is already inflated. bind fails fast if any required child is
 * absent, so a built instance always has all five children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class DialogFragmentConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonOK;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Stores the references as given; bind is the path that checks them against the layout before
   * calling this.
   */
  public DialogFragmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonOK,
      @NonNull ConstraintLayout dialogBody, @NonNull AppCompatTextView textBody,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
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
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attachToRoot, so the parent only supplies layout parameters. The
   * view is then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing child. For
    // example, it holds buttonOK when buttonCancel was found but buttonOK was not.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      AppCompatButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      ConstraintLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.textBody;
      AppCompatTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFragmentConfirmBinding((ConstraintLayout) rootView, buttonCancel, buttonOK,
          dialogBody, textBody, textTitle);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
