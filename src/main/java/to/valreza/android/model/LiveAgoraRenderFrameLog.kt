/*
 * Holds timing measurements for rendering one frame; the frame timestamp difference may be absent.
 */
package to.valreza.android.model

data class LiveAgoraRenderFrameLog(
    val frameTsDiffInMillis: Long? = null,
    val settingBitmapProcessingTimeInMillis: Long,
    val totalProcessingTimeInMillis: Long,
)
