/*
 * Joins several LiveData sources into one Pair of a Boolean and a PostListTab.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.JoinedLiveData

class PostListStateLiveData(list: List<LiveData<*>>) : JoinedLiveData<Pair<Boolean, PostListTab?>>(list) {
    override fun combine(values: List<*>): Pair<Boolean, PostListTab?> {
        // Reads values by position, so the order of sources matters.
        return Pair(values[0] as Boolean, values[1] as PostListTab)
    }
}
