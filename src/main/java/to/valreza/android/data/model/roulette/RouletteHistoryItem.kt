/*
 * One history entry with its creation instant; the profile may be null and the reward defaults to
 * null.
 */
package to.valreza.android.data.model.roulette

import org.threeten.bp.Instant
import to.valreza.android.model.Profile

data class RouletteHistoryItem (
    val id: String,
    val createdOn: Instant,
    val profile: Profile?,
    val rouletteReward: String? = null,
)
