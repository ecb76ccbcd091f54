/*
 * Holds five required user strings; isCeleb maps "celebrity" to true, "fan" to false and any other
 * value to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockingUsersItem(
    val uid: String,
    val displayName: String,
    val username: String,
    val profileUrl: String,
    val userType: String,
) {
    fun isCeleb(userType: String): Boolean? =
        when (userType) {
            "celebrity" -> true
            "fan" -> false
            else -> null
        }
}
