/*
 * Binds the expired-subscription reminder item: a ConstraintLayout root holding a close button, a
 * description text and a button leading to a post list. inflate creates the view and hands it to
 * bind. bind fetches the three children in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemFeedListSubscriptionReminderExpiredBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button goToPostListButton;

    public ItemFeedListSubscriptionReminderExpiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeButton, @NonNull TextView description,
            @NonNull Button goToPostListButton) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.description = description;
        this.goToPostListButton = goToPostListButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFeedListSubscriptionReminderExpiredBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedListSubscriptionReminderExpiredBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView gives the root the parent's layout params whether
        // or not it is attached. If attachToParent is true, parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.item_feed_list_subscription_reminder_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedListSubscriptionReminderExpiredBinding bind(@NonNull View rootView) {
        int missingId;
        // Checks run closeButton, then desc, then goToPostListButton. The first null stops the
        // chain, so if closeButton and desc were both absent, only closeButton is named in the
        // exception.
        Button closeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.closeButton);
        if (closeButton == null) {
            missingId = R.id.closeButton;
        } else {
            // The description field is filled from R.id.desc, not from an ID called description.
            // When looking for this view in the layout, search for desc.
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
            if (description == null) {
                missingId = R.id.desc;
            } else {
                Button goToPostListButton = (Button) ViewBindings.findChildViewById(rootView, R.id.goToPostListButton);
                if (goToPostListButton == null) {
                    missingId = R.id.goToPostListButton;
                } else {
                    // rootView is cast to ConstraintLayout, so a layout whose top view is another
                    // class throws ClassCastException here, even after all three children were
                    // found.
                    return new ItemFeedListSubscriptionReminderExpiredBinding((ConstraintLayout) rootView,
                            closeButton, description, goToPostListButton);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
