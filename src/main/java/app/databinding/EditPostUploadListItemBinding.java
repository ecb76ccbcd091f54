/*
 * Holds typed references to an upload list item made of a thumbnail and a video icon. inflate
 * creates the layout and passes its root to bind, which finds both children by id or throws with
 * the name of the missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * The {@link EditPostUploadListItemBinding} class holds all {@link android.view.View}
 * instances with IDs found in the R.layout.item_edit_post_upload_list layout file.
 *
 * <p>It also contains static binding methods to inflate from a layout file as well as from an
 * existing view hierarchy.
 */
public final class EditPostUploadListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both image views are required; a layout without either one fails in bind instead of producing
   * a binding with a null field.
   */
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView videoIcon;

  public EditPostUploadListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnailImage, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPostUploadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPostUploadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation; it must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_post_upload_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPostUploadListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure path reports the id that was being searched.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; a
    // successful lookup of both views returns from inside it.
    missingId: {
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new EditPostUploadListItemBinding((ConstraintLayout) rootView, thumbnailImage,
          videoIcon);
    }
    // Turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
