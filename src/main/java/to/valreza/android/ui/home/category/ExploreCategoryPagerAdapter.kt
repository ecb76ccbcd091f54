/*
 * Supplies ViewPager2 with one HomeCategoryContentFragment per bucket list, and submitList
 * replaces the whole list. Pages are keyed by parent category id through getItemId and
 * containsItem. This lets FragmentStateAdapter keep a fragment and its saved state when the same
 * category survives a submitList, and discard fragments whose category is gone.
 */
package to.valreza.android.ui.home.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import to.valreza.android.model.BucketList
import to.valreza.android.ui.home.HomeCategoryContentFragment
import to.valreza.android.utils.Log

class ExploreCategoryPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        private const val TAG = "ExploreCategoryContentAdp"
    }

    private var bucketLists: List<BucketList> = listOf()

    /**
     * Throws for a position outside the current list.
     */
    fun getBucketList(pos: Int): BucketList {
        return bucketLists[pos]
    }

    override fun createFragment(position: Int): Fragment {
        Log.verbose(TAG, "createFragment: $position")
        val bucketList = bucketLists[position]
        val fragment = HomeCategoryContentFragment.newInstance(bucketList)

        Log.verbose(TAG, "fragment id: ${fragment.id}")
        return fragment
    }

    override fun getItemCount(): Int = bucketLists.size

    // Page ids are the parent category ids
    override fun getItemId(position: Int): Long {
        return bucketLists[position].parentCategoryId.toLong()
    }

    /**
     * Must agree with getItemId. It scans linearly and returns true when any current list has that
     * parent category id.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (bucketList in bucketLists) {
            if (bucketList.parentCategoryId.toLong() == itemId) return true
        }
        return false
    }

    fun submitList(itemList: List<BucketList>) {
        bucketLists = itemList
        notifyDataSetChanged()
    }
}
