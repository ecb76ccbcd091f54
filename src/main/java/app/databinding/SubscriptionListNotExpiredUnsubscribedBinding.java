/*
 * Gives typed access to every view of the item_subscription_list_not_expired_unsubscribed layout,
 * a row with profile, plan, price, renew date and two MaterialButtons. Construction always goes
 * through bind, which inflate calls after creating the tree: bind resolves thirteen children one
 * by one and either returns them all in a new binding or throws. getRoot returns the
 * LinearLayoutCompat passed to bind, so callers add or remove the row through it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class SubscriptionListNotExpiredUnsubscribedBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton chatButton;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View disabledButtonLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planNameLabel;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView renewDate;

  @NonNull
  public final ConstraintLayout renewLayout;

  @NonNull
  public final MaterialButton subscribeAgainButton;

  @NonNull
  public final TextView username;

  /**
   * Takes views that are already resolved; calling this directly skips the null checks bind
   * performs.
   */
  public SubscriptionListNotExpiredUnsubscribedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton chatButton, @NonNull View disabledButtonLayout,
      @NonNull TextView name, @NonNull ConstraintLayout planLayout, @NonNull TextView planName,
      @NonNull TextView planNameLabel, @NonNull TextView planPrice,
      @NonNull AppCompatImageView profileImage, @NonNull ConstraintLayout profileLayout,
      @NonNull TextView renewDate, @NonNull ConstraintLayout renewLayout,
      @NonNull MaterialButton subscribeAgainButton, @NonNull TextView username) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.disabledButtonLayout = disabledButtonLayout;
    this.name = name;
    this.planLayout = planLayout;
    this.planName = planName;
    this.planNameLabel = planNameLabel;
    this.planPrice = planPrice;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.renewDate = renewDate;
    this.renewLayout = renewLayout;
    this.subscribeAgainButton = subscribeAgainButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListNotExpiredUnsubscribedBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the id about to be looked up; a failed search breaks out
    // with id still holding it, which is how the error below knows which view was absent.
    missingId: {
      id = R.id.chatButton;
      MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.disabledButtonLayout;
      View disabledButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledButtonLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.planLayout;
      // findChildViewById returns null when no descendant of rootView has the id, and that null is
      // what sends control to the error.
      ConstraintLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planNameLabel;
      TextView planNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (planNameLabel == null) {
        break missingId;
      }

      id = R.id.planPrice;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      // Each lookup is scoped to this rootView, so the same id name used in other layouts does not
      // interfere.
      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.renewDate;
      TextView renewDate = ViewBindings.findChildViewById(rootView, id);
      if (renewDate == null) {
        break missingId;
      }

      id = R.id.renewLayout;
      ConstraintLayout renewLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewLayout == null) {
        break missingId;
      }

      id = R.id.subscribeAgainButton;
      MaterialButton subscribeAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAgainButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root must itself be a LinearLayoutCompat or this cast
      // throws ClassCastException.
      return new SubscriptionListNotExpiredUnsubscribedBinding((LinearLayoutCompat) rootView,
          chatButton, disabledButtonLayout, name, planLayout, planName, planNameLabel, planPrice,
          profileImage, profileLayout, renewDate, renewLayout, subscribeAgainButton, username);
    }
    // For example, if subscribeAgainButton is absent but every earlier view was found, id holds
    // R.id.subscribeAgainButton and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubscriptionListNotExpiredUnsubscribedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: nothing supplies layout params and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListNotExpiredUnsubscribedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honored by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_list_not_expired_unsubscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree, so a layout lacking any required id fails right after inflation
    // rather than later.
    return bind(root);
  }
}
