/*
 * Holds one immutable snapshot of the roulette history screen, covering config, stats, paged
 * history, hof list, alert and request flag. The derived flags are computed once at construction,
 * and the text builders format the stats on demand.
 */
package to.valreza.android.ui.model.roulette.history

import android.content.Context
import androidx.paging.PagedList
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteBanner
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.data.model.roulette.RouletteHistoryHofListItem
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.data.model.roulette.RouletteStat
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.formatShortInt

data class RouletteHistoryUiState(
    val myUid: String?,
    val config: RouletteConfig? = null,
    val stat: RouletteStat? = null,
    val pagedList: PagedList<RouletteHistoryItem>? = null,
    val listingStatus: ListingStatus? = null,
    val hofList: List<RouletteHistoryHofListItem>? = null,
    val alertMessage: SimpleUiStateAlert? = null,
    val isRequestOnProgress: Boolean = false,
    /**
     * The roulette's banner over its history; a fetch clears it.
     */
    val banner: RouletteBanner? = null,
) {
    /**
     * Either source is enough, so a finished request still reads as loading while listingStatus is
     * LOADING.
     */
    val isLoading: Boolean =
        isRequestOnProgress || listingStatus == ListingStatus.LOADING

    // Null while the config is not a valid one.
    private val isRouletteMine: Boolean? =
        when (config) {
            is RouletteConfig.Valid -> config.id == myUid
            else -> null
        }
    /**
     * Earnings show only for a Valid config whose id equals myUid, and a null or non-Valid config
     * gives null and so hides them.
     */
    val isTotalEarningsVisible: Boolean = isRouletteMine == true

    /**
     * Gives an empty string when stat is null, and otherwise puts formatInt(participantCount) into
     * roulette_history_total_count.
     */
    fun buildParticipantCountText(context: Context): String =
        stat
            ?.let { s ->
                context.getString(
                    R.string.roulette_history_total_count,
                    s.participantCount.formatInt(),
                )
            }
            .orEmpty()

    /**
     * Gives an empty string when stat is null, and otherwise the formatShortInt form of
     * totalEarnings with no resource text around it.
     */
    fun buildTotalEarningsText(): String =
        stat
            ?.let { s ->
                s.totalEarnings.formatShortInt()
            }
            .orEmpty()
}
