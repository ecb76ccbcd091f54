/*
 * Holds one flag: whether paid posts are visible only on the app.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PaidPostConfig(val isPaidPostVisibleOnlyOnApp: Boolean)
