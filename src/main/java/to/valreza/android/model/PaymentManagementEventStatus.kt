/*
 * Lists payment management event outcomes; Moshi reads and writes each one as the name in its
 * @Json annotation.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class PaymentManagementEventStatus {
    @Json(name = "heartsReceived")
    HEARTS_RECEIVED,
    @Json(name = "duplicatedUser")
    DUPLICATED_USER,
    @Json(name = "duplicatedCard")
    DUPLICATED_CARD
}
