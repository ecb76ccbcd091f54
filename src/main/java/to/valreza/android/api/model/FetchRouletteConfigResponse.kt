/*
 * Holds an optional roulette config that defaults to null when it is absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchRouletteConfigResponse(
  val roulette: RouletteConfigResponse? = null,
)
