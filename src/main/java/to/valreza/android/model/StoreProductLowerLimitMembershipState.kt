/*
 * States of a lower-limit membership, matched to lowercase JSON strings.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class StoreProductLowerLimitMembershipState {
	@Json(name = "disabled")
	DISABLED,

	@Json(name = "enabled")
	ENABLED,

	@Json(name = "deleted")
	DELETED,
}
