/*
 * Pairs a validity flag with an optional alert message that defaults to null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class GenderValidationResult(
    val isValid: Boolean,
    val alertMessage: String? = null
)
