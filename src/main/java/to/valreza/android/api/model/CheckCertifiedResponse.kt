/*
 * JSON response model holding a single required Boolean flag named certified.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckCertifiedResponse(
  public val certified: Boolean,
)
