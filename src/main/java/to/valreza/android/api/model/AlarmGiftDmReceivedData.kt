/*
 * Holds a gift id and an amount; Moshi maps giftId to the JSON key "giftKey".
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmGiftDmReceivedData(
    @Json(name = "giftKey")
    val giftId: String,
    val amount: Int
)
