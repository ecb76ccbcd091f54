/*
 * Typed holder for the views of item_chat_content_my_roulette_reward: a LinearLayout root with a
 * chat bubble, a product image and two text views. inflate always inflates detached, optionally
 * adds the result to the parent and hands the root to bind. bind looks up seven child ids in a
 * fixed order and either builds the holder or throws NullPointerException naming the first id
 * whose lookup returned null. Fields are final and set once in the constructor, so a holder never
 * points at a different view tree.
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

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemChatContentMyRouletteRewardBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind casts the view it receives to LinearLayout, so a layout
     * with another root type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout chatBubble;

    @NonNull
    public final Barrier chatBubbleBarrier;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final FrameLayout productImageLayout;

    @NonNull
    public final AppCompatTextView rewardTitle;

    @NonNull
    public final AppCompatTextView rouletteName;

    public ItemChatContentMyRouletteRewardBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
            @NonNull Guideline guideline, @NonNull AppCompatImageView productImage,
            @NonNull FrameLayout productImageLayout, @NonNull AppCompatTextView rewardTitle,
            @NonNull AppCompatTextView rouletteName) {
        this.rootView = rootView;
        this.chatBubble = chatBubble;
        this.chatBubbleBarrier = chatBubbleBarrier;
        this.guideline = guideline;
        this.productImage = productImage;
        this.productImageLayout = productImageLayout;
        this.rewardTitle = rewardTitle;
        this.rouletteName = rouletteName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatContentMyRouletteRewardBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatContentMyRouletteRewardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is always false here, because inflate would otherwise return the parent
        // rather than the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_chat_content_my_roulette_reward, parent, false
        );
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatContentMyRouletteRewardBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before checking, so when a lookup yields null the break leaves id
        // holding that view's id for the message below.
        missingId: {
            id = R.id.chatBubble;
            ConstraintLayout chatBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatBubble == null) {
                break missingId;
            }

            id = R.id.chatBubbleBarrier;
            Barrier chatBubbleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (chatBubbleBarrier == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.productImage;
            AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productImageLayout;
            FrameLayout productImageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (productImageLayout == null) {
                break missingId;
            }

            id = R.id.rewardTitle;
            AppCompatTextView rewardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardTitle == null) {
                break missingId;
            }

            id = R.id.rouletteName;
            AppCompatTextView rouletteName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rouletteName == null) {
                break missingId;
            }

            // Reached only when all seven lookups are non-null.
            return new ItemChatContentMyRouletteRewardBinding((LinearLayout) rootView, chatBubble,
                    chatBubbleBarrier, guideline, productImage, productImageLayout, rewardTitle,
                    rouletteName);
        }
        // getResourceName gives the full package:type/entry name, so a missing rewardTitle reports
        // a name ending in id/rewardTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
