/*
 * Holds direct references to the nine views of one half-screen billing item and builds them from
 * the item layout. inflate creates the view tree and passes it to bind, which looks up each child
 * by id in a fixed order and either returns a filled binding or throws. getRoot returns the root
 * ConstraintLayout itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemBillingForHalfScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView badgeBest;

    @NonNull
    public final TextView badgeFirstX2;

    @NonNull
    public final TextView badgeSale;

    @NonNull
    public final TextView bonusHeartsText;

    @NonNull
    public final ImageView clickOverlay;

    @NonNull
    public final ImageView heartsIcon;

    @NonNull
    public final TextView heartsText;

    @NonNull
    public final ConstraintLayout itemBillingLayout;

    @NonNull
    public final TextView purchaseButton;

    /**
     * Stores every view as given; bind calls this only after all nine lookups return non-null.
     */
    public ItemBillingForHalfScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView badgeBest, @NonNull TextView badgeFirstX2,
            @NonNull TextView badgeSale, @NonNull TextView bonusHeartsText,
            @NonNull ImageView clickOverlay, @NonNull ImageView heartsIcon,
            @NonNull TextView heartsText, @NonNull ConstraintLayout itemBillingLayout,
            @NonNull TextView purchaseButton) {
        this.rootView = rootView;
        this.badgeBest = badgeBest;
        this.badgeFirstX2 = badgeFirstX2;
        this.badgeSale = badgeSale;
        this.bonusHeartsText = bonusHeartsText;
        this.clickOverlay = clickOverlay;
        this.heartsIcon = heartsIcon;
        this.heartsText = heartsText;
        this.itemBillingLayout = itemBillingLayout;
        this.purchaseButton = purchaseButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillingForHalfScreenBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillingForHalfScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root separately afterwards; when
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_billing_for_half_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillingForHalfScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing
        int id;
        // `id` is set before each lookup, so after a break it holds the id of the first view not
        // found, and the views after it are never looked up. Example: if badgeSale is absent, the
        // two badges before it pass, id is R.id.badgeSale, and the error names that resource.
        missingId: {
            id = R.id.badgeBest;
            TextView badgeBest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeBest == null) {
                break missingId;
            }

            id = R.id.badgeFirstX2;
            TextView badgeFirstX2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeFirstX2 == null) {
                break missingId;
            }

            id = R.id.badgeSale;
            TextView badgeSale = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeSale == null) {
                break missingId;
            }

            id = R.id.bonusHeartsText;
            TextView bonusHeartsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusHeartsText == null) {
                break missingId;
            }

            id = R.id.clickOverlay;
            ImageView clickOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clickOverlay == null) {
                break missingId;
            }

            id = R.id.heartsIcon;
            ImageView heartsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (heartsIcon == null) {
                break missingId;
            }

            id = R.id.heartsText;
            TextView heartsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heartsText == null) {
                break missingId;
            }

            id = R.id.itemBillingLayout;
            ConstraintLayout itemBillingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemBillingLayout == null) {
                break missingId;
            }

            id = R.id.purchaseButton;
            TextView purchaseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other type fails here with
            // ClassCastException.
            return new ItemBillingForHalfScreenBinding((ConstraintLayout) rootView, badgeBest,
                    badgeFirstX2, badgeSale, bonusHeartsText, clickOverlay, heartsIcon, heartsText,
                    itemBillingLayout, purchaseButton);
        }
        // Turns the numeric id into its resource name for the message; the NullPointerException
        // reports only the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
