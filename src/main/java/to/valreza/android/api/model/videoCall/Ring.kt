/*
 * Pairs a CallData payload with a name string, and each maps to the JSON key of the same name.
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Ring(
	@Json(name = "data")
	val data: CallData,
	@Json(name = "name")
	val name: String
) {
	/**
	 * When the call was placed, as epoch milliseconds in text; null when calledOn is not an
	 * ISO-8601 instant.
	 */
	val timeStamp: String?
		get() = runCatching { Instant.parse(data.calledOn).toEpochMilli().toString() }.getOrNull()
}
