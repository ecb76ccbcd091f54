/*
 * Joins four sources into the tuple the list emptiness check reads: tab, post status, membership
 * flag and store status; a source in the wrong position breaks its cast.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Quadruple

private class TabStatusQuadLiveData(
    sources: List<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<*>) = Quadruple(
        values[0] as PostListTab,
        values[1] as ListingStatus,
        values[2] as Boolean,
        values[3] as ListingStatus
    )
}
