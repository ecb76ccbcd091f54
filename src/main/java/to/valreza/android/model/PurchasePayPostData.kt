/*
 * Content data for a purchasable post, with a required id and price and an optional thumbnail URL;
 * Moshi generates its JSON adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class PurchasePayPostData(
  public val postId: String,
  public val thumbnailUrl: String? = null,
  public val price: Double,
) : ContentData()
