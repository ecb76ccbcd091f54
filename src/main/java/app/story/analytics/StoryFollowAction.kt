/*
 * Analytics data for a story follow that builds the matching click event, passing targetUid as the
 * creator id.
 */
package app.story.analytics

import analytics.AnalyticsData

class StoryFollowAction(
  val targetUid: String,
  val storyId: String?,
) : AnalyticsData() {
  fun createEvent(): StoryFollowClickEvent {
    return StoryFollowClickEvent(
      creatorUid = targetUid,
      storyId = storyId,
    )
  }
}
