/*
 * Logs each story enter action through the analytics tracker as the event the action builds.
 */
package to.valreza.android.ui.story.viewer

import analytics.AnalyticsTracker
import app.story.analytics.StoryEnterAction

internal class TrackEnterLogger {
    suspend operator fun invoke(action: StoryEnterAction) {
        AnalyticsTracker.getInstance().logEvent(action.createEvent())
    }
}
