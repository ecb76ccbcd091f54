/*
 * Click handler that captures one post-detail row's state at bind time and, on each click, hands
 * all of it plus the clicked view to PostDetailAccessStateBinder.Companion.onAccessRowClick. All
 * fields are final, so rebinding the holder later does not change what an already attached
 * listener forwards.
 */
package to.valreza.android.ui.feed;

import android.view.View;

import to.valreza.android.model.Post;
import to.valreza.android.model.PostAccessTier;
import to.valreza.android.model.PostDetailItem;
import to.valreza.android.model.ScreeningInfo;

public final class PostAccessClickListener implements View.OnClickListener {

    public final boolean initializing;
    public final Post post;
    public final PostAccessTier accessTier;
    public final ScreeningInfo screeningInfo;
    public final PostMediaActionListener callback;
    public final PostDetailPostViewHolder viewHolder;
    public final PostDetailItem item;

    public PostAccessClickListener(boolean initializing,
                                   Post post,
                                   PostAccessTier accessTier,
                                   ScreeningInfo screeningInfo,
                                   PostMediaActionListener callback,
                                   PostDetailPostViewHolder viewHolder,
                                   PostDetailItem item) {
        this.initializing = initializing;
        this.post = post;
        this.accessTier = accessTier;
        this.screeningInfo = screeningInfo;
        this.callback = callback;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Arguments go in constructor order with the view last; the static handler holds the
        // decision logic, so this class only carries values.
        PostDetailAccessStateBinder.Companion.onAccessRowClick(
                initializing, post, accessTier, screeningInfo, callback, viewHolder, item, v);
    }
}
