/*
 * Events that carry a new gold amount, membership or non-membership watcher text, or mirror-mode
 * flag for the host's main screen state.
 */
package to.valreza.android.ui.model.liveCast

sealed class LiveCastHostMainUiEvent {
    data class GoldUpdate(val gold: String) : LiveCastHostMainUiEvent()

    data class MembershipWatchersUpdate(val membershipWatchers: String) : LiveCastHostMainUiEvent()

    data class NotMembershipWatchersUpdate(val notMembershipWatchers: String): LiveCastHostMainUiEvent()

    data class EnableMirrorMode(val enabledMirrorMode: Boolean) : LiveCastHostMainUiEvent()
}
