/*
 * Request body whose optional uid and fcmToken both default to null when not given.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LogoutRequest(
    val uid: String? = null,
    val fcmToken: String? = null
)
