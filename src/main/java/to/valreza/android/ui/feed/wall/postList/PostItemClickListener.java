/*
 * Keeps the state of one post row from the moment it is bound. On a click, it passes every kept
 * value plus the clicked view to the static PostPagedListViewHolder$bind$1$4.onLikeButtonClick.
 * This class has no logic of its own.
 */
package to.valreza.android.ui.feed.wall.postList;

import android.view.View;

import to.valreza.android.model.Post;
import to.valreza.android.model.PostAccessTier;
import to.valreza.android.model.PostListItem;
import to.valreza.android.model.ScreeningInfo;
import to.valreza.android.ui.feed.PostListViewModel;

public final class PostItemClickListener implements View.OnClickListener {
    /**
     * All fields are fixed at construction, so a click uses the values the row had when this
     * listener was built. A holder rebound to another post needs a new listener.
     */
    public final boolean hasAccess;
    public final PostAccessTier accessTier;
    public final boolean isOwner;
    public final PostListHandler handler;
    public final Post post;
    public final PostPagedListViewHolder holder;
    public final PostListViewModel viewModel;
    public final PostListItem listItem;
    public final boolean isDetail;
    public final int position;
    public final ScreeningInfo screeningInfo;

    public PostItemClickListener(boolean hasAccess, PostAccessTier accessTier, boolean isOwner, PostListHandler handler, Post post, PostPagedListViewHolder holder, PostListViewModel viewModel, PostListItem listItem, boolean isDetail, int position, ScreeningInfo screeningInfo) {
        this.hasAccess = hasAccess;
        this.accessTier = accessTier;
        this.isOwner = isOwner;
        this.handler = handler;
        this.post = post;
        this.holder = holder;
        this.viewModel = viewModel;
        this.listItem = listItem;
        this.isDetail = isDetail;
        this.position = position;
        this.screeningInfo = screeningInfo;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match the static method's parameters exactly. The three booleans
        // hasAccess, isOwner and isDetail are not next to each other, and swapping any two would
        // still compile.
        PostPagedListViewHolder$bind$1$4.onLikeButtonClick(this.hasAccess, this.accessTier, this.isOwner, this.handler, this.post, this.holder, this.viewModel, this.listItem, this.isDetail, this.position, this.screeningInfo, view);
    }
}
