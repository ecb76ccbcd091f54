/*
 * Feeds a ViewPager2 with one PostMediaSliderItemFragment per slider item. FragmentStateAdapter
 * creates these page fragments and keeps them under the given FragmentManager and Lifecycle.
 * submitList swaps the list and redraws every page.
 */
package to.valreza.android.ui.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import to.valreza.android.model.PostMediaSliderListItem

internal class PostMediaSliderAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var items: List<PostMediaSliderListItem> = emptyList()

    private var generation = 0L

    override fun getItemId(position: Int): Long {
        return (generation shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < items.size
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each page fragment is built from its item when the pager first needs that position.
        val item = items[position]
        return PostMediaSliderItemFragment.newInstance(item)
    }

    fun submitList(items: List<PostMediaSliderListItem>) {
        this.items = items
        generation++
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PostMediaSliderAdapter"
    }
}
