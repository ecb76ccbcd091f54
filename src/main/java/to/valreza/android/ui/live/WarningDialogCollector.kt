/*
 * Shows each warning from the view model as a bottom sheet alert, then passes a preview-start call
 * through invokeBoundOrDefer.
 */
package to.valreza.android.ui.live

import to.valreza.android.R
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment

/**
 * view model 로부터 발행된 warnings 를 처리
 */
class WarningDialogCollector(private val activity: LiveAgoraActivity) {
    suspend fun collectWarnings() {
        activity.viewModel.liveWarningFlow.collect {
            val dialog = AlertBottomSheetDialogFragment.newInstance(
                title = it.title,
                body = it.message,
                icon = R.drawable.ic_exclamation
            )
            // Each warning shows a new dialog under the same tag; earlier ones are not dismissed
            // here.
            dialog.show(activity.supportFragmentManager, "LiveAgora")
            activity.invokeIfBoundElseDifferInterfaceCall("setWarningDialogShown") { streamController ->
                streamController.startPreview()
            }
        }
    }
}
