/*
 * Models list rows, each either a participant profile with an isMe flag or an Empty placeholder.
 */
package to.valreza.android.data.model.roulette

import to.valreza.android.model.Profile

sealed class RouletteHistoryHofListItem {
    data class Participant (
        val profile: Profile,
        val isMe: Boolean
    ): RouletteHistoryHofListItem()

    object Empty: RouletteHistoryHofListItem()
}
