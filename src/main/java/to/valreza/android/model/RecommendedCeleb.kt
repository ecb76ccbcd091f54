/*
 * Holds one user record read from JSON, filling in the shared User fields and adding follower
 * count, deletion, birthday and badge fields, plus a computed image URL that falls back to one
 * fixed default picture.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, so fields with defaults may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RecommendedCeleb(
    override val uid: String,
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
    val isBirthdayToday: Boolean? = null,
    val profileImageBadgeIconUrl: String? = null
) : User() {
    // Deleted accounts and accounts without a photo fall back to the default profile image.
    val safeProfileUrl: String
        get() = if (deleted) "https://static.contents.example/res/profiles/profile_08.png"
        else profileUrl ?: "https://static.contents.example/res/profiles/profile_08.png"
}
