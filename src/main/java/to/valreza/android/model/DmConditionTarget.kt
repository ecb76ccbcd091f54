/*
 * Lists who a DM condition targets, with matching Moshi JSON names and ids.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class DmConditionTarget(val id: String) {
    @Json(name = "follower")
    FOLLOWERS("follower"),

    @Json(name = "subscriber")
    SUBSCRIBER("subscriber"),

    @Json(name = "none")
    NONE("none"),
}
