/*
 * Stores the inverse of the given mute flag as a Boolean under a fixed key.
 */
package to.valreza.android.ui.story.viewer

internal suspend fun StoryViewerHomeScreenViewModel.toggleMute(
    isMuted: Boolean,
) {
    keyValueRepo.setTypedValue(
        key = "isStoryMediaPlayerMuted",
        value = !isMuted,
        Boolean::class.java,
    )
}
