/*
 * Outcome of picking media: a chosen image or video, a cancel, or a failure with an optional
 * exception.
 */
package to.valreza.android.ui.common.mediaSelector

import to.valreza.android.ui.model.media.SelectedMedia

/**
 * Sealed class representing the result of media selection
 */
sealed class MediaSelectCropperResult {
    /**
     * The abstract media property lets callers read the selection without matching on Image or
     * Video.
     */
    sealed class Selected : MediaSelectCropperResult() {
        abstract val media: SelectedMedia
        
        data class Image(override val media: SelectedMedia.Image) : Selected()
        
        data class Video(override val media: SelectedMedia.Video) : Selected()
    }
    
    object Cancelled : MediaSelectCropperResult()
    
    data class Failed(val e: Exception? = null) : MediaSelectCropperResult()
}
