/*
 * Holds a typed reference to the single image view of a preview item. inflate creates the layout
 * and passes its root to bind, which finds the image by id or throws with the resource name of the
 * missing id.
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
 * The {@link PreviewImageBinding} class holds all {@link android.view.View}
 * instances with IDs found in the R.layout.item_preview_image layout file.
 *
 * <p>It also contains static binding methods to inflate from a layout file as well as from an
 * existing view hierarchy.
 */
public final class PreviewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoPreview;

  /**
   * Both arguments are expected to be non-null; bind only calls this after the image lookup
   * succeeds.
   */
  public PreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoPreview) {
    this.rootView = rootView;
    this.photoPreview = photoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.photoPreview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PreviewImageBinding((ConstraintLayout) rootView, photoPreview);
    }
    // Reached only when the image lookup returned null; the id is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
