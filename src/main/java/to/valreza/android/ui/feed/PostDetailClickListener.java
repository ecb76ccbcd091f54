/*
 * Captures one post's bind-time state and, on each click, passes it with the clicked view to
 * PostDetailAccessStateBinder.Companion.onClickItem. The references are final, so once the holder is
 * bound to a different post, a new listener is needed for clicks to refer to that post.
 */
package to.valreza.android.ui.feed;

import android.view.View;

import to.valreza.android.model.Post;
import to.valreza.android.model.PostAccessTier;
import to.valreza.android.model.PostDetailItem;

public final class PostDetailClickListener implements View.OnClickListener {
    public final boolean initializing;
    public final Post post;
    public final PostDetailPostViewHolder viewHolder;
    public final PostAccessTier accessTier;
    public final PostDetailItem item;

    public PostDetailClickListener(boolean initializing, Post post, PostDetailPostViewHolder postDetailPostViewHolder, PostAccessTier postAccessTier, PostDetailItem postDetailItem) {
        this.initializing = initializing;
        this.post = post;
        this.viewHolder = postDetailPostViewHolder;
        this.accessTier = postAccessTier;
        this.item = postDetailItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostDetailAccessStateBinder.Companion.onClickItem(this.initializing, this.post, this.viewHolder, this.accessTier, this.item, view);
    }
}
