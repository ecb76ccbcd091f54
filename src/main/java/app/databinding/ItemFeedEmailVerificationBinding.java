/*
 * Looks up the four child views of the email verification banner by ID under a ConstraintLayout
 * root and holds them in final fields. inflate creates the layout without attaching, adds it to
 * the parent when asked, then calls bind. bind stops at the first missing child and throws, so a
 * binding is only built when all four views exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import to.valreza.android.R;

public final class ItemFeedEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emailVerificationLayout;

  @NonNull
  public final MaterialButton emailVerificationLayoutCloseButton;

  @NonNull
  public final FrameLayout emailVerificationLayoutIcon;

  @NonNull
  public final AppCompatTextView emailVerificationLayoutTitle;

  public ItemFeedEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emailVerificationLayout,
      @NonNull MaterialButton emailVerificationLayoutCloseButton,
      @NonNull FrameLayout emailVerificationLayoutIcon,
      @NonNull AppCompatTextView emailVerificationLayoutTitle) {
    this.rootView = rootView;
    this.emailVerificationLayout = emailVerificationLayout;
    this.emailVerificationLayoutCloseButton = emailVerificationLayoutCloseButton;
    this.emailVerificationLayoutIcon = emailVerificationLayoutIcon;
    this.emailVerificationLayoutTitle = emailVerificationLayoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root and
    // bind can cast it.
    View root = inflater.inflate(R.layout.item_feed_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error code with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.emailVerificationLayout;
      // findChildViewById searches below rootView and returns null when no such view exists.
      FrameLayout emailVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationLayout == null) {
        break missingId;
      }

      id = R.id.emailVerificationLayoutCloseButton;
      MaterialButton emailVerificationLayoutCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationLayoutCloseButton == null) {
        break missingId;
      }

      id = R.id.emailVerificationLayoutIcon;
      FrameLayout emailVerificationLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationLayoutIcon == null) {
        break missingId;
      }

      id = R.id.emailVerificationLayoutTitle;
      AppCompatTextView emailVerificationLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationLayoutTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemFeedEmailVerificationBinding((ConstraintLayout) rootView,
          emailVerificationLayout, emailVerificationLayoutCloseButton,
          emailVerificationLayoutIcon, emailVerificationLayoutTitle);
    }
    // Example: if the close button is absent, id was last set to
    // emailVerificationLayoutCloseButton, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
