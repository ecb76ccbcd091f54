/*
 * Mixpanel event for entering a story, recording the source screen's id and the creator, with
 * story_id added only when non-null.
 */
package app.story.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class StoryEnterEvent(
  val from: MixpanelEvent.MixpanelPropertyStoryEnterFrom,
  val creatorUid: String,
  val storyId: String?,
) : MixpanelEvent(
  eventName = "Enter Story",
  eventProperties = mutableMapOf(
    "from_screen_name" to from.id,
    "celeb_id" to creatorUid,
  ).apply {
    if (storyId != null) {
      put("story_id", storyId)
    }
  },
)
