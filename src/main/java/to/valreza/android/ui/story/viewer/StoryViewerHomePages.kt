/*
 * Finds and updates story pages by user id, looking only at Valid pages. Other page kinds never
 * match and pass through unchanged. Lookup returns the storyId of the first matching Valid page,
 * or null.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi

internal fun findStoryIdInPages(pages: List<StoryViewerHomePageUi>, uid: String): String? =
    pages.findStoryIdByUid(uid)

/**
 * Returns a new list of the same length and order in which every Valid page with this uid is
 * transformed, not only the first one.
 */
internal fun updateValidPages(
    pages: List<StoryViewerHomePageUi>,
    uid: String,
    transform: StoryViewerHomePageUi.Valid.() -> StoryViewerHomePageUi.Valid,
) = pages.mapValidPagesByUid(uid, transform)

// The view model's call form: the page arrives as the lambda's parameter.
@JvmName("updateValidPagesOf")
internal fun List<StoryViewerHomePageUi>.updateValidPages(
    targetUid: String,
    update: (StoryViewerHomePageUi.Valid) -> StoryViewerHomePageUi.Valid,
) = mapValidPagesByUid(targetUid) { update(this) }

internal fun List<StoryViewerHomePageUi>.findStoryIdByUid(targetUid: String) =
    filterIsInstance<StoryViewerHomePageUi.Valid>().find { it.uid == targetUid }?.storyId

private fun List<StoryViewerHomePageUi>.mapValidPagesByUid(
    targetUid: String,
    update: StoryViewerHomePageUi.Valid.() -> StoryViewerHomePageUi.Valid,
) =
    map {
        if (it is StoryViewerHomePageUi.Valid) {
            if (it.uid == targetUid) update(it) else it
        } else {
            it
        }
    }
