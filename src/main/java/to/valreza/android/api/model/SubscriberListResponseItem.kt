/*
 * Holds one subscriber's uid, name, userType, profileUrl and description, all required non-null
 * strings.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriberListResponseItem(
    val uid: String,
    val name: String,
    val userType: String,
    val profileUrl: String,
    val description: String
)
