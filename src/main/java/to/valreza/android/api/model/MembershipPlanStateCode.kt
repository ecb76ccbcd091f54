/*
 * Lists the membership plan states, each serialized as its lowercase @Json name.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json

public enum class MembershipPlanStateCode {
  @Json(name = "enabled")
  ENABLED,
  @Json(name = "disabled")
  DISABLED,
  @Json(name = "deleted")
  DELETED,
}
