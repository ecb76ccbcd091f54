/*
 * Carries one required LastSeenItem under the lastSeenItem key of a JSON object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.LastSeenItem

@JsonClass(generateAdapter = true)
data class LastSeenItemResponse(
  val lastSeenItem: LastSeenItem,
)
