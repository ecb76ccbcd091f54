/*
 * Wraps a chat-room settings layout whose root is a ConstraintLayout holding a single ComposeView,
 * and gives typed access to both. inflate creates the layout and passes it to bind, which checks
 * that the ComposeView is present before building the instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ChatRoomSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dmChatRoomSettingsComposeView;

  public ChatRoomSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dmChatRoomSettingsComposeView) {
    this.rootView = rootView;
    this.dmChatRoomSettingsComposeView = dmChatRoomSettingsComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added explicitly when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_room_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomSettingsBinding bind(@NonNull View rootView) {
    int id;
    // If the ComposeView is missing, the block exits and the exception names its resource id; the
    // root must also be a ConstraintLayout for the cast below.
    missingId: {
      id = R.id.dmChatRoomSettingsComposeView;
      ComposeView dmChatRoomSettingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomSettingsComposeView == null) {
        break missingId;
      }

      return new ChatRoomSettingsBinding((ConstraintLayout) rootView,
          dmChatRoomSettingsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
