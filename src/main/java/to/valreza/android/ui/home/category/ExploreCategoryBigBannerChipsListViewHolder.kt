/*
 * Holds a single chip label inside the big-banner chips list, handing the lifecycle owner and
 * chips adapter to ListGroupViewHolder. bindText sets the label the chip shows.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LifecycleOwner
import app.databinding.ExploreBigBannerChipBinding
import to.valreza.android.utils.ListGroupViewHolder

class ExploreCategoryBigBannerChipsListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: BigBannerChipsAdapter,
    private val binding: ExploreBigBannerChipBinding,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bindText(text: String) {
        binding.chipsText.text = text
    }

}
