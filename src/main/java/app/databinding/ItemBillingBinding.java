/*
 * Holds direct references to the views of one item_billing row: badges, heart counts, icon,
 * purchase button and click overlay. A row is created either by inflate, which inflates the layout
 * and then calls bind, or by bind on an already inflated view. bind resolves each child id in a
 * fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not resolve.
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

public final class ItemBillingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeBest;

  @NonNull
  public final TextView badgeFirstX2;

  @NonNull
  public final TextView badgeSale;

  @NonNull
  public final TextView buttonPurchaseHearts;

  @NonNull
  public final ImageView clickOverlay;

  @NonNull
  public final ImageView iconBillingItem;

  @NonNull
  public final ConstraintLayout itemBillingLayout;

  @NonNull
  public final TextView labelHearts;

  @NonNull
  public final TextView textBonusHearts;

  @NonNull
  public final TextView textHearts;

  public ItemBillingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeBest,
      @NonNull TextView badgeFirstX2, @NonNull TextView badgeSale,
      @NonNull TextView buttonPurchaseHearts, @NonNull ImageView clickOverlay,
      @NonNull ImageView iconBillingItem, @NonNull ConstraintLayout itemBillingLayout,
      @NonNull TextView labelHearts, @NonNull TextView textBonusHearts,
      @NonNull TextView textHearts) {
    this.rootView = rootView;
    this.badgeBest = badgeBest;
    this.badgeFirstX2 = badgeFirstX2;
    this.badgeSale = badgeSale;
    this.buttonPurchaseHearts = buttonPurchaseHearts;
    this.clickOverlay = clickOverlay;
    this.iconBillingItem = iconBillingItem;
    this.itemBillingLayout = itemBillingLayout;
    this.labelHearts = labelHearts;
    this.textBonusHearts = textBonusHearts;
    this.textHearts = textHearts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached, and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so inflate returns the row's own root, which is what
    // bind expects. Attaching is done by hand below, and parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit. A null from ViewBindings.findChildViewById breaks out with
    // id still holding that view's id, and no later lookups run.
    missingId: {
      id = R.id.badgeBest;
      TextView badgeBest = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeBest == null) {
        break missingId;
      }

      id = R.id.badgeFirstX2;
      TextView badgeFirstX2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeFirstX2 == null) {
        break missingId;
      }

      id = R.id.badgeSale;
      TextView badgeSale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeSale == null) {
        break missingId;
      }

      id = R.id.buttonPurchaseHearts;
      TextView buttonPurchaseHearts = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchaseHearts == null) {
        break missingId;
      }

      id = R.id.clickOverlay;
      ImageView clickOverlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.iconBillingItem;
      ImageView iconBillingItem = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconBillingItem == null) {
        break missingId;
      }

      id = R.id.itemBillingLayout;
      ConstraintLayout itemBillingLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemBillingLayout == null) {
        break missingId;
      }

      id = R.id.labelHearts;
      TextView labelHearts = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelHearts == null) {
        break missingId;
      }

      id = R.id.textBonusHearts;
      TextView textBonusHearts = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBonusHearts == null) {
        break missingId;
      }

      id = R.id.textHearts;
      TextView textHearts = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textHearts == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the row root is not a ConstraintLayout.
      return new ItemBillingBinding((ConstraintLayout) rootView, badgeBest,
          badgeFirstX2, badgeSale, buttonPurchaseHearts, clickOverlay, iconBillingItem,
          itemBillingLayout, labelHearts, textBonusHearts, textHearts);
    }
    // For example, if the badgeSale lookup returns null, id equals R.id.badgeSale. The exception
    // text then ends with the full resource name of badgeSale, while buttonPurchaseHearts and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
