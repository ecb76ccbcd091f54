/*
 * Wraps one inflated emoticon selector item, holding its ConstraintLayout root and the single
 * image view inside it. Both inflate overloads end in bind, which looks up the image by ID, checks
 * it for null and builds the holder, or throws naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemEmoticonSelectorBinding implements ViewBinding {
    /**
     * Root view.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Image of the emoticon item.
     */
    @NonNull
    public final AppCompatImageView emoticonImage;

    /**
     * Stores the views exactly as given and does no lookup or check, so only instances built by
     * bind are known to have both views present.
     */
    public ItemEmoticonSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView emoticonImage) {
        this.root = rootView;
        this.emoticonImage = emoticonImage;
    }

    /**
     * Gets the root view.
     *
     * @return rootView
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEmoticonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmoticonSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // params without adding the view. Adding happens only when attachToParent is true, and
        // then a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_emoticon_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmoticonSelectorBinding bind(@NonNull View rootView) {
        int missingId;
        AppCompatImageView emoticonImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.emoticonImage);
        if (emoticonImage == null) {
            missingId = R.id.emoticonImage;
        } else {
            return new ItemEmoticonSelectorBinding((ConstraintLayout) rootView, emoticonImage);
        }
        // getResourceName returns the package:type/entry form, so the message ends in
        // id/emoticonImage.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
