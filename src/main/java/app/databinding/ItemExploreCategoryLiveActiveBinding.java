/*
 * Gives typed access to the two child views of the item_explore_category_live_active layout, a
 * text view and a Compose host, beneath a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind checks each child by id in order and builds the binding only when
 * all are present. Otherwise it throws with the missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemExploreCategoryLiveActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ComposeView profileImage;

  public ItemExploreCategoryLiveActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView name, @NonNull ComposeView profileImage) {
    this.rootView = rootView;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCategoryLiveActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and layout attributes go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCategoryLiveActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation, rather than inflating with attach true, keeps root as the
    // item view that bind needs. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_explore_category_live_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCategoryLiveActiveBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      // When this lookup returns null, the block ends with id still set to R.id.name, and
      // profileImage is never looked up.
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ComposeView profileImage = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Both children were found here. rootView is cast to ConstraintLayout, so a layout with
      // another root type throws ClassCastException.
      return new ItemExploreCategoryLiveActiveBinding((ConstraintLayout) rootView, name,
          profileImage);
    }
    // For example, with name found and profileImage absent, the message names R.id.profileImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
