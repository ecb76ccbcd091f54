/*
 * Moshi reads and writes each constant by the same string held in its id.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class GiftBoxItemOriginType(val id: String) {
    @Json(name = "dm")
    DM("dm"),

    @Json(name = "livestream")
    LIVESTREAM("livestream")
}
