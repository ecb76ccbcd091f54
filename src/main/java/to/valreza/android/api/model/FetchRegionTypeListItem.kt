/*
 * Holds one region type entry as two required strings, text and type.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchRegionTypeListItem(
  val text: String,
  val type: String,
)
