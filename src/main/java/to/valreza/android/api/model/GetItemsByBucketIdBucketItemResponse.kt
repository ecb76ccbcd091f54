/*
 * Describes one item in a bucket. id, bucketId, order, targetId and targetUrl are required; type,
 * title, description, image, chips, time slot, gradation style, user and live-stream info default
 * to null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetItemsByBucketIdBucketItemResponse(
    val id: String,
    val bucketId: String,
    val type: String? = null,
    val order: Int,
    val targetId: String,
    val targetUrl: String,
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val chips: List <GetItemsByBucketIdBucketItemsChipsResponse>? = null,
    val bigBannerTimeSlot: Int? = null,
    val gradationStyle: Int? = null,
    val user: ProfileResponse? = null,
    val liveStreamInfo: GetItemsByBucketIdBucketItemResponseLiveStreamInfo? = null,
)
