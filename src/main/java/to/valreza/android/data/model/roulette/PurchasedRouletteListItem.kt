/*
 * Immutable list-row data for one purchased roulette entry, timestamped with a threetenbp Instant.
 */
package to.valreza.android.data.model.roulette

import org.threeten.bp.Instant

data class PurchasedRouletteListItem(
    val id: String,
    val title: String,
    val description: String,
    val ts: Instant,
)
