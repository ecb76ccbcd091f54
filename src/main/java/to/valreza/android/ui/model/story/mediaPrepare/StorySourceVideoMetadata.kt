/*
 * Holds a story video's selected time range, original pixel size and mute state, with Moshi
 * generating its JSON adapter.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StorySourceVideoMetadata(
    val startTimeInMillis: Long,
    val endTimeInMillis: Long,
    val originalVideoWidth: Int,
    val originalVideoHeight: Int,
    val isMuted: Boolean
)
