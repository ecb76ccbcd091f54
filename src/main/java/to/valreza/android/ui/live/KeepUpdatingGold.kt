/*
 * Forwards a new gold value, held as text, to the host state's event handler.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent

fun LiveCastHostState.keepUpdatingGold(gold: String) {
    onEvent(LiveCastHostMainUiEvent.GoldUpdate(gold = gold))
}
