/*
 * Forwards the end of a livestream to LivestreamAnalytics.trackLivestreamEnd, passing all five
 * string arguments unchanged and in the same order.
 */
package to.valreza.android.ui.live

import livestream.tracking.LivestreamAnalytics

internal class LiveCastLivestreamEndLogger : (String, String, String, String, String) -> Unit {
    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = LiveCastLivestreamEndLogger()
    }

    override fun invoke(
        type: String,
        id: String,
        celebId: String,
        isFilterEnabled: String,
        filterKeys: String,
    ) {
        LivestreamAnalytics.trackLivestreamEnd(
            type,
            id,
            celebId,
            isFilterEnabled,
            filterKeys,
        )
    }
}
