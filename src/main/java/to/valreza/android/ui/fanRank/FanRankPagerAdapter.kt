/*
 * Gives a ViewPager2 three fan-ranking pages in the order weekly, monthly, all-time. Each page is
 * a FanRankListFragment built with the same creator uid and isForMisaTo flag, so one adapter shows
 * either user ranks or AI twin ranks.
 */
package to.valreza.android.ui.fanRank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FanRankPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle, private val celebUid: String, private val isForMisaTo: Boolean = false,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position past 1 falls through to all-time, so getItemCount must stay at 3 to keep
        // the pages distinct.
        return when (position) {
            0 -> FanRankRangeType.WEEKLY.run { FanRankListFragment.newInstance(this, celebUid, isForMisaTo) }
            1 -> FanRankRangeType.MONTHLY.run { FanRankListFragment.newInstance(this, celebUid, isForMisaTo) }
            else -> FanRankRangeType.ALL_TIME.run { FanRankListFragment.newInstance(this, celebUid, isForMisaTo) }
        }
    }
}
