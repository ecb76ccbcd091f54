/*
 * Inflates the chat profile layout straight into the given parent and binds its profile image.
 * inflate attaches the inflated views to the parent, then bind searches beneath that parent, which
 * also becomes this binding's root view. The result holds that root and the image, so callers
 * reach them without another lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class OtherChatItemProfileBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView profileImage;

    public OtherChatItemProfileBinding(@NonNull View rootView, @NonNull ImageView profileImage) {
        this.rootView = rootView;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OtherChatItemProfileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required because inflation attaches to it and the binding uses it as its
        // root, so null is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.merge_other_chat_item_profile, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static OtherChatItemProfileBinding bind(@NonNull View rootView) {
        ImageView profileImage;
        // If the profile image is missing, this throws a NullPointerException naming its resource
        // instead of returning a binding with a null field.
        if ((profileImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.profileImage)) == null) {
            String missingId = rootView.getResources().getResourceName(R.id.profileImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new OtherChatItemProfileBinding(rootView, profileImage);
        }
    }
}
