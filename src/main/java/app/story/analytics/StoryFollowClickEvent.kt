/*
 * Mixpanel event for a follow tap in a story, always carrying celeb_id and adding story_id only
 * when known.
 */
package app.story.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class StoryFollowClickEvent(
  val creatorUid: String,
  val storyId: String?,
) : MixpanelEvent(
  eventName = "Click Story Follow",
  eventProperties = mutableMapOf("celeb_id" to creatorUid).apply {
    if (storyId != null) {
      put("story_id", storyId)
    }
  },
)
