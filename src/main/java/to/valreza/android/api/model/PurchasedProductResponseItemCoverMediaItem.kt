/*
 * A single cover media entry of a purchased product; both fields must be present.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PurchasedProductResponseItemCoverMediaItem(
  val type: String,
  val url: String,
)
