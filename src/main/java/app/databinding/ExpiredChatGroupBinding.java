/*
 * Wraps the expired-chat group layout, whose root is itself the item group, so both fields hold
 * the same LinearLayout. Inflation goes through bind, which checks the root for null and casts it
 * without any child lookup.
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

public final class ExpiredChatGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expiredItemGroup;

  public ExpiredChatGroupBinding(@NonNull LinearLayout rootView,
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
  public static ExpiredChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiredChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.merge_chat_item_my_expired_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredChatGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view serves as the group, and this cast throws ClassCastException if the root is
    // not a LinearLayout.
    LinearLayout expiredItemGroup = (LinearLayout) rootView;

    return new ExpiredChatGroupBinding((LinearLayout) rootView, expiredItemGroup);
  }
}
