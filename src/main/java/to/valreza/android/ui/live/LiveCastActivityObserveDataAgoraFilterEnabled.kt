/*
 * Applies a beauty-option toggle to the RTC engine after converting the current options with
 * BeautyOptionsMapper, and does nothing while the activity has no engine.
 */
package to.valreza.android.ui.live

import beautyoptions.BeautyOptionsMapper
import to.valreza.android.ui.model.faceFilter.AgoraFilterEnabled

class LiveCastActivityObserveDataAgoraFilterEnabled(private val activity: LiveCastActivity) {
    suspend operator fun invoke(enabled: AgoraFilterEnabled) {
        activity.rtcEngine?.setBeautyEffectOptions(
            enabled.enabled,
            enabled.currentAgoraBeautyOptions.let(BeautyOptionsMapper::toAgora),
        )
    }
}
