/*
 * Describes the outcome of a media selection: a typed list of images, videos or audio, a
 * cancellation, or a failure with an optional exception. All Selected variants expose their list
 * through mediaList.
 */
package to.valreza.android.ui.common.mediaSelector

import to.valreza.android.ui.model.media.SelectedMedia

sealed class MediaSelection {
    sealed class Selected : MediaSelection() {
        abstract val mediaList: List<SelectedMedia>

        data class SelectedImages(override val mediaList: List<SelectedMedia.Image>) : Selected()

        data class SelectedVideos(override val mediaList: List<SelectedMedia.Video>) : Selected()

        data class SelectedAudios(override val mediaList: List<SelectedMedia.Audio>) : Selected()
    }

    object Canceled : MediaSelection()

    data class Failed(
        val exception: Exception? = null
    ) : MediaSelection()
}
