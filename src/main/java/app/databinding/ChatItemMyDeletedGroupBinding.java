/*
 * Binds merge_chat_item_my_deleted_group, whose only bound view is its LinearLayout root. Besides
 * its own inflate path, ChatItemNoticeDeletedMsgBindingImpl calls bind on a child view it has already found, so bind
 * must accept a view that is already attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import to.valreza.android.R;

public final class ChatItemMyDeletedGroupBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;

   public ChatItemMyDeletedGroupBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatItemMyDeletedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMyDeletedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView below attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.merge_chat_item_my_deleted_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMyDeletedGroupBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and produce a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatItemMyDeletedGroupBinding((LinearLayout) rootView);
  }
}
