/*
 * One ranked entry: a profile, an integer rank and a uid, all required, plus an optional forMisaTo
 * flag.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchMyAchievementResponseRankItem(
    val user: ProfileResponse,
    val rank: Int,
    val uid: String,
    val forMisaTo: Boolean?,
)
