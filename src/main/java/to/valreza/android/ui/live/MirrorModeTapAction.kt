/*
 * Handles a tap on the mirror control. Before the activity is ready it only queues a hint toast,
 * and afterwards it stores the flipped mirror setting in the view model.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.lifecycleScope
import to.valreza.android.R
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.utils.valrezaLaunchWithStart

class MirrorModeTapAction(private val activity: LiveCastActivity, private val enabledMirrorMode: Boolean) {
    operator fun invoke() {
        // Mirroring can only be toggled once ready; until then a hint toast is shown
        if (!activity.ready) {
            // The toast is sent inside the activity's lifecycle scope because sending to the
            // channel suspends.
            activity.lifecycleScope.valrezaLaunchWithStart {
                customToastChannel().send(
                    CustomToast(
                        msg = activity.getString(R.string.live_cast_camera_mirror_hint),
                        leadingIcon = R.drawable.ic_error_circle_light_red,
                    )
                )
            }
        } else {
            // This flips the value given at construction, not the value currently held by the view
            // model.
            activity.viewModel.setMirrorModeEnabled(!enabledMirrorMode)
        }
    }
}
