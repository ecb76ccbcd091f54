/*
 * Atomically flips the video mute flag in the UI data, then publishes the matching mute button
 * state.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorConfig
import to.valreza.android.ui.model.story.editor.StoryEditorMutation

/** Toggle video mute flag. */
internal suspend fun StoryEditorHomeScreenViewModel.clickMuteButton(
    isMuted: Boolean,
) {
    // Target comes from the argument: true yields false.
    val newState = !isMuted
    val stateFlow = uiDataFlow
    while (true) {
        val current = stateFlow.value
        // Only a video config carries a mute flag; other configs stay unchanged
        val newValue = when (val config = current.config) {
            is StoryEditorConfig.Video -> current.copy(config = config.copy(isMuted = newState))
            else -> current
        }
        // Fails if another writer changed the value; the loop rereads and retries, sending only
        // after a successful swap.
        if (stateFlow.compareAndSet(current, newValue)) {
            mutationChannel.send(StoryEditorMutation.MutateMuteButtonState(muteButtonStateOf(newValue)))
            return
        }
    }
}
