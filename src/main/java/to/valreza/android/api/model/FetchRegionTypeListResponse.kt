/*
 * Holds the region type items, which are read from the JSON key translatedRegionTypeList rather
 * than from the property name.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchRegionTypeListResponse(
  @Json(name = "translatedRegionTypeList")
  val regionTypeList: List<FetchRegionTypeListItem>,
)
