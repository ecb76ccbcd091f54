/*
 * Request body carrying one required showOnMobile boolean flag.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPaidPostConfigRequest(
  val showOnMobile: Boolean
)
