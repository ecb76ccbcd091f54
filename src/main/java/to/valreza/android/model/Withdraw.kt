/*
 * Holds a withdrawal record parsed by Moshi, with the JSON key userKey read into uid.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class Withdraw(
    val id: String,
    @Json(name = "userKey") val uid: String,
    val openedAt: Instant,
)
