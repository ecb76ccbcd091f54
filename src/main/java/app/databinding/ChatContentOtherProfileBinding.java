/*
 * Wraps the chat row's other-party profile layout and exposes its FrameLayout root and profile
 * ImageView. inflate creates the root and passes it to bind. bind finds the image by id and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ChatContentOtherProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView profileImage;

  public ChatContentOtherProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContentOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContentOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but never attached by the inflater.
    // A true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_chat_content_other_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentOtherProfileBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up. A failed lookup breaks out with id still set to the profile
    // image's id.
    missingId: {
      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ChatContentOtherProfileBinding((FrameLayout) rootView, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
