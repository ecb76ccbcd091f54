/*
 * Wraps the views of the item_chat_content_other_video layout in one object of final references.
 * Both inflate overloads inflate the layout detached, optionally add it to a parent, and hand the
 * root to bind. bind can also be called directly on a view that was inflated elsewhere. bind looks
 * up every required child by resource id in a fixed order, then either builds the holder or throws
 * for the first one that is missing, so a constructed instance never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import to.valreza.android.R;

public final class ItemChatContentOtherVideoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatBubble;

    @NonNull
    public final Barrier chatBubbleBarrier;

    @NonNull
    public final ConstraintLayout deletedItemLayout;

    @NonNull
    public final FrameLayout expiredItemWrapper;

    @NonNull
    public final Guideline guideline;

    public ItemChatContentOtherVideoBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout chatBubble,
            @NonNull Barrier chatBubbleBarrier,
            @NonNull ConstraintLayout deletedItemLayout,
            @NonNull FrameLayout expiredItemWrapper,
            @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.chatBubble = chatBubble;
        this.chatBubbleBarrier = chatBubbleBarrier;
        this.deletedItemLayout = deletedItemLayout;
        this.expiredItemWrapper = expiredItemWrapper;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatContentOtherVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is nothing to produce layout params for the layout's root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatContentOtherVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because inflating
        // attached would return the parent instead of the inflated view that bind needs; attaching
        // is done by the addView below.
        View root = inflater.inflate(R.layout.item_chat_content_other_video, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatContentOtherVideoBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Every step sets id before its lookup, so a break leaves id naming the view that was
        // missing; the code after the block runs only after a break, since success returns from
        // inside it.
        missingId: {
            id = R.id.chatBubble;
            FrameLayout chatBubble = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatBubble == null) {
                break missingId;
            }

            id = R.id.chatBubbleBarrier;
            Barrier chatBubbleBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatBubbleBarrier == null) {
                break missingId;
            }

            id = R.id.deletedItemLayout;
            ConstraintLayout deletedItemLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (deletedItemLayout == null) {
                break missingId;
            }

            id = R.id.expiredItemWrapper;
            FrameLayout expiredItemWrapper = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expiredItemWrapper == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            return new ItemChatContentOtherVideoBinding((LinearLayout) rootView, chatBubble,
                    chatBubbleBarrier, deletedItemLayout, expiredItemWrapper, guideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
