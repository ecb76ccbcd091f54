/*
 * Analytics data for a story message tap that creates the matching click event.
 */
package app.story.analytics

import analytics.AnalyticsData

class StoryMessageAction(
  val storyId: String,
) : AnalyticsData() {
  fun createEvent(): StoryMessageClickEvent {
    return StoryMessageClickEvent(storyId = storyId)
  }
}
