/*
 * Holds two required strings, uuid and uid; generateAdapter asks Moshi for a dedicated adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LiveStreamStreamer(
    val uuid: String,
    val uid: String,
)
