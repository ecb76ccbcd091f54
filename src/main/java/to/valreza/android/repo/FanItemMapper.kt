/*
 * Converts one fans-list API item into an ExploreFanListItem.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.FetchFansListResponseItem
import to.valreza.android.model.ExploreFanListItem

internal object FanItemMapper : (FetchFansListResponseItem) -> ExploreFanListItem {
    override fun invoke(it: FetchFansListResponseItem): ExploreFanListItem =
        ExploreFanListItem(
            it.uid,
            it.displayName,
            it.username,
            it.profileUrl,
            it.hearts
        )
}
