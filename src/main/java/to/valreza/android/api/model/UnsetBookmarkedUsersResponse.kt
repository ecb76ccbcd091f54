/*
 * Holds a map from string keys to boolean flags, deserialized by Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsetBookmarkedUsersResponse(
    val result: Map<String, Boolean>
)
