/*
 * Describes a recommended profile that Moshi reads from JSON through a generated adapter and Room
 * stores in the recommendProfiles table, keyed by uid. It extends User, overriding its shared
 * fields, and adds follow count, deletion and badge data plus a derived image URL.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key isBirthDayToday fills the isBirthdayToday property.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "recommendProfiles")
@StabilityInferred(parameters = 0)
data class RecommendProfile(
    @PrimaryKey override val uid: String,
    override val userType: String,
    override val username: String,
    override val name: String,
    override val displayName: String,
    override val profileUrl: String?,
    override val description: String,
    override val isDefaultProfile: Boolean,
    val followCnt: Int?,
    override val locale: String? = null,
    val deleted: Boolean = false,
    val isSexualCeleb: Boolean,
    @Json(name = "isBirthDayToday")
    val isBirthdayToday: Boolean? = null,
    val profileImageBadgeIconUrl: String? = null,
) : User() {

    // Deleted profiles and profiles without an image fall back to a default image.
    val safeProfileUrl: String
        get() = if (deleted) {
            "https://static.content-host.example/res/profiles/profile_08.png"
        } else {
            // Deletion is checked first, so a deleted profile gets the default even when
            // profileUrl is set.
            profileUrl ?: "https://static.content-host.example/res/profiles/profile_08.png"
        }
}
