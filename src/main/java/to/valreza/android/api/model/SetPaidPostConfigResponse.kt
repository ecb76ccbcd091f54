/*
 * Response body holding one required showOnMobile boolean.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPaidPostConfigResponse(
  val showOnMobile: Boolean
)
