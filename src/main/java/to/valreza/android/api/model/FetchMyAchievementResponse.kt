/*
 * Holds the list of rank entries; Moshi serializes it through
 * FetchMyAchievementResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchMyAchievementResponse(
    val ranks: List<FetchMyAchievementResponseRankItem>,
)
