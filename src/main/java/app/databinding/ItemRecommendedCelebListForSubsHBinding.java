/*
 * Typed holder for item_recommended_celeb_list_for_subs_h: a ConstraintLayout card with a
 * ComposeView profile image, name and description text, and follow and unfollow MaterialButtons
 * inside a button layout. inflate builds the card detached, adds it to the parent when asked and
 * passes it to bind. bind resolves six ids in order and throws NullPointerException naming the
 * first one that comes back null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemRecommendedCelebListForSubsHBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView desc;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final TextView name;

    /**
     * profileImage is a ComposeView rather than an ImageView, so its composable content has to be
     * supplied by whoever uses the binding.
     */
    @NonNull
    public final ComposeView profileImage;

    /**
     * The follow and unfollow buttons are both always present in the holder; bind fails if either
     * id is absent.
     */
    @NonNull
    public final MaterialButton unfollowButton;

    public ItemRecommendedCelebListForSubsHBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull TextView desc,
            @NonNull MaterialButton followButton, @NonNull TextView name,
            @NonNull ComposeView profileImage, @NonNull MaterialButton unfollowButton) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.desc = desc;
        this.followButton = followButton;
        this.name = name;
        this.profileImage = profileImage;
        this.unfollowButton = unfollowButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendedCelebListForSubsHBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendedCelebListForSubsHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the card, not the parent.
        View root = inflater.inflate(R.layout.item_recommended_celeb_list_for_subs_h, parent,
                false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendedCelebListForSubsHBinding bind(@NonNull View rootView) {
        int id;
        // A break exits with id holding the last id tried; for example, it holds R.id.followButton
        // if buttonLayout and desc were found but followButton was not.
        missingId: {
            id = R.id.buttonLayout;
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.followButton;
            MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ComposeView profileImage = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.unfollowButton;
            MaterialButton unfollowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (unfollowButton == null) {
                break missingId;
            }

            // All six views were found; the root cast requires the layout's top view to be a
            // ConstraintLayout.
            return new ItemRecommendedCelebListForSubsHBinding((ConstraintLayout) rootView,
                    buttonLayout, desc, followButton, name, profileImage, unfollowButton);
        }
        // The resource name lets the message identify the view by its entry name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
