/*
 * Wraps the merge_chat_item_my_unsupported layout, whose top view is itself the only referenced
 * view. Both fields therefore point to the same LinearLayout, and bind needs no child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import to.valreza.android.R;

public final class MyUnsupportedChatItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expiredItemGroup;

  public MyUnsupportedChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expiredItemGroup) {
    this.rootView = rootView;
    this.expiredItemGroup = expiredItemGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUnsupportedChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUnsupportedChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_chat_item_my_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUnsupportedChatItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because this bind performs no lookup that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // expiredItemGroup is the root itself, not a child; getRoot and this field return the same
    // object.
    LinearLayout expiredItemGroup = (LinearLayout) rootView;

    return new MyUnsupportedChatItemBinding((LinearLayout) rootView, expiredItemGroup);
  }
}
