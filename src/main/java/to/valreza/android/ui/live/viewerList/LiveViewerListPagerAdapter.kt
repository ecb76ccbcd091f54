/*
 * ViewPager2 adapter that creates one tab fragment per list type, in the order of the given list.
 * Each fragment gets the same live id and stream target.
 */
package to.valreza.android.ui.live.viewerList

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import to.valreza.android.model.LiveStreamTarget

@StabilityInferred(parameters = 0)
class LiveViewerListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val liveId: String,
    listTypeList: List<LiveViewerListForHostType>,
    private val target: LiveStreamTarget,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val listTypes = listTypeList

    override fun getItemCount(): Int = listTypes.size

    /**
     * FragmentStateAdapter calls this when a page is needed; the position indexes listTypes, so it
     * stays below getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        return LiveViewerListForHostTabFragment.newInstance(
            liveId,
            target,
            listTypes[position]
        )
    }

}
