/*
 * Exposes the views of the merge_chat_item_audio layout, whose root is a merge tag, so its
 * children are inflated straight into an existing parent instead of under a root of their own.
 * inflate fills the given parent and then calls bind on that parent, which makes parent the
 * rootView. bind looks up fifteen child views for the player, loading, lock and purchase states in
 * declared order and throws on the first one missing. There is no overload without a parent,
 * because merged views need a container to land in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ChatItemAudioBinding implements ViewBinding {
/**
 * Typed as plain View rather than a layout class, because it is whatever parent received the
 * merged children; bind never casts it.
 */
@NonNull
public final View rootView;

@NonNull
public final AppCompatTextView audioDurationText;

@NonNull
public final ProgressBar audioLoading;

@NonNull
public final AppCompatTextView audioLoadingText;

@NonNull
public final ImageView audioLocked;

@NonNull
public final LinearLayoutCompat audioLockedHeart;

@NonNull
public final ImageView audioPlayButton;

@NonNull
public final ConstraintLayout audioPlayerGroup;

@NonNull
public final AppCompatTextView audioPositionText;

@NonNull
public final ProgressBar audioWave;

@NonNull
public final FrameLayout playIconGroup;

@NonNull
public final ConstraintLayout purchaseLayout;

@NonNull
public final LinearLayoutCompat purchaseLayoutTime;

@NonNull
public final TextView purchasePrice;

@NonNull
public final FrameLayout statusTextGroup;

@NonNull
public final AppCompatTextView textLeftPurchasePeriod;

/**
 * Views are passed in the same order as the field declarations; all must be non-null, which bind
 * checks before calling here.
 */
public ChatItemAudioBinding(@NonNull final View rootView, @NonNull final AppCompatTextView audioDurationText, @NonNull final ProgressBar audioLoading, @NonNull final AppCompatTextView audioLoadingText, @NonNull final ImageView audioLocked, @NonNull final LinearLayoutCompat audioLockedHeart, @NonNull final ImageView audioPlayButton, @NonNull final ConstraintLayout audioPlayerGroup, @NonNull final AppCompatTextView audioPositionText, @NonNull final ProgressBar audioWave, @NonNull final FrameLayout playIconGroup, @NonNull final ConstraintLayout purchaseLayout, @NonNull final LinearLayoutCompat purchaseLayoutTime, @NonNull final TextView purchasePrice, @NonNull final FrameLayout statusTextGroup, @NonNull final AppCompatTextView textLeftPurchasePeriod) {
    this.rootView = rootView;
    this.audioDurationText = audioDurationText;
    this.audioLoading = audioLoading;
    this.audioLoadingText = audioLoadingText;
    this.audioLocked = audioLocked;
    this.audioLockedHeart = audioLockedHeart;
    this.audioPlayButton = audioPlayButton;
    this.audioPlayerGroup = audioPlayerGroup;
    this.audioPositionText = audioPositionText;
    this.audioWave = audioWave;
    this.playIconGroup = playIconGroup;
    this.purchaseLayout = purchaseLayout;
    this.purchaseLayoutTime = purchaseLayoutTime;
    this.purchasePrice = purchasePrice;
    this.statusTextGroup = statusTextGroup;
    this.textLeftPurchasePeriod = textLeftPurchasePeriod;
}

@NonNull
public static ChatItemAudioBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Uses the same labelled-block scheme as the single-root bindings: id is updated before each
    // of the fifteen lookups, and a break skips the constructor, so the code below reads the last
    // id set. For example, if audioWave is absent, the first eight lookups succeed, id is set to
    // R.id.audioWave, and the message names that ID.
    missingId: {
        id = R.id.audioDurationText;
        // findChildViewById searches below rootView and skips rootView itself, so the children
        // must sit under the parent passed in, which inflate arranges by merging into it.
        final AppCompatTextView audioDurationText = ViewBindings.findChildViewById(rootView, id);
        if (audioDurationText == null) {
            break missingId;
        }

        id = R.id.audioLoading;
        final ProgressBar audioLoading = ViewBindings.findChildViewById(rootView, id);
        if (audioLoading == null) {
            break missingId;
        }

        id = R.id.audioLoadingText;
        final AppCompatTextView audioLoadingText = ViewBindings.findChildViewById(rootView, id);
        if (audioLoadingText == null) {
            break missingId;
        }

        id = R.id.audioLocked;
        final ImageView audioLocked = ViewBindings.findChildViewById(rootView, id);
        if (audioLocked == null) {
            break missingId;
        }

        id = R.id.audioLockedHeart;
        final LinearLayoutCompat audioLockedHeart = ViewBindings.findChildViewById(rootView, id);
        if (audioLockedHeart == null) {
            break missingId;
        }

        id = R.id.audioPlayButton;
        final ImageView audioPlayButton = ViewBindings.findChildViewById(rootView, id);
        if (audioPlayButton == null) {
            break missingId;
        }

        id = R.id.audioPlayerGroup;
        final ConstraintLayout audioPlayerGroup = ViewBindings.findChildViewById(rootView, id);
        if (audioPlayerGroup == null) {
            break missingId;
        }

        id = R.id.audioPositionText;
        final AppCompatTextView audioPositionText = ViewBindings.findChildViewById(rootView, id);
        if (audioPositionText == null) {
            break missingId;
        }

        id = R.id.audioWave;
        final ProgressBar audioWave = ViewBindings.findChildViewById(rootView, id);
        if (audioWave == null) {
            break missingId;
        }

        id = R.id.playIconGroup;
        final FrameLayout playIconGroup = ViewBindings.findChildViewById(rootView, id);
        if (playIconGroup == null) {
            break missingId;
        }

        id = R.id.purchaseLayout;
        final ConstraintLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
        if (purchaseLayout == null) {
            break missingId;
        }

        id = R.id.purchaseLayoutTime;
        final LinearLayoutCompat purchaseLayoutTime = ViewBindings.findChildViewById(rootView, id);
        if (purchaseLayoutTime == null) {
            break missingId;
        }

        id = R.id.purchasePrice;
        final TextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
        if (purchasePrice == null) {
            break missingId;
        }

        id = R.id.statusTextGroup;
        final FrameLayout statusTextGroup = ViewBindings.findChildViewById(rootView, id);
        if (statusTextGroup == null) {
            break missingId;
        }

        id = R.id.textLeftPurchasePeriod;
        final AppCompatTextView textLeftPurchasePeriod = ViewBindings.findChildViewById(rootView, id);
        if (textLeftPurchasePeriod == null) {
            break missingId;
        }

        // rootView is passed without a cast, so any View that contains all fifteen children can be
        // bound.
        return new ChatItemAudioBinding(rootView, audioDurationText, audioLoading, audioLoadingText, audioLocked, audioLockedHeart, audioPlayButton, audioPlayerGroup, audioPositionText, audioWave, playIconGroup, purchaseLayout, purchaseLayoutTime, purchasePrice, statusTextGroup, textLeftPurchasePeriod);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static ChatItemAudioBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    // parent is annotated NonNull, but this check still turns a null argument into a
    // NullPointerException with the message parent before the inflater is used.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge root requires; its return value
    // is ignored because the views now live in parent.
    inflater.inflate(R.layout.merge_chat_item_audio, parent);
    // bind receives parent, so parent becomes rootView and getRoot later returns it.
    return bind(parent);
}

@Override
@NonNull
public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind, not a view created from this
    // layout.
    return rootView;
}
}
