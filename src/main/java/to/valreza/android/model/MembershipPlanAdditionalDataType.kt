/*
 * Kinds of additional data a membership plan may request; each @Json name matches its id.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class MembershipPlanAdditionalDataType(
        val id: String
) {
    @Json(name = "gmail")
    GMAIL("gmail"),

    @Json(name = "email")
    EMAIL("email"),

    @Json(name = "homeAddress")
    HOME_ADDRESS("homeAddress")
}
