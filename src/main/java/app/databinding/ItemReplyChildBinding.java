/*
 * Binds the item_reply_child layout, a reply row. It holds the reply text and its translated copy,
 * a translate and show-original toggle, a translating status text, a created-at time, a profile
 * image, and reply, edit and delete buttons. inflate builds the layout detached, adds it to the
 * parent only on request, and calls bind. bind looks up twelve children by id in declaration order
 * and builds the binding only when every one is found. The first null result stops the search and
 * becomes a NullPointerException naming that id. The root is cast to ConstraintLayout rather than
 * looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import to.valreza.android.ui.common.UrlFilterTextView;

public final class ItemReplyChildBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a UrlFilterTextView, not a plain TextView, so the casts in bind require the layout
     * to declare this class for both content views.
     */
    @NonNull
    public final UrlFilterTextView content;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final UrlFilterTextView contentTranslated;

    @NonNull
    public final TextView createdAt;

    @NonNull
    public final LinearLayout deleteButton;

    @NonNull
    public final LinearLayout editButton;

    @NonNull
    public final ImageView profileImage;

    /**
     * The reply, edit and delete controls are typed as LinearLayout, so the layout must use a
     * LinearLayout or a subclass under each id, or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout replyButton;

    @NonNull
    public final TextView showOriginalTextButton;

    @NonNull
    public final TextView translateButton;

    @NonNull
    public final TextView translatingStatus;

    @NonNull
    public final LinearLayoutCompat translationLayout;

    public ItemReplyChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull UrlFilterTextView content, @NonNull LinearLayoutCompat contentLayout,
            @NonNull UrlFilterTextView contentTranslated, @NonNull TextView createdAt,
            @NonNull LinearLayout deleteButton, @NonNull LinearLayout editButton,
            @NonNull ImageView profileImage, @NonNull LinearLayout replyButton,
            @NonNull TextView showOriginalTextButton, @NonNull TextView translateButton,
            @NonNull TextView translatingStatus,
            @NonNull LinearLayoutCompat translationLayout) {
        this.rootView = rootView;
        this.content = content;
        this.contentLayout = contentLayout;
        this.contentTranslated = contentTranslated;
        this.createdAt = createdAt;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.profileImage = profileImage;
        this.replyButton = replyButton;
        this.showOriginalTextButton = showOriginalTextButton;
        this.translateButton = translateButton;
        this.translatingStatus = translatingStatus;
        this.translationLayout = translationLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplyChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplyChildBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach false means the inflater returns the reply root itself; attaching happens through
        // addView only when attachToParent is true.
        View root = inflater.inflate(to.valreza.android.R.layout.item_reply_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReplyChildBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so when the block is left early, id holds the id
        // that was not found.
        missingId: {
            id = R.id.content;
            // A view of a different class under this id makes the cast throw ClassCastException
            // before the null check runs.
            UrlFilterTextView content = (UrlFilterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.contentLayout;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.contentTranslated;
            UrlFilterTextView contentTranslated = (UrlFilterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentTranslated == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.createdAt;
            TextView createdAt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (createdAt == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.deleteButton;
            LinearLayout deleteButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.editButton;
            LinearLayout editButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.profileImage;
            ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.replyButton;
            LinearLayout replyButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }

            // The translation views (both toggles, the status text and the translation layout) are
            // all required, so a row layout without them cannot be bound.
            id = to.valreza.android.R.id.showOriginalTextButton;
            TextView showOriginalTextButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (showOriginalTextButton == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.translateButton;
            TextView translateButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (translateButton == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.translatingStatus;
            TextView translatingStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (translatingStatus == null) {
                break missingId;
            }

            id = to.valreza.android.R.id.translationLayout;
            LinearLayoutCompat translationLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (translationLayout == null) {
                break missingId;
            }

            // Several arguments share a type, and a swap would still compile. The argument order
            // must therefore match the constructor's parameter order exactly.
            return new ItemReplyChildBinding((ConstraintLayout) rootView, content, contentLayout, contentTranslated, createdAt, deleteButton, editButton, profileImage, replyButton, showOriginalTextButton, translateButton, translatingStatus, translationLayout);
        }
        // For example, if translatingStatus is absent, the message is Missing required view with
        // ID: followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
