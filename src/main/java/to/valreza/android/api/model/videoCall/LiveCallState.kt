/*
 * Holds the settings for video calls and audio calls. Each part has a minimum minute count, an
 * optional fee and an availability flag, and each field is mapped to the JSON key of the same
 * name.
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LiveCallState(
	@Json(name = "video")
	val video: Video,
	@Json(name = "audio")
	val audio: Audio,
) {
	@StabilityInferred(parameters = 0)
	data class Video(
		@Json(name = "minMinutes")
		val minMinutes: Int,
		@Json(name = "fee")
		val fee: Int? = null,
		@Json(name = "available")
		val available: Boolean,
	)

	@StabilityInferred(parameters = 0)
	data class Audio(
		@Json(name = "minMinutes")
		val minMinutes: Int,
		@Json(name = "fee")
		val fee: Int? = null,
		@Json(name = "available")
		val available: Boolean,
	)
}
