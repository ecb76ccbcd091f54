/*
 * Holds a required product title and owner profile, with a Moshi-generated adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInfo(
  val productTitle: String,
  val productOwner: Profile
)
