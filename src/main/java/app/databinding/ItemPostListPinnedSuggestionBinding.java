/*
 * Binding of the pinned suggestion block in a wall's header: only its root, which the header
 * shows or hides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import to.valreza.android.R;

/**
 * The constructor is private, so instances come only from inflate or bind.
 */
public final class ItemPostListPinnedSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPostListPinnedSuggestionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListPinnedSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand when asked. attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_post_list_pinned_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListPinnedSuggestionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws a ClassCastException here.
    return new ItemPostListPinnedSuggestionBinding((FrameLayout) rootView);
  }
}
