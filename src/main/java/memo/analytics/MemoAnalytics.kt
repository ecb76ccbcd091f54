/*
 * Sends memo Mixpanel events through the shared AnalyticsTracker instance, building a new event on
 * each call from otherUid.
 */
package memo.analytics

import analytics.AnalyticsTracker

object MemoAnalytics {
    fun logDmMemoClick(otherUid: String) {
        AnalyticsTracker.get().track(DmMessageMemoClickEvent(otherUid))
    }

    fun logMemoSaveClick(otherUid: String) {
        AnalyticsTracker.get().track(MemoSaveClickEvent(otherUid))
    }

    fun logMemoOpen(otherUid: String) {
        AnalyticsTracker.get().track(MemoOpenEvent(otherUid))
    }

    fun logMemoSave(otherUid: String) {
        AnalyticsTracker.get().track(MemoSaveEvent(otherUid))
    }
}
