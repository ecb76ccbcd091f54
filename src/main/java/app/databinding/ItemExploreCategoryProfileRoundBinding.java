/*
 * Wraps the item_explore_category_profile_round layout: a ConstraintLayout root holding a name
 * text and a ComposeView for the profile. The inflate overloads inflate unattached, add the root
 * to the parent only when asked, and pass to bind. bind looks up both children and throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExploreCategoryProfileRoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView creatorsItemName;

  /**
   * Filled from the view with id creatorsItemProfile, although the field is named profile.
   */
  @NonNull
  public final ComposeView profile;

  /**
   * creatorsItemProfile is stored in profile; the other arguments keep their names.
   */
  public ItemExploreCategoryProfileRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView creatorsItemName, @NonNull ComposeView creatorsItemProfile) {
    this.root = rootView;
    this.creatorsItemName = creatorsItemName;
    this.profile = creatorsItemProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExploreCategoryProfileRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCategoryProfileRoundBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_category_profile_round, parent, false);
    // parent must not be null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCategoryProfileRoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int viewId;
    missingId: {
      viewId = R.id.creatorsItemName;
      AppCompatTextView creatorsItemName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.creatorsItemName);
      if (creatorsItemName == null) {
        break missingId;
      }
      // If creatorsItemName was found but this lookup fails, the exception names
      // R.id.creatorsItemProfile.
      viewId = R.id.creatorsItemProfile;
      ComposeView profile = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.creatorsItemProfile);
      if (profile == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemExploreCategoryProfileRoundBinding((ConstraintLayout) rootView, creatorsItemName,
          profile);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
