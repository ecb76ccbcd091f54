package to.valreza.android.ui.common.mediaSelector

/**
 * Input for the media selector activity
 */
data class MediaSelectorActivityInput(
    val mode: MediaSelectCropperMode
)
