/*
 * Binds one row of a subscriber list, whose root is a LinearLayoutCompat rather than the
 * ConstraintLayout used by the neighbouring bindings. The row holds a profile block, a membership
 * plan title and price, and first-subscribed, recent-renewed and expired-on entries, each built
 * from a label, a value and a layout. It also holds a donation total with KRW and USD texts, and a
 * chat button. inflate creates the view and calls bind, which looks up all twenty-four children
 * one after another. bind returns a fully populated binding or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class ItemSubscriberListBinding implements ViewBinding {
    /**
     * root is the inflated top view itself and is not looked up by ID, so it never takes part in
     * the missing-ID check in bind.
     */
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final MaterialButton chatButton;

    @NonNull
    public final TextView expiredOn;

    @NonNull
    public final TextView expiredOnLabel;

    @NonNull
    public final ConstraintLayout expiredOnLayout;

    @NonNull
    public final TextView firstSubscribedOn;

    @NonNull
    public final TextView firstSubscribedOnLabel;

    @NonNull
    public final ConstraintLayout firstSubscribedOnLayout;

    @NonNull
    public final TextView membershipPlanPrice;

    @NonNull
    public final AppCompatImageView membershipPlanPriceHeartIcon;

    @NonNull
    public final TextView membershipPlanTitle;

    @NonNull
    public final TextView membershipPlanTitleLabel;

    /**
     * Filled from R.id.name, not from an ID called nameText, so a missing view is reported under
     * name.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final TextView recentRenewedLabel;

    @NonNull
    public final ConstraintLayout recentRenewedLayout;

    @NonNull
    public final TextView recentRenewedText;

    /**
     * totalDonationKrw and totalDonationUsd are separate views and both are required. bind fails
     * if either ID is absent from the layout.
     */
    @NonNull
    public final TextView totalDonationKrw;

    @NonNull
    public final TextView totalDonationLabel;

    @NonNull
    public final ConstraintLayout totalDonationLayout;

    @NonNull
    public final TextView totalDonationText;

    @NonNull
    public final LinearLayoutCompat totalDonationTextLayout;

    @NonNull
    public final TextView totalDonationUsd;

    /**
     * Filled from R.id.username, not from an ID called usernameText.
     */
    @NonNull
    public final TextView usernameText;

    /**
     * Parameters follow field order, which is alphabetical by view name rather than screen order.
     * With twenty-five views and mostly TextView among them, swapping two TextView arguments still
     * compiles and silently puts text in the wrong field.
     */
    public ItemSubscriberListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton chatButton, @NonNull TextView expiredOn,
            @NonNull TextView expiredOnLabel, @NonNull ConstraintLayout expiredOnLayout,
            @NonNull TextView firstSubscribedOn, @NonNull TextView firstSubscribedOnLabel,
            @NonNull ConstraintLayout firstSubscribedOnLayout,
            @NonNull TextView membershipPlanPrice,
            @NonNull AppCompatImageView membershipPlanPriceHeartIcon,
            @NonNull TextView membershipPlanTitle, @NonNull TextView membershipPlanTitleLabel,
            @NonNull TextView nameText, @NonNull AppCompatImageView profileImage,
            @NonNull ConstraintLayout profileLayout, @NonNull TextView recentRenewedLabel,
            @NonNull ConstraintLayout recentRenewedLayout,
            @NonNull TextView recentRenewedText, @NonNull TextView totalDonationKrw,
            @NonNull TextView totalDonationLabel, @NonNull ConstraintLayout totalDonationLayout,
            @NonNull TextView totalDonationText,
            @NonNull LinearLayoutCompat totalDonationTextLayout,
            @NonNull TextView totalDonationUsd, @NonNull TextView usernameText) {
        this.root = rootView;
        this.chatButton = chatButton;
        this.expiredOn = expiredOn;
        this.expiredOnLabel = expiredOnLabel;
        this.expiredOnLayout = expiredOnLayout;
        this.firstSubscribedOn = firstSubscribedOn;
        this.firstSubscribedOnLabel = firstSubscribedOnLabel;
        this.firstSubscribedOnLayout = firstSubscribedOnLayout;
        this.membershipPlanPrice = membershipPlanPrice;
        this.membershipPlanPriceHeartIcon = membershipPlanPriceHeartIcon;
        this.membershipPlanTitle = membershipPlanTitle;
        this.membershipPlanTitleLabel = membershipPlanTitleLabel;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.profileLayout = profileLayout;
        this.recentRenewedLabel = recentRenewedLabel;
        this.recentRenewedLayout = recentRenewedLayout;
        this.recentRenewedText = recentRenewedText;
        this.totalDonationKrw = totalDonationKrw;
        this.totalDonationLabel = totalDonationLabel;
        this.totalDonationLayout = totalDonationLayout;
        this.totalDonationText = totalDonationText;
        this.totalDonationTextLayout = totalDonationTextLayout;
        this.totalDonationUsd = totalDonationUsd;
        this.usernameText = usernameText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubscriberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, which list containers need, without attaching it. addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_subscriber_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriberListBinding bind(@NonNull View rootView) {
        int missingId;
        // The chain checks IDs in the same alphabetical order as the constructor, starting with
        // chatButton. Each null sets missingId and falls out through every enclosing else to the
        // shared throw at the end of the method.
        MaterialButton chatButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.chatButton);
        if (chatButton == null) {
            missingId = R.id.chatButton;
        } else {
            // If both expiredOn and expiredOnLabel were absent, only R.id.expiredOn is reported,
            // because the chain stops at the first null. Adding one missing view to the layout can
            // therefore reveal the next missing one on the following run.
            TextView expiredOn = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiredOn);
            if (expiredOn == null) {
                missingId = R.id.expiredOn;
            } else {
                TextView expiredOnLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiredOnLabel);
                if (expiredOnLabel == null) {
                    missingId = R.id.expiredOnLabel;
                } else {
                    // Each cast runs before its null check, so an ID found on a view of another
                    // class throws ClassCastException, not the missing-view exception. For
                    // example, this happens if expiredOnLayout were a LinearLayout.
                    ConstraintLayout expiredOnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.expiredOnLayout);
                    if (expiredOnLayout == null) {
                        missingId = R.id.expiredOnLayout;
                    } else {
                        // The first-subscribed entry needs three views (value, label and its
                        // layout), and all three are checked here in alphabetical order, not in
                        // the nesting order of the layout.
                        TextView firstSubscribedOn = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstSubscribedOn);
                        if (firstSubscribedOn == null) {
                            missingId = R.id.firstSubscribedOn;
                        } else {
                            TextView firstSubscribedOnLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.firstSubscribedOnLabel);
                            if (firstSubscribedOnLabel == null) {
                                missingId = R.id.firstSubscribedOnLabel;
                            } else {
                                ConstraintLayout firstSubscribedOnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.firstSubscribedOnLayout);
                                if (firstSubscribedOnLayout == null) {
                                    missingId = R.id.firstSubscribedOnLayout;
                                } else {
                                    // membershipPlanPrice and its heart icon are looked up
                                    // separately. The icon must be an AppCompatImageView for its
                                    // cast to pass.
                                    TextView membershipPlanPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.membershipPlanPrice);
                                    if (membershipPlanPrice == null) {
                                        missingId = R.id.membershipPlanPrice;
                                    } else {
                                        AppCompatImageView membershipPlanPriceHeartIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.membershipPlanPriceHeartIcon);
                                        if (membershipPlanPriceHeartIcon == null) {
                                            missingId = R.id.membershipPlanPriceHeartIcon;
                                        } else {
                                            // membershipPlanTitle and membershipPlanTitleLabel are
                                            // distinct required IDs. Merging them into one view in
                                            // the layout would make bind throw at the label check.
                                            TextView membershipPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.membershipPlanTitle);
                                            if (membershipPlanTitle == null) {
                                                missingId = R.id.membershipPlanTitle;
                                            } else {
                                                TextView membershipPlanTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.membershipPlanTitleLabel);
                                                if (membershipPlanTitleLabel == null) {
                                                    missingId = R.id.membershipPlanTitleLabel;
                                                } else {
                                                    // The ID differs from the field name, so the lookup
                                                    // and the error message both use R.id.name.
                                                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                                    if (nameText == null) {
                                                        missingId = R.id.name;
                                                    } else {
                                                        // profileImage and profileLayout are each looked up
                                                        // from rootView like every other view, and each must
                                                        // exist independently of the other.
                                                        AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.profileImage);
                                                        if (profileImage == null) {
                                                            missingId = R.id.profileImage;
                                                        } else {
                                                            ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.profileLayout);
                                                            if (profileLayout == null) {
                                                                missingId = R.id.profileLayout;
                                                            } else {
                                                                // The recent-renewed entry is checked as label, then
                                                                // layout, then text. Any null among them stops the
                                                                // chain before the donation views are looked at.
                                                                TextView recentRenewedLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.recentRenewedLabel);
                                                                if (recentRenewedLabel == null) {
                                                                    missingId = R.id.recentRenewedLabel;
                                                                } else {
                                                                    ConstraintLayout recentRenewedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recentRenewedLayout);
                                                                    if (recentRenewedLayout == null) {
                                                                        missingId = R.id.recentRenewedLayout;
                                                                    } else {
                                                                        TextView recentRenewedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.recentRenewedText);
                                                                        if (recentRenewedText == null) {
                                                                            missingId = R.id.recentRenewedText;
                                                                        } else {
                                                                            // The donation group takes six lookups in
                                                                            // alphabetical order: KRW, label, layout, text, text
                                                                            // layout and USD. totalDonationTextLayout is a
                                                                            // LinearLayoutCompat, the same class as the root,
                                                                            // but it is found by ID.
                                                                            TextView totalDonationKrw = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalDonationKrw);
                                                                            if (totalDonationKrw == null) {
                                                                                missingId = R.id.totalDonationKrw;
                                                                            } else {
                                                                                TextView totalDonationLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalDonationLabel);
                                                                                if (totalDonationLabel == null) {
                                                                                    missingId = R.id.totalDonationLabel;
                                                                                } else {
                                                                                    ConstraintLayout totalDonationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.totalDonationLayout);
                                                                                    if (totalDonationLayout == null) {
                                                                                        missingId = R.id.totalDonationLayout;
                                                                                    } else {
                                                                                        TextView totalDonationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalDonationText);
                                                                                        if (totalDonationText == null) {
                                                                                            missingId = R.id.totalDonationText;
                                                                                        } else {
                                                                                            LinearLayoutCompat totalDonationTextLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.totalDonationTextLayout);
                                                                                            if (totalDonationTextLayout == null) {
                                                                                                missingId = R.id.totalDonationTextLayout;
                                                                                            } else {
                                                                                                TextView totalDonationUsd = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalDonationUsd);
                                                                                                if (totalDonationUsd == null) {
                                                                                                    missingId = R.id.totalDonationUsd;
                                                                                                } else {
                                                                                                    // The last lookup, filled from R.id.username. Only
                                                                                                    // when it succeeds is every one of the twenty-four
                                                                                                    // children known to be non-null.
                                                                                                    TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.username);
                                                                                                    if (usernameText == null) {
                                                                                                        missingId = R.id.username;
                                                                                                    } else {
                                                                                                        // The found views go to the constructor in field
                                                                                                        // order. rootView is cast to LinearLayoutCompat, so
                                                                                                        // a layout whose top view becomes a ConstraintLayout
                                                                                                        // fails here with ClassCastException even though all
                                                                                                        // children were found.
                                                                                                        return new ItemSubscriberListBinding((LinearLayoutCompat) rootView, chatButton, expiredOn, expiredOnLabel, expiredOnLayout, firstSubscribedOn, firstSubscribedOnLabel, firstSubscribedOnLayout, membershipPlanPrice, membershipPlanPriceHeartIcon, membershipPlanTitle, membershipPlanTitleLabel, nameText, profileImage, profileLayout, recentRenewedLabel, recentRenewedLayout, recentRenewedText, totalDonationKrw, totalDonationLabel, totalDonationLayout, totalDonationText, totalDonationTextLayout, totalDonationUsd, usernameText);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the twenty-four null branches, and missingId always holds the one ID
        // whose lookup failed. getResourceName turns it into package:type/entry text, for example
        // ending in id/username when only that view is missing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throwing here means a layout that lacks a required view fails at bind time, not later at
        // the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
