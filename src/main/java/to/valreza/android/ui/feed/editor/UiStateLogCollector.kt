/*
 * Writes each emitted editor UI state to the log under the PostEditorHome tag, and does nothing
 * else with it.
 */
package to.valreza.android.ui.feed.editor

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.post.editor.PostEditorHomeUiState
import to.valreza.android.utils.Log

internal object UiStateLogCollector : FlowCollector<PostEditorHomeUiState> {
    override suspend fun emit(value: PostEditorHomeUiState) {
        Log.debug("PostEditorHome", "uiState: $value")
    }
}
