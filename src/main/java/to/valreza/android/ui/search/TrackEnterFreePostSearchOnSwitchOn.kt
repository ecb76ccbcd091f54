/*
 * Compares two Boolean flag values and sends the free post search entry event through the shared
 * tracker only when the value changes from false to true.
 */
package to.valreza.android.ui.search

import analytics.AnalyticsTracker
import app.search.analytics.EnterSearchFreepostAnalyticsData

// Tracks entering the free post search when the flag switches on; equal values count as unchanged.
internal object TrackEnterFreePostSearchOnSwitchOn : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(old: Boolean, new: Boolean): Boolean {
        if (old == false && new == true) {
            AnalyticsTracker.instance().track(EnterSearchFreepostAnalyticsData.toMixpanelEvent())
        }
        return old == new
    }
}
