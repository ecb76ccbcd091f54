/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding one image child. Callers
 * either use an inflate overload, which always inflates detached and then optionally adds the root
 * to the parent, or pass an existing view to bind. bind looks up the image child by id and throws
 * a NullPointerException naming the resource id when that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemSendMediaPreviewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePreview;

  public ItemSendMediaPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMediaPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMediaPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs as its starting view.
    View root = inflater.inflate(R.layout.item_send_media_preview_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMediaPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing child breaks out to the exception path, and id still holds the id
    // whose lookup failed.
    missingId: {
      id = R.id.imagePreview;
      AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new ItemSendMediaPreviewImageBinding((ConstraintLayout) rootView, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
