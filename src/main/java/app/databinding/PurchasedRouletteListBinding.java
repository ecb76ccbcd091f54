/*
 * Ties the item_purchased_roulette_list layout, a LinearLayoutCompat root with three text views,
 * to typed fields. inflate builds the tree detached and hands it to bind. bind fetches each text
 * view in a fixed order and stops at the first missing one, throwing NullPointerException with
 * that view's resource name. The holder is immutable, and getRoot returns the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class PurchasedRouletteListBinding implements ViewBinding {
@NonNull
public final LinearLayoutCompat rootView;

@NonNull
public final AppCompatTextView description;

@NonNull
public final AppCompatTextView rewardTitle;

/**
 * Filled from the view with ID ts, not from an ID named timestamp, so the layout must keep that
 * ID.
 */
@NonNull
public final AppCompatTextView timestamp;

public PurchasedRouletteListBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final AppCompatTextView description, @NonNull final AppCompatTextView rewardTitle, @NonNull final AppCompatTextView timestamp) {
    this.rootView = rootView;
    this.description = description;
    this.rewardTitle = rewardTitle;
    this.timestamp = timestamp;
}

@NonNull
public static PurchasedRouletteListBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID whose view was
    // null.
    missingId: {
        id = R.id.description;
        final AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            break missingId;
        }

        id = R.id.rewardTitle;
        final AppCompatTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
        if (rewardTitle == null) {
            break missingId;
        }

        id = R.id.ts;
        final AppCompatTextView ts = ViewBindings.findChildViewById(rootView, id);
        if (ts == null) {
            break missingId;
        }

        // Casting rootView requires the layout root to be a LinearLayoutCompat; any other root
        // type throws ClassCastException here.
        return new PurchasedRouletteListBinding((LinearLayoutCompat) rootView, description, rewardTitle, ts);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static PurchasedRouletteListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static PurchasedRouletteListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_purchased_roulette_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
@NonNull
public LinearLayoutCompat getRoot() {
    return rootView;
}
}
