/*
 * Loads an audio thumbnail into its view at the given size. A null info passes null source, width
 * and height to the loader.
 */
package to.valreza.android.ui.feed.editor

import to.valreza.android.model.AudioPostThumbnailInfo
import to.valreza.android.utils.ValrezaGlide

internal fun PostEditorHomeFragment.updateAudioThumbnail(
  thumbnailInfo: AudioPostThumbnailInfo?
) = ValrezaGlide.loadSizedImage(
  binding.audioThumbnail,
  source = thumbnailInfo?.thumbnailImageSource,
  width = thumbnailInfo?.thumbnailWidth,
  height = thumbnailInfo?.thumbnailHeight
)
