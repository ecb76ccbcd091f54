/*
 * Joins source LiveData values into a tab and status pair; the sources must be ordered tab first,
 * then status, or the casts throw.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingStatus

private class TabStatusLiveData(
    sources: List<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<*>) = Pair(
        values[0] as PostListTab,
        values[1] as ListingStatus
    )
}
