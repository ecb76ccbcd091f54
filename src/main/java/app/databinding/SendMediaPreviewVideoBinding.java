/*
 * Binds the item_send_media_preview_video layout, which has a loading ConstraintLayout, a
 * VideoView player and a MaterialButton toggle inside a root ConstraintLayout. inflate creates the
 * layout unattached, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up the three children by id and throws, naming the first one that is absent. The root is
 * exposed twice, as rootView and as videoPreviewRoot, and both refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class SendMediaPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout videoPreviewLoadingLayout;

  @NonNull
  public final VideoView videoPreviewPlayer;

  /**
   * This field is not looked up by id: bind passes the root view itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout videoPreviewRoot;

  @NonNull
  public final MaterialButton videoPreviewToggleButton;

  public SendMediaPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoPreviewLoadingLayout, @NonNull VideoView videoPreviewPlayer,
      @NonNull ConstraintLayout videoPreviewRoot,
      @NonNull MaterialButton videoPreviewToggleButton) {
    this.rootView = rootView;
    this.videoPreviewLoadingLayout = videoPreviewLoadingLayout;
    this.videoPreviewPlayer = videoPreviewPlayer;
    this.videoPreviewRoot = videoPreviewRoot;
    this.videoPreviewToggleButton = videoPreviewToggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMediaPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMediaPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps the returned view the item
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_send_media_preview_video, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMediaPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.videoPreviewLoadingLayout;
      ConstraintLayout videoPreviewLoadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewLoadingLayout == null) {
        break missingId;
      }

      id = R.id.videoPreviewPlayer;
      VideoView videoPreviewPlayer = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewPlayer == null) {
        break missingId;
      }

      // The root doubles as videoPreviewRoot. This cast runs before the toggle lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException even when the toggle is also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.videoPreviewToggleButton;
      MaterialButton videoPreviewToggleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewToggleButton == null) {
        break missingId;
      }

      return new SendMediaPreviewVideoBinding((ConstraintLayout) rootView,
          videoPreviewLoadingLayout, videoPreviewPlayer, root, videoPreviewToggleButton);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
