/*
 * Holds a cover media's required url and optional thumbnail url.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreListResponseStoreItemCoverMedia(
    val thumbnailUrl: String? = null,
    val url: String
)
