/*
 * Defines a user profile that is stored as a Room row in the profiles table keyed by uid and is
 * also read from JSON. Two accessors hide the real picture and name once the profile is flagged
 * deleted, so callers get a fixed default image and a localized unknown-user string instead.
 */
package to.valreza.android.model

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.R

/**
 * The Json annotations map the keys isBirthDayToday and shouldAddAILabelOnProfile onto differently
 * named properties. The deleted column defaults to 0 at the database level.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "profiles")
data class Profile(
    @PrimaryKey
    override val uid: String,

    override val userType: String,

    override val username: String,

    override val name: String,

    override val displayName: String,

    override val profileUrl: String?,

    override val description: String,

    override val isDefaultProfile: Boolean,

    override val locale: String? = null,

    val isSexualCeleb: Boolean,

    @ColumnInfo(defaultValue = "0")
    val deleted: Boolean = false,

    val updatedAt: Instant = Instant.now(),

    val sexualLevel: Int? = null,

    @Json(name = "isBirthDayToday")
    val isBirthdayToday: Boolean? = null,

    @Json(name = "shouldAddAILabelOnProfile")
    val isAiLabelVisible: Boolean? = null,

    val profileImageBadgeIconUrl: String? = null,
) : User() {
    /**
     * The birthday shown in birthday alarms. No profile response the tree knows carries it, and it
     * is not stored, so it stays null until one does.
     */
    @Ignore
    var birthDate: String? = null

    /**
     * The author's post settings that the post detail draws with. No profile response the tree
     * knows carries them, and they are not stored, so it stays null until one does.
     */
    @Ignore
    var user: ProfilePostSettings? = null

    /**
     * A deleted profile always gets the default image even when profileUrl is set. Otherwise, a
     * null profileUrl falls back to that same image.
     */
    val safeProfileUrl
        get() = if (deleted) {
            "https://static.media.example/res/profiles/profile_08.png"
        } else {
            profileUrl ?: "https://static.media.example/res/profiles/profile_08.png"
        }

    /**
     * A Context is needed to resolve the localized string that replaces name for deleted profiles.
     */
    fun getSafeName(context: Context): String = if (deleted) {
        context.resources.getString(R.string.text_unknown_user)
    } else {
        name
    }
}

/**
 * The fallback profile image address shared across the model package.
 */
const val DefaultProfileUrl =
    "https://static.cdn.example/res/profiles/profile_08.png"
