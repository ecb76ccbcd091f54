/*
 * Holds references to the views of an item_chat_content_other_purchase_pay_post row. These are a
 * chat bubble with its barrier and guideline, the text and price views, and a thumbnail image
 * inside two frame layouts. inflate builds the row from the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and returns an instance only when all eight are
 * found. Otherwise it throws an exception naming the first absent id. The LinearLayout passed to
 * bind is kept as rootView and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import to.valreza.android.R;

public final class ItemChatContentOtherPurchasePayPostBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout chatBubble;

    /**
     * Held like any other child, and required by bind just as strictly as the visible views.
     */
    @NonNull
    public final Barrier chatBubbleBarrier;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final FrameLayout linkTypePostThumbnailImage;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final FrameLayout thumbnailImageLayout;

    public ItemChatContentOtherPurchasePayPostBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout chatBubble,
                                                       @NonNull Barrier chatBubbleBarrier, @NonNull Guideline guideline,
                                                       @NonNull FrameLayout linkTypePostThumbnailImage, @NonNull AppCompatTextView priceText,
                                                       @NonNull AppCompatTextView text, @NonNull AppCompatImageView thumbnailImage,
                                                       @NonNull FrameLayout thumbnailImageLayout) {
        this.rootView = rootView;
        this.chatBubble = chatBubble;
        this.chatBubbleBarrier = chatBubbleBarrier;
        this.guideline = guideline;
        this.linkTypePostThumbnailImage = linkTypePostThumbnailImage;
        this.priceText = priceText;
        this.text = text;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailImageLayout = thumbnailImageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatContentOtherPurchasePayPostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatContentOtherPurchasePayPostBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so inflate returns the row root itself, which bind
        // needs. parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_chat_content_other_purchase_pay_post, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. A null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatContentOtherPurchasePayPostBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the id it tried, so the throw
        // below reports exactly that view.
        missingId: {
            id = R.id.chatBubble;
            ConstraintLayout chatBubble = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatBubble == null) {
                break missingId;
            }

            id = R.id.chatBubbleBarrier;
            Barrier chatBubbleBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatBubbleBarrier == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.linkTypePostThumbnailImage;
            FrameLayout linkTypePostThumbnailImage = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linkTypePostThumbnailImage == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.text;
            AppCompatTextView text = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            AppCompatImageView thumbnailImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.thumbnailImageLayout;
            FrameLayout thumbnailImageLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImageLayout == null) {
                break missingId;
            }

            // Only reached after all eight lookups returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemChatContentOtherPurchasePayPostBinding((LinearLayout) rootView, chatBubble,
                    chatBubbleBarrier, guideline, linkTypePostThumbnailImage, priceText, text,
                    thumbnailImage, thumbnailImageLayout);
        }
        // For example, a layout without priceText fails at that step and leaves id as
        // R.id.priceText. text, thumbnailImage and thumbnailImageLayout are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
