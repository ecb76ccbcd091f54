/*
 * Request body for changing direct-message settings; every field is optional, and allowDm travels
 * under the JSON key allowDM.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateDmConditionRequest(
  @Json(name = "allowDM")
  public val allowDm: Boolean? = null,
  public val hasDmPrice: Boolean? = null,
  public val dmPrice: Int? = null,
  public val freeMsgCount: Int? = null,
)
