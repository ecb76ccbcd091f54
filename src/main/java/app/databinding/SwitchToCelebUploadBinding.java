/*
 * A plain view binding for fragment_switch_to_celeb_upload that holds a ConstraintLayout root and
 * five child views, and getRoot returns that root. inflate builds the view tree and then calls
 * bind, which resolves each child by id. bind stops at the first child that comes back null. A
 * binding returned by bind therefore has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class SwitchToCelebUploadBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView switchToCelebDesc;

  @NonNull
  public final AppCompatButton uploadButton;

  @NonNull
  public final TextView uploadDoneText;

  public SwitchToCelebUploadBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull ImageView profileImage, @NonNull TextView switchToCelebDesc,
      @NonNull AppCompatButton uploadButton, @NonNull TextView uploadDoneText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.profileImage = profileImage;
    this.switchToCelebDesc = switchToCelebDesc;
    this.uploadButton = uploadButton;
    this.uploadDoneText = uploadDoneText;
  }

  @Override
  @NonNull
      public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchToCelebUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchToCelebUploadBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below attaches instead. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_switch_to_celeb_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchToCelebUploadBinding bind(@NonNull View rootView) {
    // id keeps the resource id of the first missing view for the error message.
    int id;
    // Each step records the id before its lookup. When a lookup returns null, the break leaves id
    // naming the view that was missing. Example: if uploadButton is null, the first three lookups
    // have passed and id holds R.id.uploadButton.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.profileImage);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.switch_to_celeb_desc;
      TextView switchToCelebDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.switch_to_celeb_desc);
      if (switchToCelebDesc == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      AppCompatButton uploadButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.uploadButton);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadDoneText;
      TextView uploadDoneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.uploadDoneText);
      if (uploadDoneText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new SwitchToCelebUploadBinding((ConstraintLayout) rootView, nextButton, profileImage,
          switchToCelebDesc, uploadButton, uploadDoneText);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
