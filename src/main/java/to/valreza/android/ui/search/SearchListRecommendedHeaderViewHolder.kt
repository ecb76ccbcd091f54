/*
 * Holds the recommended-profiles header row. It binds no data and only carries a log tag, with the
 * inflated header as its root view.
 */
package to.valreza.android.ui.search

import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchHeaderBinding

class SearchListRecommendedHeaderViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SearchListRecommendedHeaderAdapter,
    binding: SearchHeaderBinding
) : SearchListViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        const val TAG = "SearchListRcmdHeaderVH"
    }
}
