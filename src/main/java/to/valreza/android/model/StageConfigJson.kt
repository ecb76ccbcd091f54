/*
 * Carries a stage config's type and optional preview name, null by default.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class StageConfigJson(
  val type: String,
  val previewName: String? = null
)
