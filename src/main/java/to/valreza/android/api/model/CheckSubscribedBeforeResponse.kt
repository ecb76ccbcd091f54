/*
 * Carries one required boolean, isSubscribed, stored under the same JSON key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckSubscribedBeforeResponse(
  val isSubscribed: Boolean,
)
