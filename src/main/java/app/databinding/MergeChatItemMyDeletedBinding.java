/*
 * Wraps the root LinearLayout of merge_chat_item_my_deleted. There are no child views to look up,
 * so binding is only a null check and a cast.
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

public final class MergeChatItemMyDeletedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MergeChatItemMyDeletedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatItemMyDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeChatItemMyDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params; the view is added separately below.
    View root = inflater.inflate(R.layout.merge_chat_item_my_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeChatItemMyDeletedBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup exists that would otherwise fail. A null root throws
    // a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new MergeChatItemMyDeletedBinding((LinearLayout) rootView);
  }
}
