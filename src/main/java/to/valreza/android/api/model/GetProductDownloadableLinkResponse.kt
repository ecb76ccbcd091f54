/*
 * Holds the signedUrl string of a product downloadable-link response.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductDownloadableLinkResponse(
    val signedUrl: String
)
