/*
 * Sealed base type for live side effects, with no members of its own.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class LiveSideEffect
