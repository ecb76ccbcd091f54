/*
 * Abstract base for the owner and subscriber empty-state holders, adding no members beyond
 * PostListViewHolder.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner

@StabilityInferred(parameters = 0)
abstract class PostListEmptyStatusViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListEmptyStatusAdapter,
    itemView: View
) : PostListViewHolder(lifecycleOwner, adapter, itemView) {

}
