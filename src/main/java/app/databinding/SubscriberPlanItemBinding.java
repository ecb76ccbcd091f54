/*
 * Holds typed references to the views of the subscriber plan list item: the profile image, name
 * and username, and the latest renewal date. It also covers the total donation block with its
 * currency, KRW, USD and heart-count texts, and the chat button. Callers either inflate the layout
 * with inflate, which always ends in bind, or pass an existing root straight to bind. bind
 * resolves all fourteen children in a fixed order and stops at the first one that is absent, so a
 * binding it returns never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class SubscriberPlanItemBinding implements ViewBinding {
  /**
   * rootView is the layout's root itself, not looked up by id, and is what getRoot hands back.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView recentRenewedDateLabel;

  @NonNull
  public final TextView recentRenewedDateText;

  @NonNull
  public final TextView totalDonationCurrency;

  /**
   * Two donation fields are containers rather than texts: the heart layout is a LinearLayoutCompat
   * and totalDonationLayout is a ConstraintLayout. The casts in bind have to agree with the
   * layout's view types.
   */
  @NonNull
  public final LinearLayoutCompat totalDonationHeartLayout;

  @NonNull
  public final TextView totalDonationHeartText;

  @NonNull
  public final TextView totalDonationKrw;

  @NonNull
  public final TextView totalDonationLabel;

  @NonNull
  public final ConstraintLayout totalDonationLayout;

  @NonNull
  public final TextView totalDonationText;

  @NonNull
  public final TextView totalDonationUsd;

  @NonNull
  public final TextView username;

  /**
   * Takes views already resolved by bind and performs no checks of its own, so calling it directly
   * skips the missing-view detection.
   */
  public SubscriberPlanItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton chatButton, @NonNull TextView name,
      @NonNull AppCompatImageView profileImage, @NonNull TextView recentRenewedDateLabel,
      @NonNull TextView recentRenewedDateText, @NonNull TextView totalDonationCurrency,
      @NonNull LinearLayoutCompat totalDonationHeartLayout,
      @NonNull TextView totalDonationHeartText, @NonNull TextView totalDonationKrw,
      @NonNull TextView totalDonationLabel, @NonNull ConstraintLayout totalDonationLayout,
      @NonNull TextView totalDonationText, @NonNull TextView totalDonationUsd,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.name = name;
    this.profileImage = profileImage;
    this.recentRenewedDateLabel = recentRenewedDateLabel;
    this.recentRenewedDateText = recentRenewedDateText;
    this.totalDonationCurrency = totalDonationCurrency;
    this.totalDonationHeartLayout = totalDonationHeartLayout;
    this.totalDonationHeartText = totalDonationHeartText;
    this.totalDonationKrw = totalDonationKrw;
    this.totalDonationLabel = totalDonationLabel;
    this.totalDonationLayout = totalDonationLayout;
    this.totalDonationText = totalDonationText;
    this.totalDonationUsd = totalDonationUsd;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriberPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriberPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. Attaching is done by hand
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscriber_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriberPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so when a break leaves the block, id still holds the first
    // absent view. If name and username were both missing, the checks stop at name and the message
    // names name.
    missingId: {
      id = R.id.chatButton;
      MaterialButton chatButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recentRenewedDateLabel;
      TextView recentRenewedDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentRenewedDateLabel == null) {
        break missingId;
      }

      id = R.id.recentRenewedDateText;
      TextView recentRenewedDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentRenewedDateText == null) {
        break missingId;
      }

      id = R.id.totalDonationCurrency;
      TextView totalDonationCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationCurrency == null) {
        break missingId;
      }

      id = R.id.totalDonationHeartLayout;
      LinearLayoutCompat totalDonationHeartLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationHeartLayout == null) {
        break missingId;
      }

      id = R.id.totalDonationHeartText;
      TextView totalDonationHeartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationHeartText == null) {
        break missingId;
      }

      id = R.id.totalDonationKrw;
      TextView totalDonationKrw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationKrw == null) {
        break missingId;
      }

      id = R.id.totalDonationLabel;
      TextView totalDonationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationLabel == null) {
        break missingId;
      }

      id = R.id.totalDonationLayout;
      ConstraintLayout totalDonationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationLayout == null) {
        break missingId;
      }

      id = R.id.totalDonationText;
      TextView totalDonationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationText == null) {
        break missingId;
      }

      id = R.id.totalDonationUsd;
      TextView totalDonationUsd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDonationUsd == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a root of any other type throws ClassCastException
      // rather than the missing-view exception.
      return new SubscriberPlanItemBinding((LinearLayoutCompat) rootView, chatButton, name,
          profileImage, recentRenewedDateLabel, recentRenewedDateText, totalDonationCurrency,
          totalDonationHeartLayout, totalDonationHeartText, totalDonationKrw, totalDonationLabel,
          totalDonationLayout, totalDonationText, totalDonationUsd, username);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
