/*
 * Passes the editor's upload items to the media adapter as its new list.
 */
package to.valreza.android.ui.feed.editor

import to.valreza.android.model.PostEditorUploadListItem

internal fun EditPostMediaAdapter.submitMediaList(list: List<PostEditorUploadListItem.EditPostListItem>) {
  submitList(list)
}
