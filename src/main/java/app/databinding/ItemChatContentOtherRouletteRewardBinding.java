/*
 * Holds references to the views of the roulette reward chat item and builds them from
 * item_chat_content_other_roulette_reward. inflate creates the tree and hands the root to bind.
 * bind looks up seven children by id in a fixed order, and the first one not found stops the bind
 * with an exception that names it. The root is a LinearLayout, which getRoot returns.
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

public final class ItemChatContentOtherRouletteRewardBinding implements ViewBinding {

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

    /**
     * Stores the views unchanged; bind calls this only once all seven lookups have succeeded.
     */
    public ItemChatContentOtherRouletteRewardBinding(@NonNull LinearLayout rootView,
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
    public static ItemChatContentOtherRouletteRewardBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatContentOtherRouletteRewardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false; when attachToParent is true the root is added
        // afterwards, so parent must be non-null then.
        View root = inflater.inflate(R.layout.item_chat_content_other_roulette_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatContentOtherRouletteRewardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing
        int id;
        // `id` always holds the id being looked up, so a break leaves it on the first missing
        // view. The Barrier and Guideline are required just like the visible views, so removing
        // either from the layout makes bind throw. Example: with guideline absent, chatBubble and
        // chatBubbleBarrier are found, the break fires with id equal to R.id.guideline, and
        // productImage and the views after it are never looked up.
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemChatContentOtherRouletteRewardBinding((LinearLayout) rootView, chatBubble,
                    chatBubbleBarrier, guideline, productImage, productImageLayout, rewardTitle,
                    rouletteName);
        }
        // Resolves the numeric id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
