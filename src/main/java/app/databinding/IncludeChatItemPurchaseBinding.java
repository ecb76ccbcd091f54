/*
 * Gives typed access to the purchase block of a chat item: a purchase button, a cover and icons,
 * price and purchase-period views, and a progress bar. inflate builds the view tree from
 * include_chat_item_purchase and hands it to bind. bind finds each child by id in a fixed order
 * and returns a binding only when all of them are present; otherwise it names the first missing
 * one in a NullPointerException. All fields are final and are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class IncludeChatItemPurchaseBinding implements ViewBinding {
  /**
   * Holds the same object as lockedMediaGroup, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPurchase;

  @NonNull
  public final ImageView coverPurchase;

  @NonNull
  public final ImageView iconHeart;

  @NonNull
  public final ImageView iconLocked;

  /**
   * Not looked up by id; bind uses the root view itself here.
   */
  @NonNull
  public final ConstraintLayout lockedMediaGroup;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final LinearLayout purchasePeriodGroup;

  @NonNull
  public final ProgressBar purchaseProgress;

  @NonNull
  public final TextView textLeftPurchasePeriod;

  @NonNull
  public final TextView textPrice;

  public IncludeChatItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPurchase, @NonNull ImageView coverPurchase,
      @NonNull ImageView iconHeart, @NonNull ImageView iconLocked,
      @NonNull ConstraintLayout lockedMediaGroup, @NonNull ConstraintLayout priceLayout,
      @NonNull LinearLayout purchasePeriodGroup, @NonNull ProgressBar purchaseProgress,
      @NonNull TextView textLeftPurchasePeriod, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.buttonPurchase = buttonPurchase;
    this.coverPurchase = coverPurchase;
    this.iconHeart = iconHeart;
    this.iconLocked = iconLocked;
    this.lockedMediaGroup = lockedMediaGroup;
    this.priceLayout = priceLayout;
    this.purchasePeriodGroup = purchasePeriodGroup;
    this.purchaseProgress = purchaseProgress;
    this.textLeftPurchasePeriod = textLeftPurchasePeriod;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is this layout and bind can search it. When
    // attaching, the parent must be non-null.
    View root = inflater.inflate(R.layout.include_chat_item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatItemPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view, so the message names
    // the first absent view in the order below. Example: if iconHeart is absent, id is
    // R.id.iconHeart when the block exits, and the later lookups never run.
    missingId: {
      id = R.id.buttonPurchase;
      MaterialButton buttonPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchase == null) {
        break missingId;
      }

      id = R.id.coverPurchase;
      ImageView coverPurchase = ViewBindings.findChildViewById(rootView, id);
      if (coverPurchase == null) {
        break missingId;
      }

      id = R.id.iconHeart;
      ImageView iconHeart = ViewBindings.findChildViewById(rootView, id);
      if (iconHeart == null) {
        break missingId;
      }

      id = R.id.iconLocked;
      ImageView iconLocked = ViewBindings.findChildViewById(rootView, id);
      if (iconLocked == null) {
        break missingId;
      }

      // Skips the lookup and leaves id unchanged, so the root stands in for this group and the
      // group can never be reported as missing.
      ConstraintLayout lockedMediaGroup = (ConstraintLayout) rootView;

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.purchasePeriodGroup;
      LinearLayout purchasePeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchasePeriodGroup == null) {
        break missingId;
      }

      id = R.id.purchaseProgress;
      ProgressBar purchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgress == null) {
        break missingId;
      }

      id = R.id.textLeftPurchasePeriod;
      TextView textLeftPurchasePeriod = ViewBindings.findChildViewById(rootView, id);
      if (textLeftPurchasePeriod == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // Both casts of rootView to ConstraintLayout throw ClassCastException if the view has
      // another type.
      return new IncludeChatItemPurchaseBinding((ConstraintLayout) rootView, buttonPurchase,
          coverPurchase, iconHeart, iconLocked, lockedMediaGroup, priceLayout, purchasePeriodGroup,
          purchaseProgress, textLeftPurchasePeriod, textPrice);
    }
    // getResourceName returns the full package:type/entry name of the id, so the exception message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
