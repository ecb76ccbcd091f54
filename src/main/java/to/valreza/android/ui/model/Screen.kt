/*
 * Defines a closed set of navigation destinations, each a singleton object holding a fixed route
 * string.
 */
package to.valreza.android.ui.model

import androidx.compose.runtime.internal.StabilityInferred

sealed class Screen(
    val route: String
) {
    @StabilityInferred(parameters = 0)
    object CelebVideoCallSetting : Screen("celebVideoCallSetting")

    @StabilityInferred(parameters = 0)
    object CelebAudioCallSetting : Screen("celebAudioCallSetting")
}
