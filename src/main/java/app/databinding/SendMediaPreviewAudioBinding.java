/*
 * Gives typed access to the item_send_media_preview_audio layout: a ConstraintLayout holding two
 * MaterialButton views, a nested loading ConstraintLayout and a thumbnail image. Calls run from
 * inflate to bind. The tree is inflated detached and added to parent only when asked. Each child
 * is then looked up in declared order, and the first absent one is named by its resource name in a
 * NullPointerException. All fields are final and fixed once the constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class SendMediaPreviewAudioBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final MaterialButton audioPreviewDuration;

/**
 * A ConstraintLayout nested inside the root; bind finds it by ID like the other children rather
 * than taking it from rootView.
 */
@NonNull
public final ConstraintLayout audioPreviewLoadingLayout;

@NonNull
public final AppCompatImageView audioPreviewThumbnail;

@NonNull
public final MaterialButton audioPreviewToggleButton;

public SendMediaPreviewAudioBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton audioPreviewDuration, @NonNull final ConstraintLayout audioPreviewLoadingLayout, @NonNull final AppCompatImageView audioPreviewThumbnail, @NonNull final MaterialButton audioPreviewToggleButton) {
    this.rootView = rootView;
    this.audioPreviewDuration = audioPreviewDuration;
    this.audioPreviewLoadingLayout = audioPreviewLoadingLayout;
    this.audioPreviewThumbnail = audioPreviewThumbnail;
    this.audioPreviewToggleButton = audioPreviewToggleButton;
}

@NonNull
public static SendMediaPreviewAudioBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order duration, loading layout, thumbnail, toggle; if several views are
    // missing, only the first in this order is named.
    missingId: {
        id = R.id.audioPreviewDuration;
        final MaterialButton audioPreviewDuration = ViewBindings.findChildViewById(rootView, id);
        if (audioPreviewDuration == null) {
            break missingId;
        }

        id = R.id.audioPreviewLoadingLayout;
        final ConstraintLayout audioPreviewLoadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (audioPreviewLoadingLayout == null) {
            break missingId;
        }

        id = R.id.audioPreviewThumbnail;
        final AppCompatImageView audioPreviewThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (audioPreviewThumbnail == null) {
            break missingId;
        }

        id = R.id.audioPreviewToggleButton;
        final MaterialButton audioPreviewToggleButton = ViewBindings.findChildViewById(rootView, id);
        if (audioPreviewToggleButton == null) {
            break missingId;
        }

        // Reached only when all four lookups succeed; rootView is cast, so a root that is not a
        // ConstraintLayout fails with ClassCastException.
        return new SendMediaPreviewAudioBinding((ConstraintLayout) rootView, audioPreviewDuration, audioPreviewLoadingLayout, audioPreviewThumbnail, audioPreviewToggleButton);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static SendMediaPreviewAudioBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
}

@NonNull
public static SendMediaPreviewAudioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_send_media_preview_audio, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
