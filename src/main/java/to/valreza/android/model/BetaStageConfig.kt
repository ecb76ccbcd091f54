/*
 * Pairs an API StageConfig with a web StageConfig, mapped to JSON by Moshi.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class BetaStageConfig(
    val apiStageConfig: StageConfig,
    val webStageConfig: StageConfig
)
