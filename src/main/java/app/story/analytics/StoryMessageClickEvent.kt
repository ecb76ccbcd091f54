/*
 * Mixpanel event for a story message tap, keyed by story_id alone.
 */
package app.story.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class StoryMessageClickEvent(
  val storyId: String,
) : MixpanelEvent(
  eventName = "Click Story Message",
  eventProperties = mutableMapOf("story_id" to storyId),
)
