/*
 * Binds the item_write_post_upload_list_image layout: a thumbnail AppCompatImageView and a delete
 * MaterialButton under a ConstraintLayout root. inflate inflates detached, attaches by addView
 * only on request, and passes the root to bind. bind requires both children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class ItemWritePostUploadListImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    public ItemWritePostUploadListImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton deleteButton, @NonNull AppCompatImageView thumbnailImage) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWritePostUploadListImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWritePostUploadListImageBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflate result the item root, so bind receives that view even
        // when it is then attached to the parent.
        View root = inflater.inflate(R.layout.item_write_post_upload_list_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWritePostUploadListImageBinding bind(@NonNull View rootView) {
        int id;
        // deleteButton is checked first, so a layout missing both views reports deleteButton.
        missingId: {
            id = R.id.deleteButton;
            MaterialButton deleteButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            AppCompatImageView thumbnailImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            return new ItemWritePostUploadListImageBinding((ConstraintLayout) rootView, deleteButton, thumbnailImage);
        }
        // id still holds the id of the failed lookup here, because the block is only left early
        // through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
