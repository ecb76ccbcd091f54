/*
 * Inflates or wraps the expired-item layout for another user's chat message. That layout's root is
 * itself the expired item group, so bind needs no child lookup; it only checks for null and casts.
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

public final class ChatItemOtherExpiredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expiredItemGroup;

  public ChatItemOtherExpiredBinding(@NonNull LinearLayout rootView,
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
  public static ChatItemOtherExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOtherExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the returned view as the LinearLayout
    // root that bind casts. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.merge_chat_item_other_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOtherExpiredBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming rootView,
    // rather than failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The group is the root view itself, so rootView and expiredItemGroup always refer to the same
    // LinearLayout. Any root that is not a LinearLayout fails here with a ClassCastException.
    LinearLayout expiredItemGroup = (LinearLayout) rootView;

    return new ChatItemOtherExpiredBinding((LinearLayout) rootView, expiredItemGroup);
  }
}
