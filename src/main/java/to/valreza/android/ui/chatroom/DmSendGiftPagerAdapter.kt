/*
 * Pages through gift categories, one page per category. Each page is a DmSendGiftItemFragment
 * listing that category's gifts, looked up by category id.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import to.valreza.android.model.Gift
import to.valreza.android.model.GiftCategory
import to.valreza.android.utils.Log

// behavior 1: only the current fragment is resumed
@StabilityInferred(parameters = 0)
class DmSendGiftPagerAdapter(
        fm: FragmentManager,
        private val categories: List<GiftCategory>,
        private val categoryGiftsHashMap: HashMap<String, List<Gift>>
) : FragmentStatePagerAdapter(fm, 1) {

    /**
     * Builds the page for categories[position]; if the map has no entry for that category's id, it
     * throws IllegalArgumentException instead of showing an empty page.
     */
    override fun getItem(position: Int): Fragment {
        Log.debug(TAG, "getItem is called, position is $position")
        val category = categories[position]
        val gifts = categoryGiftsHashMap[category.id]
                ?: throw IllegalArgumentException("Required value was null.".toString())
        return DmSendGiftItemFragment.newInstance(gifts)
    }

    /**
     * The count and the titles follow the same categories list, so position 2 gets the third
     * category's title and gifts.
     */
    override fun getCount() = categories.size

    override fun getPageTitle(position: Int) = categories[position].localName

    companion object {
        const val TAG = "DmSendGiftPagerAdapter"
    }
}
