package to.valreza.android.ui.live

import analytics.AnalyticsTracker

/**
 * Logs a live stream record; a missing live id or user is sent as an empty string.
 */
internal fun LiveCastActivity.trackLiveStreamRecordFromActivity() {
    AnalyticsTracker.getInstance().trackLiveStreamRecord(liveId ?: "", auth.getCurrentUser()?.uid ?: "")
}
