/*
 * Wraps the item_chat_notice_subs_target_plan_selection row: a ConstraintLayout root with a check
 * icon, a plan name text and a subscriber count text. The inflate overloads inflate unattached and
 * add the root to the parent only when asked, then pass to bind. bind resolves the three children
 * in order and throws a NullPointerException naming the first one that is missing.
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

public final class ItemChatNoticeSubsTargetPlanSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planSubsCount;

  /**
   * container is the same object as root, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The root is passed in twice: rootView_ is stored as root and rootView as container, and bind
   * passes the same view for both.
   */
  public ItemChatNoticeSubsTargetPlanSelectionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView checkIcon, @NonNull TextView planName, @NonNull TextView planSubsCount,
      @NonNull ConstraintLayout rootView) {
    this.root = rootView_;
    this.checkIcon = checkIcon;
    this.planName = planName;
    this.planSubsCount = planSubsCount;
    this.container = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatNoticeSubsTargetPlanSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout parameters are resolved only once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNoticeSubsTargetPlanSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_notice_subs_target_plan_selection, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNoticeSubsTargetPlanSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int viewId;
    missingId: {
      // Lookups run in field order, so if checkIcon exists but planName does not, viewId holds
      // R.id.planName when the block is left.
      viewId = R.id.checkIcon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkIcon);
      if (checkIcon == null) {
        break missingId;
      }
      viewId = R.id.planName;
      TextView planName = (TextView) ViewBindings.findChildViewById(rootView, R.id.planName);
      if (planName == null) {
        break missingId;
      }
      viewId = R.id.planSubsCount;
      TextView planSubsCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.planSubsCount);
      if (planSubsCount == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail the missing-view check; the cast throws only if the root
      // is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemChatNoticeSubsTargetPlanSelectionBinding((ConstraintLayout) rootView, checkIcon,
          planName, planSubsCount, container);
    }
    // The resource name lets the exception say which view was missing instead of giving a bare
    // number.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
