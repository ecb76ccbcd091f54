/*
 * Click handler for a post-detail row that also needs the view model: it fixes nine values at bind
 * time and on each click forwards them, with the clicked view, to
 * PostDetailAccessStateBinder.Companion.onCheckRowClick. Unlike PostAccessClickListener it carries
 * isOwner and a PostDetailViewModel, and places screeningInfo after item.
 */
package to.valreza.android.ui.feed;

import android.view.View;

import to.valreza.android.model.Post;
import to.valreza.android.model.PostAccessTier;
import to.valreza.android.model.PostDetailItem;
import to.valreza.android.model.ScreeningInfo;

public final class PostDetailViewModelClickListener implements View.OnClickListener {

    public final boolean initializing;
    public final Post post;
    public final PostAccessTier accessTier;
    /**
     * Kept separate from initializing; both flags pass through unchanged, and onCheckRowClick decides
     * what they mean together.
     */
    public final boolean isOwner;
    public final PostMediaActionListener callback;
    public final PostDetailPostViewHolder viewHolder;
    public final PostDetailViewModel viewModel;
    public final PostDetailItem item;
    public final ScreeningInfo screeningInfo;

    public PostDetailViewModelClickListener(boolean initializing,
                                           Post post,
                                           PostAccessTier accessTier,
                                           boolean isOwner,
                                           PostMediaActionListener callback,
                                           PostDetailPostViewHolder viewHolder,
                                           PostDetailViewModel viewModel,
                                           PostDetailItem item,
                                           ScreeningInfo screeningInfo) {
        this.initializing = initializing;
        this.post = post;
        this.accessTier = accessTier;
        this.isOwner = isOwner;
        this.callback = callback;
        this.viewHolder = viewHolder;
        this.viewModel = viewModel;
        this.item = item;
        this.screeningInfo = screeningInfo;
    }

    @Override
    public final void onClick(View v) {
        // Order matters because the handler takes positional parameters: initializing, post,
        // accessTier, isOwner, callback, viewHolder, viewModel, item, screeningInfo, then the
        // view.
        PostDetailAccessStateBinder.Companion.onCheckRowClick(
                initializing, post, accessTier, isOwner, callback, viewHolder, viewModel, item, screeningInfo, v);
    }
}
