/*
 * Moshi model of an account's block state. uid and isBlocked are required; the other fields may be
 * absent or null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class AccountBlockStateResponse(
    val uid: String,
    val code: String? = null,
    val isBlocked: Boolean,
    val blockingHours: Int? = null,
    val releaseOn: Instant? = null
)
