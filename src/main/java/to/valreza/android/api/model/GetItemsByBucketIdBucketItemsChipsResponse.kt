/*
 * Holds the text of one chip in a bucket items response.
 */
package to.valreza.android.api.model

data class GetItemsByBucketIdBucketItemsChipsResponse(
    val text: String,
)
