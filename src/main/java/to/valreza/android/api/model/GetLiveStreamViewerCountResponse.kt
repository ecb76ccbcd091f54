package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

/**
 * Response model for total viewer count
 */
@JsonClass(generateAdapter = true)
data class GetLiveStreamViewerCountResponse(
    val totalCount: Int
)
