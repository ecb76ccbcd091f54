/*
 * Common base for explore bucket rows: it carries the lifecycle owner, adapter and item view into
 * `ListGroupViewHolder` and gives bucket adapters one `bind` entry point to call on any row type.
 */
package to.valreza.android.ui.home.category

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.model.Bucket
import to.valreza.android.utils.ListGroupViewHolder

@StabilityInferred(parameters = 0)
open class ExploreCategoryBucketViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: RecyclerView.Adapter<out ExploreCategoryBucketViewHolder>,
    itemView: View
): ListGroupViewHolder(lifecycleOwner, adapter, itemView) {

    /**
     * Does nothing by default. Row types that show bucket content override it.
     */
    open fun bind(bucket: Bucket, eventListener: ExploreCategoryShowMoreListener) {

    }
}
