/*
 * Callers send work through onIntent and observe the nullable sideEffect and the current status.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import kotlinx.coroutines.flow.u_2

interface PrepareStoryMediaState {
    val sideEffect: u_2<PrepareStoryMediaSideEffect?>
    val status: u_2<PrepareStoryMediaStatus>

    fun onIntent(intent: PrepareStoryMediaIntent)
    fun setSideEffectHandled()
}
