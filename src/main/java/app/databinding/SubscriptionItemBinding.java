/*
 * Gives typed access to the views of a subscription list item, so callers read and set them
 * without repeated lookups. The inflate overloads build the view tree from the item layout and
 * pass its root to bind, which finds each required child by ID and stores all of them in one
 * immutable binding object. If any child is missing, bind throws a NullPointerException naming
 * that ID. The layout's IDs and view types must therefore stay in step with this class, and its
 * root must be a LinearLayoutCompat.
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

/**
 * Every field is final and set once by the constructor, so a binding always refers to the view
 * tree it was built from.
 */
public final class SubscriptionItemBinding implements ViewBinding {
  /**
   * The top of the inflated item, returned by getRoot and cast from the view handed to bind.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton changeSubscriptionButton;

  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextRenewInfo;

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
  public final TextView renewLabel;

  @NonNull
  public final ConstraintLayout renewLayout;

  @NonNull
  public final TextView username;

  /**
   * Stores the given references without looking anything up or checking them; bind is the path
   * that first makes sure every view was found.
   */
  public SubscriptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton changeSubscriptionButton, @NonNull MaterialButton chatButton,
      @NonNull TextView name, @NonNull TextView nextRenewInfo,
      @NonNull ConstraintLayout planLayout, @NonNull TextView planName,
      @NonNull TextView planNameLabel, @NonNull TextView planPrice,
      @NonNull AppCompatImageView profileImage, @NonNull ConstraintLayout profileLayout,
      @NonNull TextView renewDate, @NonNull TextView renewLabel,
      @NonNull ConstraintLayout renewLayout, @NonNull TextView username) {
    this.rootView = rootView;
    this.changeSubscriptionButton = changeSubscriptionButton;
    this.chatButton = chatButton;
    this.name = name;
    this.nextRenewInfo = nextRenewInfo;
    this.planLayout = planLayout;
    this.planName = planName;
    this.planNameLabel = planNameLabel;
    this.planPrice = planPrice;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.renewDate = renewDate;
    this.renewLabel = renewLabel;
    this.renewLayout = renewLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attaching, so the returned root stands alone until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the item root itself and not the
    // parent; the parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_subscription_list_not_expired_subscribed, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skips the return and falls through to the throw
    // below.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if later ones are also absent.
      id = R.id.changeSubscriptionButton;
      MaterialButton changeSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextRenewInfo;
      TextView nextRenewInfo = ViewBindings.findChildViewById(rootView, id);
      if (nextRenewInfo == null) {
        break missingId;
      }

      id = R.id.planLayout;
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

      id = R.id.renewLabel;
      TextView renewLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewLabel == null) {
        break missingId;
      }

      id = R.id.renewLayout;
      ConstraintLayout renewLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new SubscriptionItemBinding((LinearLayoutCompat) rootView, changeSubscriptionButton,
          chatButton, name, nextRenewInfo, planLayout, planName, planNameLabel, planPrice,
          profileImage, profileLayout, renewDate, renewLabel, renewLayout, username);
    }
    // Turns the numeric ID into its resource name in the form package:id/entry, so the message
    // shows, for example, id/chatButton, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
