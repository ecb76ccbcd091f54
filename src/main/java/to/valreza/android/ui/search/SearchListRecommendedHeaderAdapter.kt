/*
 * Adds one header row above the recommended profiles that can be shown or hidden. getItemCount is
 * one when visible and zero otherwise, and setVisible refreshes the adapter so the row appears or
 * disappears.
 */
package to.valreza.android.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.utils.LifecycleAdapter
import app.databinding.SearchHeaderBinding

/**
 * 추천 회원 목록 아답터
 * */
class SearchListRecommendedHeaderAdapter(
    private val lifecycleOwner: LifecycleOwner) : LifecycleAdapter<SearchListRecommendedHeaderViewHolder>() {
    companion object {
        private const val TAG = "SearchListRcmdHeaderAdt"
    }

    private var visible = false

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchListRecommendedHeaderViewHolder {
        return SearchListRecommendedHeaderViewHolder(
            lifecycleOwner,
            this,
            SearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The header has no data per position, so nothing is bound here and the holder shows whatever
     * it set up when it was created.
     */
    override fun bindItem(
        holder: SearchListRecommendedHeaderViewHolder,
        position: Int
    ) {
        // do nothing
    }

    fun setVisible(isVisible: Boolean) {
        visible = isVisible
        notifyDataSetChanged()
    }
}
