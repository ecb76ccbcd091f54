/*
 * Passes the membership watcher count, kept as a string, to the host state's event handler.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent

fun LiveCastHostState.keepUpdatingMembershipWatchersCount(count: String) {
    onEvent(LiveCastHostMainUiEvent.MembershipWatchersUpdate(membershipWatchers = count))
}
