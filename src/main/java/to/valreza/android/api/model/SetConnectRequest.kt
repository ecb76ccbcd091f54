/*
 * Request body with two optional flags, each null when left out of the JSON or the constructor
 * call.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetConnectRequest(
	val devicePushOn: Boolean? = null,
	val includesUserData: Boolean? = null
)
