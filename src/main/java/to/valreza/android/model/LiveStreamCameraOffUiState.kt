/*
 * Camera-off state holding an optional host profile and description type, both null by default.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LiveStreamCameraOffUiState(
    val hostProfile: Profile? = null,
    val descriptionType: LiveStreamCameraOffDescriptionType? = null
)
