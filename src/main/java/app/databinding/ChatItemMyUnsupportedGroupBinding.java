/*
 * Wraps a chat-row layout whose root LinearLayout is exposed twice, as rootView for getRoot and as
 * expiredItemGroup. The inflate overloads create the view and pass it to bind, which performs the
 * cast without any child lookup.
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

public final class ChatItemMyUnsupportedGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expiredItemGroup;

  public ChatItemMyUnsupportedGroupBinding(@NonNull LinearLayout rootView,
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
  public static ChatItemMyUnsupportedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMyUnsupportedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_chat_item_my_unsupported_group, parent, false);
    // The view is inflated detached and added here only on request, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMyUnsupportedGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the expired item group, so both fields hold the same object; a root that
    // is not a LinearLayout fails here with ClassCastException.
    LinearLayout expiredItemGroup = (LinearLayout) rootView;

    return new ChatItemMyUnsupportedGroupBinding((LinearLayout) rootView, expiredItemGroup);
  }
}
