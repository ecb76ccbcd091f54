/*
 * View holder for a confirmation dialog with cancel and confirm buttons under a LinearLayout root.
 * inflate builds the layout, optionally attaches it to a parent, then calls bind. bind looks up
 * both buttons by ID and throws before construction if either is absent, so a returned binding
 * always has both buttons set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class DialogFragmentMembershipPlanDisableConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  public DialogFragmentMembershipPlanDisableConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMembershipPlanDisableConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMembershipPlanDisableConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the flag check, because inflating with attachToRoot true would
    // return the parent instead of the layout's root. Deferring ensures bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_membership_plan_disable_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMembershipPlanDisableConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Buttons are checked cancel first, then confirm, so if both are missing the error names
    // cancelButton.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even after both buttons were found.
      return new DialogFragmentMembershipPlanDisableConfirmBinding((LinearLayout) rootView,
          cancelButton, confirmButton);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
