/*
 * Reports this count through the host's event handler as a not-membership watchers update, not as
 * a membership one.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent

fun LiveCastHostState.keepUpdatingObserverCount(count: String) {
    onEvent(LiveCastHostMainUiEvent.NotMembershipWatchersUpdate(notMembershipWatchers = count))
}
