/*
 * Callers send work through onIntent and observe the nullable sideEffect and the current status.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import kotlinx.coroutines.flow.StateFlow

interface PrepareStoryMediaState {
    val sideEffect: StateFlow<PrepareStoryMediaSideEffect?>
    val status: StateFlow<PrepareStoryMediaStatus>

    fun onIntent(intent: PrepareStoryMediaIntent)
    fun setSideEffectHandled()
}
