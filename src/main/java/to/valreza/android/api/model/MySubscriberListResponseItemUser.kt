/*
 * Models a user object parsed by Moshi, with every property nullable and defaulting to null when
 * absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MySubscriberListResponseItemUser(
        val uid: String? = null,
        val name: String? = null,
        val username: String? = null,
        val userType: String? = null,
        val profileUrl: String? = null
)
