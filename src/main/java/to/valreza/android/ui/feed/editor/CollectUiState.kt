/*
 * Collects the editor UI state flow only to log each state, suspending while it collects.
 */
package to.valreza.android.ui.feed.editor

internal suspend fun PostEditorHomeFragment.collectUiState() {
  editorVm.uiState.collect(UiStateLogCollector)
}
