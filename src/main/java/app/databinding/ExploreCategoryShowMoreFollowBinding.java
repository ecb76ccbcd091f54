/*
 * Gives typed access to the views of one explore-category row: a profile slot, a name, a
 * description, and follow and unfollow buttons inside a button layout. Inflating leads to bind,
 * and bind leads to the constructor. The constructor is reached from bind only once all six
 * children are found, so every field is non-null after construction. The profile slot is a
 * ComposeView, not a classic image view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;

import to.valreza.android.R;

public final class ExploreCategoryShowMoreFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton showMoreFollowButton;

  @NonNull
  public final LinearLayoutCompat showMoreFollowButtonLayout;

  @NonNull
  public final AppCompatTextView showMoreFollowDesc;

  @NonNull
  public final AppCompatTextView showMoreFollowName;

  @NonNull
  public final ComposeView showMoreFollowProfile;

  @NonNull
  public final MaterialButton showMoreUnfollowButton;

  public ExploreCategoryShowMoreFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton showMoreFollowButton,
      @NonNull LinearLayoutCompat showMoreFollowButtonLayout,
      @NonNull AppCompatTextView showMoreFollowDesc, @NonNull AppCompatTextView showMoreFollowName,
      @NonNull ComposeView showMoreFollowProfile, @NonNull MaterialButton showMoreUnfollowButton) {
    this.rootView = rootView;
    this.showMoreFollowButton = showMoreFollowButton;
    this.showMoreFollowButtonLayout = showMoreFollowButtonLayout;
    this.showMoreFollowDesc = showMoreFollowDesc;
    this.showMoreFollowName = showMoreFollowName;
    this.showMoreFollowProfile = showMoreFollowProfile;
    this.showMoreUnfollowButton = showMoreUnfollowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ExploreCategoryShowMoreFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreCategoryShowMoreFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the view is added with
    // addView after it has been inflated with the parent's layout params.
    View root = inflater.inflate(R.layout.item_explore_category_show_more_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCategoryShowMoreFollowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the block exits at the first null. A layout lacking several
    // of these views therefore reports only the first, for example showMoreFollowButton before
    // showMoreUnfollowButton.
    missingId: {
      id = R.id.showMoreFollowButton;
      MaterialButton showMoreFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFollowButton == null) {
        break missingId;
      }

      id = R.id.showMoreFollowButtonLayout;
      LinearLayoutCompat showMoreFollowButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFollowButtonLayout == null) {
        break missingId;
      }

      id = R.id.showMoreFollowDesc;
      AppCompatTextView showMoreFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFollowDesc == null) {
        break missingId;
      }

      id = R.id.showMoreFollowName;
      AppCompatTextView showMoreFollowName = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFollowName == null) {
        break missingId;
      }

      id = R.id.showMoreFollowProfile;
      ComposeView showMoreFollowProfile = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFollowProfile == null) {
        break missingId;
      }

      id = R.id.showMoreUnfollowButton;
      MaterialButton showMoreUnfollowButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreUnfollowButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Calling bind on any other view
      // type fails here with ClassCastException, even if all children exist.
      return new ExploreCategoryShowMoreFollowBinding((ConstraintLayout) rootView,
          showMoreFollowButton, showMoreFollowButtonLayout, showMoreFollowDesc, showMoreFollowName,
          showMoreFollowProfile, showMoreUnfollowButton);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the exception
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
