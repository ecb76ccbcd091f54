/*
 * Shows recommended profiles behind a visibility switch. The list set by submitList is kept even
 * while the adapter is hidden, and getItemCount reports zero until setVisible(true) is called;
 * then every stored profile appears. Both setters refresh the whole list.
 */
package to.valreza.android.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.model.RecommendProfile
import to.valreza.android.utils.LifecycleAdapter
import app.databinding.ItemSearchListRecommendedBinding

/**
 * 추천 회원 목록 아답터
 * */
class SearchListRecommendedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: SearchHomeViewModel
) : LifecycleAdapter<SearchListRecommendedViewHolder>() {
    companion object {
        private const val TAG = "SearchListRecommendedAdapter"
    }

    private var visible = false

    private var recommendations = emptyList<RecommendProfile>()

    /**
     * Hidden means zero rows whatever the list size, so bindItem is asked only for positions below
     * recommendations.size, and only while visible.
     */
    override fun getItemCount(): Int = if (visible) recommendations.size else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchListRecommendedViewHolder {
        return SearchListRecommendedViewHolder(
            lifecycleOwner,
            this,
            ItemSearchListRecommendedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindItem(
        holder: SearchListRecommendedViewHolder,
        position: Int
    ) {
        holder.bind(recommendations[position])
    }

    fun setVisible(isVisible: Boolean) {
        visible = isVisible
        notifyDataSetChanged()
    }

    /**
     * Replaces the stored list wholesale; with no diffing, every row is rebound.
     */
    fun submitList(list: List<RecommendProfile>) {
        recommendations = list
        notifyDataSetChanged()
    }
}
