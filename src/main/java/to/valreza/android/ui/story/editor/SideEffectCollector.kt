/*
 * Collects story editor side effects and skips null values. Every non-null effect triggers
 * onEffect, and a Quit effect then also triggers onQuit, in that order.
 */
package to.valreza.android.ui.story.editor

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.story.editor.StoryEditorSideEffect

class SideEffectCollector(
    private val onEffect : () -> Unit,
    private val onQuit : () -> Unit
) : FlowCollector<StoryEditorSideEffect?> {
    override suspend fun emit(value : StoryEditorSideEffect?) {
        if (value !== null) {
            onEffect()

            if (value is StoryEditorSideEffect.Quit) {
                onQuit()
            }
        }
    }
}
