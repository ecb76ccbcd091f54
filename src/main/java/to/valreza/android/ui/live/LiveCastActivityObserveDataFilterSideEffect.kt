/*
 * Turns filter-panel side effects into actions on the live cast activity. It can show the reset
 * dialog, collapse or expand the bottom sheet, show a toast or release the effect library data. It
 * can also switch the face effect extension on the engine. Effects without a branch here are
 * ignored.
 */
package to.valreza.android.ui.live

import android.widget.Toast
import app.faceunity.FaceUnityEffects
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.json.JSONObject
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.ui.videoCalling.dialog.FilterSettingResetBottomSheetDialog

class LiveCastActivityObserveDataFilterSideEffect(private val activity: LiveCastActivity) {
    suspend operator fun invoke(effect: FilterPanelSideEffect) {
        when (effect) {
            FilterPanelSideEffect.FilterSettingResetBottomSheetOpen -> {
                // The dialog is shown with a null tag, so it cannot later be found by tag in the
                // fragment manager.
                FilterSettingResetBottomSheetDialog().show(activity.supportFragmentManager, null)
            }
            FilterPanelSideEffect.FilterSheetCollapse -> {
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            FilterPanelSideEffect.FilterSheetExpanded -> {
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            is FilterPanelSideEffect.TopToastShow -> {
                Toast.makeText(activity, effect.msg, Toast.LENGTH_SHORT).show()
            }
            FilterPanelSideEffect.OnDestroy -> {
                // Releases the effect library data with an empty property set
                activity.applyPropertyUpdate("fuDestroyLibData", JSONObject().toString())
            }
            is FilterPanelSideEffect.FilterEnabled -> {
                // The extension is switched on or off to match the effect's enabled flag.
                FaceUnityEffects.enableExtension(activity.rtcEngine, effect.enabled)
            }
            else -> {}
        }
    }
}
