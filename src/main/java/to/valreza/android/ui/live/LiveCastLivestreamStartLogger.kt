/*
 * Forwards the start of a livestream to LivestreamAnalytics.trackLivestreamStart, passing all five
 * string arguments unchanged and in the same order.
 */
package to.valreza.android.ui.live

import livestream.tracking.LivestreamAnalytics

internal class LiveCastLivestreamStartLogger : (String, String, String, String, String) -> Unit {
    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = LiveCastLivestreamStartLogger()
    }

    override fun invoke(
        type: String,
        id: String,
        celebId: String,
        isFilterEnabled: String,
        filterKeys: String,
    ) {
        LivestreamAnalytics.trackLivestreamStart(
            type,
            id,
            celebId,
            isFilterEnabled,
            filterKeys,
        )
    }
}
