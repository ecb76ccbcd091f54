/*
 * Wraps the item_post_editor_post_access_membership_selection row: a ConstraintLayout root with a
 * check icon, a disabled label and a plan name. The inflate overloads inflate unattached, add the
 * root to the parent only when asked, and pass to bind. bind resolves the three children in order
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPostEditorPostAccessMembershipSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView disabledLabel;

  @NonNull
  public final TextView planName;

  /**
   * container refers to the same object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The root arrives twice: rootView_ becomes root and rootView becomes container, and bind passes
   * the same view for both.
   */
  public ItemPostEditorPostAccessMembershipSelectionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView checkIcon, @NonNull TextView disabledLabel, @NonNull TextView planName,
      @NonNull ConstraintLayout rootView) {
    this.root = rootView_;
    this.checkIcon = checkIcon;
    this.disabledLabel = disabledLabel;
    this.planName = planName;
    this.container = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPostEditorPostAccessMembershipSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostEditorPostAccessMembershipSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_editor_post_access_membership_selection, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostEditorPostAccessMembershipSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int viewId;
    missingId: {
      viewId = R.id.checkIcon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkIcon);
      if (checkIcon == null) {
        break missingId;
      }
      // If checkIcon exists but disabledLabel does not, viewId holds R.id.disabledLabel when the
      // block is left, and the exception names that id.
      viewId = R.id.disabledLabel;
      TextView disabledLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.disabledLabel);
      if (disabledLabel == null) {
        break missingId;
      }
      viewId = R.id.planName;
      TextView planName = (TextView) ViewBindings.findChildViewById(rootView, R.id.planName);
      if (planName == null) {
        break missingId;
      }

      // Needs no lookup and cannot trigger the missing-view error; it fails only with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemPostEditorPostAccessMembershipSelectionBinding((ConstraintLayout) rootView,
          checkIcon, disabledLabel, planName, container);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    // The message ends with the full resource name from getResourceName, so the missing view can
    // be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
