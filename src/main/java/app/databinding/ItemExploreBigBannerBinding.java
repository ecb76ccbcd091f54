/*
 * Gives direct access to the views of a big explore banner item built from
 * item_explore_big_banner: its image, chip list, texts and shadow. inflate creates the tree, and
 * bind finds the five children by id in a fixed order. bind returns a binding, or throws for the
 * first child missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemExploreBigBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bigBannerItemBg;

    @NonNull
    public final RecyclerView bigBannerItemChipsList;

    @NonNull
    public final AppCompatTextView bigBannerItemDesc;

    @NonNull
    public final View bigBannerItemShadow;

    @NonNull
    public final AppCompatTextView bigBannerItemTitle;

    public ItemExploreBigBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bigBannerItemBg,
            @NonNull RecyclerView bigBannerItemChipsList,
            @NonNull AppCompatTextView bigBannerItemDesc, @NonNull View bigBannerItemShadow,
            @NonNull AppCompatTextView bigBannerItemTitle) {
        this.rootView = rootView;
        this.bigBannerItemBg = bigBannerItemBg;
        this.bigBannerItemChipsList = bigBannerItemChipsList;
        this.bigBannerItemDesc = bigBannerItemDesc;
        this.bigBannerItemShadow = bigBannerItemShadow;
        this.bigBannerItemTitle = bigBannerItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreBigBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root afterwards when asked; parent
        // must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_explore_big_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreBigBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing
        int id;
        // `id` is updated before each lookup, so a break leaves it on the first missing view.
        // Example: if bigBannerItemDesc is missing, the image and chip list are found, the message
        // names R.id.bigBannerItemDesc, and the shadow and title are never looked up.
        missingId: {
            id = R.id.bigBannerItemBg;
            AppCompatImageView bigBannerItemBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bigBannerItemBg == null) {
                break missingId;
            }

            id = R.id.bigBannerItemChipsList;
            RecyclerView bigBannerItemChipsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bigBannerItemChipsList == null) {
                break missingId;
            }

            id = R.id.bigBannerItemDesc;
            AppCompatTextView bigBannerItemDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bigBannerItemDesc == null) {
                break missingId;
            }

            id = R.id.bigBannerItemShadow;
            // The shadow is kept as a plain View with no cast, so a view of any type carrying that
            // id is accepted.
            View bigBannerItemShadow = ViewBindings.findChildViewById(rootView, id);
            if (bigBannerItemShadow == null) {
                break missingId;
            }

            id = R.id.bigBannerItemTitle;
            AppCompatTextView bigBannerItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bigBannerItemTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemExploreBigBannerBinding((ConstraintLayout) rootView, bigBannerItemBg,
                    bigBannerItemChipsList, bigBannerItemDesc, bigBannerItemShadow,
                    bigBannerItemTitle);
        }
        // Resolves the numeric id to a resource name, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
