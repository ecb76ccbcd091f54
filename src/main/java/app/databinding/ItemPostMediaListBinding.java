/*
 * Binds the item_post_media_list layout, a CardView root holding a thumbnail image and a video
 * icon. bind requires both images to be present and builds the binding from them, or throws with
 * the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemPostMediaListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView videoIcon;

  public ItemPostMediaListBinding(@NonNull CardView rootView, @NonNull ImageView thumbnailImage,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the result as the CardView root that bind casts.
    View root = inflater.inflate(R.layout.item_post_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostMediaListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves on the first missing view so that its ID can be reported.
    missingId: {
      // thumbnailImage is checked first, so if both images are absent the error names
      // thumbnailImage.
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

      // A root that is not a CardView fails this cast with a ClassCastException before the binding
      // exists.
      return new ItemPostMediaListBinding((CardView) rootView, thumbnailImage, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
