/*
 * Gives typed access to the item_feed_list_active_media_list_wrapper layout, which has a
 * ConstraintLayout root holding one ComposeView, listComposeView. Both inflate methods end in
 * bind, which builds the holder only after it has found that ComposeView, so any instance always
 * carries both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ActiveMediaListWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView listComposeView;

  public ActiveMediaListWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView listComposeView) {
    this.rootView = rootView;
    this.listComposeView = listComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveMediaListWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveMediaListWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, so the parent is used only for layout
    // params; it is added to the parent afterwards only if attachToParent is true, and then parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_feed_list_active_media_list_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveMediaListWrapperBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before the lookup, so when the break happens it still names the view that
    // was not found; the cast assumes the root is a ConstraintLayout.
    missingId: {
      id = R.id.listComposeView;
      ComposeView listComposeView = ViewBindings.findChildViewById(rootView, id);
      if (listComposeView == null) {
        break missingId;
      }

      return new ActiveMediaListWrapperBinding((ConstraintLayout) rootView, listComposeView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
