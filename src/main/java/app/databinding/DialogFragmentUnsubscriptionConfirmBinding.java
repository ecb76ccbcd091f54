/*
 * Finds the four views of the unsubscription confirmation dialog by id and keeps them with the
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and always finishes
 * in bind. bind either returns a complete binding or throws naming the first view it could not
 * find, so every field is non-null once constructed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentUnsubscriptionConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final MaterialButton unsubscribeButton;

  public DialogFragmentUnsubscriptionConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView description,
      @NonNull AppCompatImageView profileImage, @NonNull MaterialButton unsubscribeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.profileImage = profileImage;
    this.unsubscribeButton = unsubscribeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, narrowing the ViewBinding return
    // type.
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnsubscriptionConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the only safe pairing here, because the
    // three-argument form calls parent.addView when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnsubscriptionConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself (last argument false); attaching happens afterwards
    // through addView. If attachToParent is true but parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_unsubscription_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnsubscriptionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a view is missing, breaking out of the
    // labelled block leaves id holding the one that failed. Checks run as cancel, description,
    // profile image, unsubscribe, so only the first missing view is reported.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.unsubscribeButton;
      MaterialButton unsubscribeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentUnsubscriptionConfirmBinding((LinearLayout) rootView, cancelButton,
          description, profileImage, unsubscribeButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving the exception
    // message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
