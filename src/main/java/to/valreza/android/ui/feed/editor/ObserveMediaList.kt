/*
 * Feeds every media list from the editor view model into the adapter, replacing the list shown.
 */
package to.valreza.android.ui.feed.editor

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostEditorHomeFragment.collectMediaItems(adapter: EditPostMediaAdapter) {
  editorVm.editPostListItems.collectLatest {
    adapter.submitList(it)
  }
}

/**
 * The create-mode counterpart: feeds the upload list items into the upload adapter.
 */
internal suspend fun PostEditorHomeFragment.collectUploadItems(adapter: WritePostMediaAdapter) {
  editorVm.writePostListItems.collectLatest {
    adapter.submitList(it)
  }
}
