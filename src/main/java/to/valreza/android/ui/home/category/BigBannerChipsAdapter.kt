/*
 * Adapter showing chip strings, one per row, each bound as text to its view holder; submitList
 * replaces the whole list and redraws every row.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ExploreBigBannerChipBinding
import to.valreza.android.utils.LifecycleAdapter

class BigBannerChipsAdapter(
    private val lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<ExploreCategoryBigBannerChipsListViewHolder>() {

    /**
     * Read by position on every bind, so a change made here without a notify call leaves rows
     * stale.
     */
    var chips: List<String> = emptyList()

    override fun getItemCount() = chips.size

    override fun bindItem(holder: ExploreCategoryBigBannerChipsListViewHolder, position: Int) {
        holder.bindText(chips[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryBigBannerChipsListViewHolder {
        val binding = ExploreBigBannerChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExploreCategoryBigBannerChipsListViewHolder(lifecycleOwner, this, binding)
    }

    fun submitList(list: List<String>) {
        chips = list
        notifyDataSetChanged()
    }

}
