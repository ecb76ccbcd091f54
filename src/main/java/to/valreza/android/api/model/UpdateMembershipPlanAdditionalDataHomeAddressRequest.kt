/*
 * Request body that wraps a single required home-address value under the key data.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.MembershipPlanAdditionalDataHomeAddress

@JsonClass(generateAdapter = true)
public data class UpdateMembershipPlanAdditionalDataHomeAddressRequest(
  public val `data`: MembershipPlanAdditionalDataHomeAddress,
)
