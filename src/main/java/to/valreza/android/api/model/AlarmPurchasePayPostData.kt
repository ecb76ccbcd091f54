/*
 * Holds an optional post item and thumbnail URL; both default to null, so either key may be
 * absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmPurchasePayPostData(
    val post: to.valreza.android.api.model.PostListResponsePostItem? = null,
    val thumbnailUrl: String? = null
)
