package to.valreza.android.ui.live

import analytics.AnalyticsTracker

/**
 * Logs a live stream like; a missing live id or user is sent as an empty string.
 */
internal fun LiveCastActivity.trackLiveStreamLikeFromActivity() {
    AnalyticsTracker.getInstance().trackLiveStreamLike(liveId ?: "", auth.getCurrentUser()?.uid ?: "")
}
