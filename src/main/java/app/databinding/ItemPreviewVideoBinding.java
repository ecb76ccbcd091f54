/*
 * Binds the video preview item: a ConstraintLayout root containing a wrapper layout, a VideoView
 * and a play button. inflate creates the view and passes it to bind. bind checks the play button,
 * the player and the wrapper in that order, then builds the holder or throws a
 * NullPointerException naming the first ID that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemPreviewVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton videoPlayButton;

    @NonNull
    public final VideoView videoPlayer;

    /**
     * This is a separate, nested ConstraintLayout found by R.id.videoPlayerWrapper, while root is
     * the inflated top view itself. The two must not be confused when changing visibility or
     * constraints.
     */
    @NonNull
    public final ConstraintLayout videoPlayerWrapper;

    public ItemPreviewVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton videoPlayButton, @NonNull VideoView videoPlayer,
            @NonNull ConstraintLayout videoPlayerWrapper) {
        this.root = rootView;
        this.videoPlayButton = videoPlayButton;
        this.videoPlayer = videoPlayer;
        this.videoPlayerWrapper = videoPlayerWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params. The later addView
        // does the attaching and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
        int missingId;
        ImageButton videoPlayButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.videoPlayButton);
        if (videoPlayButton == null) {
            missingId = R.id.videoPlayButton;
        } else {
            VideoView videoPlayer = (VideoView) ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
            if (videoPlayer == null) {
                missingId = R.id.videoPlayer;
            } else {
                ConstraintLayout videoPlayerWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.videoPlayerWrapper);
                if (videoPlayerWrapper == null) {
                    missingId = R.id.videoPlayerWrapper;
                } else {
                    // rootView is cast to ConstraintLayout, so if the layout's top view changes
                    // type, this fails with ClassCastException after all three children were
                    // found.
                    return new ItemPreviewVideoBinding((ConstraintLayout) rootView, videoPlayButton,
                            videoPlayer, videoPlayerWrapper);
                }
            }
        }
        // If videoPlayer alone is missing, missingId is R.id.videoPlayer, and the message ends
        // with its entry name as returned by getResourceName.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
