/*
 * Redraws the audio thumbnail whenever the view model emits new thumbnail info.
 */
package to.valreza.android.ui.feed.editor

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostEditorHomeFragment.collectAudioThumbnail() {
  editorVm.getAudioThumbnailInfoFlow().collectLatest { updateAudioThumbnail(it) }
}
