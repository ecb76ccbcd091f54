/*
 * Wraps an inflated store product info model layout. inflate builds the view tree, and bind looks
 * up the model ID text, model name text and profile image beneath the root, throwing if any is
 * absent. The result keeps direct references to those views so callers avoid repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemStoreProductInfoModelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView modelId;
    @NonNull
    public final TextView modelName;
    @NonNull
    public final ImageView modelProfileImage;
    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the root view for
     * both.
     */
    @NonNull
    public final ConstraintLayout root;

    public ItemStoreProductInfoModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView modelId, @NonNull TextView modelName, @NonNull ImageView modelProfileImage, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelProfileImage = modelProfileImage;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStoreProductInfoModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreProductInfoModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the parent supplies layout params, then attaches
        // by hand. If attachToParent is true and the parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_store_product_info_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemStoreProductInfoModelBinding bind(@NonNull View rootView) {
        int id;
        TextView modelId_;
        // Children are checked in the order modelId, modelName, modelProfileImage, and the first
        // missing one decides which ID goes into the error.
        if ((modelId_ = (TextView) ViewBindings.findChildViewById(rootView, R.id.modelId)) != null) {
            TextView modelName;
            if ((modelName = (TextView) ViewBindings.findChildViewById(rootView, R.id.modelName)) != null) {
                ImageView modelProfileImage;
                if ((modelProfileImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.modelProfileImage)) != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new ItemStoreProductInfoModelBinding(root, modelId_, modelName, modelProfileImage, root);
                } else {
                    id = R.id.modelProfileImage;
                }
            } else {
                id = R.id.modelName;
            }
        } else {
            id = R.id.modelId;
        }

        // Resolves the missing ID's resource name for the message, then throws a
        // NullPointerException instead of returning a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
