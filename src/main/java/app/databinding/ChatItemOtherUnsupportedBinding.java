/*
 * Wraps the unsupported chat item shown for the other party. The root LinearLayout doubles as the
 * expiredItemGroup field, so bind does no id lookup and only casts the root. The inflate overloads
 * inflate the layout, optionally add it to the parent, and then delegate to bind.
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

public final class ChatItemOtherUnsupportedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expiredItemGroup;

  public ChatItemOtherUnsupportedBinding(@NonNull LinearLayout rootView,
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
  public static ChatItemOtherUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOtherUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.merge_chat_item_other_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOtherUnsupportedBinding bind(@NonNull View rootView) {
    // This runs before the cast, so a null root is reported as "rootView" instead of failing
    // inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the expired item group
    LinearLayout expiredItemGroup = (LinearLayout) rootView;
    // rootView and expiredItemGroup refer to the same object. A root that is not a LinearLayout
    // throws a ClassCastException at the cast.
    return new ChatItemOtherUnsupportedBinding((LinearLayout) rootView, expiredItemGroup);
  }
}
