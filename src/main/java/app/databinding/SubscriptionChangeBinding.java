/*
 * Wraps the dialog_fragment_subscription_change layout, whose root is a LinearLayoutCompat holding
 * two ConstraintLayouts, one for changing the membership plan and one for unsubscribing. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id and either returns a
 * binding with all three views or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class SubscriptionChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout changeMembershipPlanButton;

  @NonNull
  public final ConstraintLayout unsubscribeButton;

  public SubscriptionChangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout changeMembershipPlanButton,
      @NonNull ConstraintLayout unsubscribeButton) {
    this.rootView = rootView;
    this.changeMembershipPlanButton = changeMembershipPlanButton;
    this.unsubscribeButton = unsubscribeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens below through addView, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed; for example, a missing unsubscribeButton puts its resource name in the message.
    missingId: {
      id = R.id.changeMembershipPlanButton;
      ConstraintLayout changeMembershipPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (changeMembershipPlanButton == null) {
        break missingId;
      }

      id = R.id.unsubscribeButton;
      ConstraintLayout unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayoutCompat root, otherwise this cast throws
      // ClassCastException.
      return new SubscriptionChangeBinding((LinearLayoutCompat) rootView,
          changeMembershipPlanButton, unsubscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
