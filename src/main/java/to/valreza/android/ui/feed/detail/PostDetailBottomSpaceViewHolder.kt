/*
 * Gives the bottom-space item layout to the post detail list by passing its root view to
 * PostDetailListViewHolder, adding no behavior of its own.
 */
package to.valreza.android.ui.feed.detail

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostDetailBottomSpaceBinding
import to.valreza.android.ui.feed.PostDetailListViewHolder

class PostDetailBottomSpaceViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostDetailBottomSpaceAdapter,
    binding: ItemPostDetailBottomSpaceBinding
) : PostDetailListViewHolder(lifecycleOwner = lifecycleOwner, adapter = adapter, itemView = binding.root)
