/*
 * Feeds every media list from the editor view model into the adapter, replacing the list shown.
 */
package to.valreza.android.ui.feed.editor

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostEditorHomeFragment.observeMediaList(adapter: EditPostMediaAdapter) {
  editorVm.editPostListItems.collectLatest {
    adapter.submitList(it)
  }
}
