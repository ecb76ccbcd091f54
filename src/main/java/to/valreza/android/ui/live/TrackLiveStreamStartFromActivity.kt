package to.valreza.android.ui.live

import analytics.AnalyticsTracker

/**
 * Logs a live stream start; a missing live id or signed-out user is sent as an empty string.
 */
internal fun LiveCastActivity.trackLiveStreamStartFromActivity() {
    AnalyticsTracker.getInstance().trackLiveStreamStart(liveId ?: "", auth.getCurrentUser()?.uid ?: "")
}
