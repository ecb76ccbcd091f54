/*
 * Accepts any story viewer UI intent and does nothing with it, because acceptIntent has an empty
 * body.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

internal val StoryViewerHomeScreenPreviewIntentHandler = object : (StoryViewerHomeUiIntent) -> Unit {
    override fun invoke(intent: StoryViewerHomeUiIntent) = acceptIntent(intent)

    fun acceptIntent(intent: StoryViewerHomeUiIntent) {
    }
}
