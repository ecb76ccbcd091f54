/*
 * Callback that receives a viewer row's item and the ban menu choice.
 */
package to.valreza.android.ui.live.viewerList

import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveViewerListItem

fun interface BanMenuEventListener {
    fun onBanMenuSelected(item: LiveViewerListItem, menuItem: LiveBanMenuItem)
}
