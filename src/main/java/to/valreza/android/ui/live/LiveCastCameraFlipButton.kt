/*
 * Builds a camera-flip settings button tied to the host's mirror-mode flag in the view model's
 * state holder. The state is collected as Compose state, so the button redraws when the flag
 * changes. It is enabled only while mirror mode is off, and a click passes the negated flag to
 * setMirrorMode.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.ui.live.dialog.setting.LiveCastSettingBtn

@Composable
internal fun LiveCastCameraFlipButton(activity: LiveCastActivity) {
    val mainUiState by activity.viewModel.stateHolder.hostMainUiState.collectAsState()
    val enabledMirrorMode = mainUiState.enabledMirrorMode
    LiveCastSettingBtn(
        iconRes = R.drawable.ic_horizontal_flip,
        label = stringResource(R.string.live_cast_options_camera_flip),
        isFlippedIcon = !enabledMirrorMode,
        onClicked = { activity.viewModel.setMirrorMode(!enabledMirrorMode) }
    )
}
