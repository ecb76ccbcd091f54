/*
 * Pairs gift categories with gifts, and @JsonClass makes Moshi use GiftSellingJsonAdapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftSelling(
    val categories: List<GiftCategory>,
    val gifts: List<Gift>
)
