/*
 * Analytics data for entering a story. It converts its StoryViewerTargetFrom into the Mixpanel
 * enter-from property and builds the enter event, passing targetUid as the creator id.
 */
package app.story.analytics

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.ui.model.story.StoryViewerTargetFrom

class StoryEnterAction(
  val targetUid: String,
  val storyId: String?,
  val from: StoryViewerTargetFrom
) : AnalyticsData() {
  fun createEvent(): StoryEnterEvent {
    return StoryEnterEvent(
      from = MixpanelEvent.MixpanelPropertyStoryEnterFrom.fromStoryFrom(from),
      creatorUid = targetUid,
      storyId = storyId,
    )
  }
}
