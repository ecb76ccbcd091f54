/*
 * Request body carrying a required state and a from value that defaults to "mypage" when omitted.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateRouletteRewardStateRequest(
    val state: String,
    val from: String = "mypage",
)
