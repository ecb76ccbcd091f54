package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.db.model.ChatOnlineContent

/**
 * 구매 응답 모델
 */
@JsonClass(generateAdapter = true)
data class PurchaseMediaResponse(
    val channelItem: ChatOnlineContent
)
