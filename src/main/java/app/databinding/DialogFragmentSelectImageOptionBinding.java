/*
 * Holds the three option rows of an image-source dialog, take photo, select photo and delete
 * photo, each a ConstraintLayout, under a LinearLayoutCompat root. bind resolves them in the order
 * delete, select, take and throws on the first one absent, naming its resource. inflate only
 * creates the layout, optionally attaches it, and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class DialogFragmentSelectImageOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout deletePhotoButton;

  @NonNull
  public final ConstraintLayout selectPhotoButton;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  public DialogFragmentSelectImageOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout deletePhotoButton, @NonNull ConstraintLayout selectPhotoButton,
      @NonNull ConstraintLayout takePhotoButton) {
    this.rootView = rootView;
    this.deletePhotoButton = deletePhotoButton;
    this.selectPhotoButton = selectPhotoButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view keeps the returned root the layout's own root
    // even when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_fragment_select_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectImageOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is delete, select, take. If both selectPhotoButton and takePhotoButton are
    // missing, the error names selectPhotoButton.
    missingId: {
      id = R.id.deletePhotoButton;
      ConstraintLayout deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.selectPhotoButton;
      ConstraintLayout selectPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all three rows were found, so a wrong
      // root type shows up as ClassCastException here, not as the missing-ID error.
      return new DialogFragmentSelectImageOptionBinding((LinearLayoutCompat) rootView,
          deletePhotoButton, selectPhotoButton, takePhotoButton);
    }
    // Reached only by a break, with id holding the ID of the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
