/*
 * Wraps a dialog layout with a LinearLayoutCompat root that holds a title, a body text and two
 * stacked buttons. The inflate overloads always inflate detached, optionally add the root to a
 * parent, and then call bind. bind resolves the four children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ConfirmVerticalButtonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final AppCompatTextView titleText;

  public ConfirmVerticalButtonDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyText, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmVerticalButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmVerticalButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm_vertical_button_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmVerticalButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bodyText, negativeButton, positiveButton, titleText, and id tracks the
    // current one so the error names the child that failed.
    missingId: {
      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat, otherwise a ClassCastException is
      // thrown.
      return new ConfirmVerticalButtonDialogBinding((LinearLayoutCompat) rootView, bodyText,
          negativeButton, positiveButton, titleText);
    }
    // getResourceName turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
