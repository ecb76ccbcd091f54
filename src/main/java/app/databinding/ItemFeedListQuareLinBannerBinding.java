/*
 * Wraps the item_feed_list_creator_setting_banner layout, a ConstraintLayout whose only required
 * child is a ComposeView, so the banner's content can be set from Compose through composeView.
 * inflate creates the tree, and bind checks for that child, throwing with its resource name if it
 * is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemFeedListQuareLinBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public ItemFeedListQuareLinBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedListQuareLinBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedListQuareLinBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root that bind
    // expects; addView does any attaching.
    View root = inflater.inflate(R.layout.item_feed_list_creator_setting_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedListQuareLinBannerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves on the first missing view so that its ID can be reported.
    missingId: {
      id = R.id.composeView;
      // The search covers only rootView and its descendants; a ComposeView elsewhere in the window
      // is not found.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which the inflate path always supplies.
      return new ItemFeedListQuareLinBannerBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
