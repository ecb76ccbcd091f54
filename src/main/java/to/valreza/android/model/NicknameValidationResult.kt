/*
 * Carries a validity flag, an optional alert message that defaults to null, and a list of
 * prohibited words.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NicknameValidationResult(
    val isValid: Boolean,
    val alertMessage: String? = null,
    val usedProhibitedWordList: List<String>,
)
