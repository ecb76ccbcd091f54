/*
 * Gives typed access to the chat button, the name and username texts, and the profile image of one
 * row in the item_follower_list layout. A caller inflates the row with one of the inflate
 * overloads or passes an already inflated row to bind; either path ends in bind, which fetches
 * each child by id in declaration order. The returned object only holds references and sets no
 * text or click handling itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemFollowerListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button followerListItemChatButton;

    @NonNull
    public final TextView followerListItemName;

    @NonNull
    public final ImageView followerListItemProfileImage;

    @NonNull
    public final TextView followerListItemUsername;

    public ItemFollowerListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button followerListItemChatButton,
            @NonNull TextView followerListItemName,
            @NonNull ImageView followerListItemProfileImage,
            @NonNull TextView followerListItemUsername) {
        this.rootView = rootView;
        this.followerListItemChatButton = followerListItemChatButton;
        this.followerListItemName = followerListItemName;
        this.followerListItemProfileImage = followerListItemProfileImage;
        this.followerListItemUsername = followerListItemUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the row is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFollowerListBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the result is the row itself; when attachToParent is
        // true the row is attached by addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_follower_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFollowerListBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // id is assigned before each lookup, so when a lookup yields null the break leaves id set
        // to that view's resource id; for example, a missing username text makes the message end
        // with followerListItemUsername.
        missingId: {
            id = R.id.followerListItemChatButton;
            Button followerListItemChatButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followerListItemChatButton == null) {
                break missingId;
            }

            id = R.id.followerListItemName;
            TextView followerListItemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followerListItemName == null) {
                break missingId;
            }

            id = R.id.followerListItemProfileImage;
            ImageView followerListItemProfileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followerListItemProfileImage == null) {
                break missingId;
            }

            id = R.id.followerListItemUsername;
            TextView followerListItemUsername = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followerListItemUsername == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemFollowerListBinding((ConstraintLayout) rootView,
                    followerListItemChatButton, followerListItemName, followerListItemProfileImage,
                    followerListItemUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
