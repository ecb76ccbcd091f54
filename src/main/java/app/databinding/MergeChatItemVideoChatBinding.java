/*
 * View binding of the merge layout merge_chat_item_video_chat (the video-chat status line of a chat
 * row). inflate adds the merged children to the caller's parent and binds that parent, so the parent
 * is the binding's root; bind looks up the status text and throws a NullPointerException naming its
 * id when it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeChatItemVideoChatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textVideoChatStatus;

  public MergeChatItemVideoChatBinding(@NonNull View rootView, @NonNull TextView textVideoChatStatus) {
    this.rootView = rootView;
    this.textVideoChatStatus = textVideoChatStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatItemVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(to.valreza.android.R.layout.merge_chat_item_video_chat, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeChatItemVideoChatBinding bind(@NonNull View rootView) {
    int id = to.valreza.android.R.id.textVideoChatStatus;
    TextView textVideoChatStatus = ViewBindings.findChildViewById(rootView, id);
    if (textVideoChatStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MergeChatItemVideoChatBinding(rootView, textVideoChatStatus);
  }
}
