/*
 * Shows the face filter panel, driven by the view model's filter panel state.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.Composable
import to.valreza.android.ui.faceFilter.FaceFilterPanel

@Composable
internal fun LiveCastFaceFilterPanel(activity: LiveCastActivity) {
    FaceFilterPanel(activity.viewModel.filterPanelState)
}
