package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLiveStreamInfoResponse(
    val livestream: LiveStreamAgoraResponse,
    val counts: LiveStreamCountResponse
)
