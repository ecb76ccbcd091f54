/*
 * Prepares face effects while the engine is being configured. It copies assets, resets the live
 * state and sets up FaceUnity on the engine, then applies background and mirror defaults before
 * the filter panel starts.
 */
package to.valreza.android.ui.live

import app.faceunity.FaceUnityEffects
import to.valreza.android.model.LiveCastBackgroundImage

class LiveCastActivityOnConfiguring(private val activity: LiveCastActivity) {
    suspend operator fun invoke() {
        with(FaceUnityEffects) { activity.copyAssets() }
        activity.resetLiveState()
        FaceUnityEffects.setup(activity, activity.rtcEngine) { msg ->
            activity.viewModel.logFilterError(msg)
        }
        // Defaults are enabled only when no background image is selected or the Empty one is
        // selected.
        activity.setEnabledWithDefaults(
            activity.viewModel.getSelectedBackgroundImage().let { it == null || it is LiveCastBackgroundImage.Empty }
        )
        val mirrorMode = activity.getMirrorMode(activity.viewModel.getMirrorModeForFrontCamera())
        activity.onMirrorModeChanged(mirrorMode)
        // Showing the panel and re-selecting the mirror mode wait for this callback, after the
        // enabled filters are initialised.
        activity.viewModel.filterPanelState.initEnabledFilters {
            activity.viewModel.showFilterPanel()
            activity.onMirrorModeSelected(mirrorMode)
        }
    }
}
