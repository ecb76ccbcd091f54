/*
 * Holds a gift key with its amount and optional type and content, as ContentData.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftData(
        val giftKey: String,
        val amount: Int,
        val type: String?,
        val content: String?
) : ContentData()
