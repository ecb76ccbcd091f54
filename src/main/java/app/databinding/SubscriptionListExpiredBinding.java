/*
 * Binds the views of an expired subscription list item. It covers a profile area with image, name
 * and username, a plan area with name, label and price, an expiry date, and chat and
 * subscribe-again buttons. inflate produces the tree, and bind resolves all twelve children by id
 * in a fixed order, throwing on the first one that is absent. The binding holds every view in a
 * final field, so callers read them directly and never look up children themselves.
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

public final class SubscriptionListExpiredBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final ConstraintLayout expiredOnLayout;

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
  public final MaterialButton subscribeAgainButton;

  @NonNull
  public final TextView username;

  /**
   * Stores the given views without checking them; bind is the path that makes sure none of them is
   * null.
   */
  public SubscriptionListExpiredBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton chatButton, @NonNull TextView expiredDate,
      @NonNull ConstraintLayout expiredOnLayout, @NonNull TextView name,
      @NonNull ConstraintLayout planLayout, @NonNull TextView planName,
      @NonNull TextView planNameLabel, @NonNull TextView planPrice,
      @NonNull AppCompatImageView profileImage, @NonNull ConstraintLayout profileLayout,
      @NonNull MaterialButton subscribeAgainButton, @NonNull TextView username) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.expiredDate = expiredDate;
    this.expiredOnLayout = expiredOnLayout;
    this.name = name;
    this.planLayout = planLayout;
    this.planName = planName;
    this.planNameLabel = planNameLabel;
    this.planPrice = planPrice;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.subscribeAgainButton = subscribeAgainButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The view is added afterwards if attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_list_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListExpiredBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Each lookup overwrites id before searching, so on exit the variable names the view that
    // broke the chain. For example, a layout with every view except planPrice passes seven checks
    // and leaves id at R.id.planPrice; the later ids are not checked at all.
    missingId: {
      id = R.id.chatButton;
      // The result is typed by the assignment, so a view with this id but a different class fails
      // with ClassCastException rather than returning null.
      MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.expiredDate;
      TextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.expiredOnLayout;
      ConstraintLayout expiredOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredOnLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // The root cast requires a LinearLayoutCompat. The remaining arguments follow the field
      // declaration order.
      return new SubscriptionListExpiredBinding((LinearLayoutCompat) rootView, chatButton,
          expiredDate, expiredOnLayout, name, planLayout, planName, planNameLabel, planPrice,
          profileImage, profileLayout, subscribeAgainButton, username);
    }
    // The numeric id is turned into its full resource name, so the message identifies the absent
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
