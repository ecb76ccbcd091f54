/*
 * Typed holder for item_chat_item_single_media: a ConstraintLayout root with the media image, a
 * dimmed background, a locked icon and text, a status label, and an upload group with an icon and
 * progress text. The one-argument inflate defers to the three-argument one, which inflates
 * detached, optionally attaches and then calls bind. bind checks eight ids in sequence and stops
 * at the first null result, throwing NullPointerException with that resource name. Otherwise it
 * passes all the views, plus the cast root, to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemChatItemSingleMediaBinding implements ViewBinding {
    /**
     * Returned by getRoot; a root view that is not a ConstraintLayout makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView dimmedBg;

    @NonNull
    public final ImageView iconLocked;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final TextView textLocked;

    @NonNull
    public final AppCompatImageView uploadIcon;

    /**
     * uploadInfoGroup is itself a ConstraintLayout, so bind casts its lookup result to that type
     * rather than keeping a plain View.
     */
    @NonNull
    public final ConstraintLayout uploadInfoGroup;

    @NonNull
    public final AppCompatTextView uploadProgressText;

    public ItemChatItemSingleMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dimmedBg, @NonNull ImageView iconLocked, @NonNull ImageView image,
            @NonNull AppCompatTextView statusLabel, @NonNull TextView textLocked,
            @NonNull AppCompatImageView uploadIcon, @NonNull ConstraintLayout uploadInfoGroup,
            @NonNull AppCompatTextView uploadProgressText) {
        this.rootView = rootView;
        this.dimmedBg = dimmedBg;
        this.iconLocked = iconLocked;
        this.image = image;
        this.statusLabel = statusLabel;
        this.textLocked = textLocked;
        this.uploadIcon = uploadIcon;
        this.uploadInfoGroup = uploadInfoGroup;
        this.uploadProgressText = uploadProgressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatItemSingleMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatItemSingleMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own top view; parent, if
        // given, only supplies layout parameters here.
        View root = inflater.inflate(R.layout.item_chat_item_single_media, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatItemSingleMediaBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single error exit: any break skips construction and lands on
        // the throw with id still set.
        missingId: {
            id = R.id.dimmedBg;
            ImageView dimmedBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dimmedBg == null) {
                break missingId;
            }

            id = R.id.iconLocked;
            ImageView iconLocked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconLocked == null) {
                break missingId;
            }

            // This id is read from com.appsflyer.R rather than the app's R class; the lookup still
            // runs against rootView like the others.
            id = com.appsflyer.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            AppCompatTextView statusLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.textLocked;
            TextView textLocked = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLocked == null) {
                break missingId;
            }

            id = R.id.uploadIcon;
            AppCompatImageView uploadIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (uploadIcon == null) {
                break missingId;
            }

            id = R.id.uploadInfoGroup;
            ConstraintLayout uploadInfoGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (uploadInfoGroup == null) {
                break missingId;
            }

            id = R.id.uploadProgressText;
            AppCompatTextView uploadProgressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadProgressText == null) {
                break missingId;
            }

            return new ItemChatItemSingleMediaBinding((ConstraintLayout) rootView, dimmedBg,
                    iconLocked, image, statusLabel, textLocked, uploadIcon, uploadInfoGroup,
                    uploadProgressText);
        }
        // If image is the missing view, for example, the message holds the resource name that
        // getResourceName returns for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
