/*
 * Holds one page of purchased pay posts plus an optional cursor that defaults to null when absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchPurchasedPayPostResponse(
    val posts: List<PostListResponsePostItem>,
    val nextPageCursor: String? = null
)
