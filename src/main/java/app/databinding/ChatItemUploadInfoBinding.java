/*
 * Holds direct references to the views of the upload-info layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and may
 * add it to a parent, or from bind, which wraps a view that is already inflated. Both paths end in
 * bind, which checks every required child and fails fast if one is absent. The root view is also
 * stored as uploadInfoGroup, so those two fields always point at the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ChatItemUploadInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final ConstraintLayout uploadInfoGroup;

  @NonNull
  public final TextView uploadProgressText;

  public ChatItemUploadInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusLabel, @NonNull ImageView uploadIcon,
      @NonNull ConstraintLayout uploadInfoGroup, @NonNull TextView uploadProgressText) {
    this.rootView = rootView;
    this.statusLabel = statusLabel;
    this.uploadIcon = uploadIcon;
    this.uploadInfoGroup = uploadInfoGroup;
    this.uploadProgressText = uploadProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added afterwards only when
   * attachToParent is true. The parent still supplies layout parameters, and passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ChatItemUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_chat_item_upload_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUploadInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a child is missing and the block is left
    // early, the code after the block can report exactly which view was absent.
    missingId: {
      id = R.id.statusLabel;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.uploadIcon;
      ImageView uploadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      // There is no lookup here because the group is the root itself. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout uploadInfoGroup = (ConstraintLayout) rootView;

      id = R.id.uploadProgressText;
      TextView uploadProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressText == null) {
        break missingId;
      }

      return new ChatItemUploadInfoBinding((ConstraintLayout) rootView, statusLabel, uploadIcon,
          uploadInfoGroup, uploadProgressText);
    }
    // Reached only through break; the resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
