package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveChatMessageResponse(
    val id: String,
    val type: String,
    val fromUid: String,
    val text: String,
    val timestamp: Long,
)
