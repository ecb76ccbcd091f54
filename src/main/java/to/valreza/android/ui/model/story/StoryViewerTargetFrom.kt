/*
 * Lists the sources from which a story viewer can be opened.
 */
package to.valreza.android.ui.model.story

enum class StoryViewerTargetFrom {
    ACTIVE_MEDIA_LIST,
    ACTIVE_MEDIA_BY_UID,
    DEEP_LINK
}
