/*
 * Holds one user-type switch application record, with user identity, status and timestamps, read
 * from and written to JSON by Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * With the generated adapter, agencyCode and accSnsList may be absent and fall back to null; the
 * Instant fields need an Instant adapter registered on Moshi.
 */
@JsonClass(generateAdapter = true)
data class UserTypeSwitchApplication(
        val uid: String,
        val username: String?,
        val name: String,
        val gender: String?,
        val locale: String,
        val userType: String,
    val agencyCode: String? = null,
    val applicationStatus: String,
    val updatedAt: Instant,
    val createdAt: Instant,
    val accSnsList :List<SnsAccountItem>? =null,
)
