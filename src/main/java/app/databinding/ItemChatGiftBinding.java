/*
 * Wraps a chat gift layout whose root is itself an ImageView, so the binding holds only that view.
 * inflate creates it detached and optionally adds it to the parent, and bind checks for null and
 * casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import to.valreza.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatGiftBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemChatGiftBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftBinding bind(@NonNull View rootView) {
    // With attachToParent true, inflate needs a non-null parent before reaching this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    return new ItemChatGiftBinding((ImageView) rootView);
  }
}
