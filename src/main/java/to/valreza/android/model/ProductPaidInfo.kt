/*
 * Holds optional creation and rating instants and a rating, all defaulting to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class ProductPaidInfo(
  val createdOn: Instant? = null,
  val ratedOn: Instant? = null,
  val rating: Int? = null
)
