/*
 * Shows a bottom-sheet tutorial for live calls and reports the user's choice to the caller through
 * fragment results. Callers open it through the companion show, which keeps one process-wide flag
 * so only one instance appears at a time; onDismiss clears that flag. The isCeleb argument picks
 * one of two page sets for a Compose screen. The start buttons post the live-call-start result
 * before dismissing, so listeners receive it ahead of the dismiss result.
 */
package to.valreza.android.ui.chatroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import to.valreza.android.ui.dialog.ComposeBottomSheetDialogFragment
import to.valreza.android.ui.model.videoCalling.tutorial.CelebTutorialContent
import to.valreza.android.ui.model.videoCalling.tutorial.FanTutorialContent
import to.valreza.android.ui.videoCalling.tutorial.LiveCallTutorialScreen
import to.valreza.android.utils.getTag

class LiveCallTutorialDialog : ComposeBottomSheetDialogFragment() {

    companion object {
        const val ARG_IS_CELEB = "isCeleb"

        const val EVENT_LIVE_CALL_START = "liveCallStart"
        const val EVENT_DISMISS = "dismiss"
        /**
         * Shared by every instance. It is set in show and cleared in onDismiss, so a dialog shown
         * some other way is not counted.
         */
        private var dialogShown = false

        val isShown
            get() = dialogShown

        // Shows the tutorial only when no other instance is currently shown.
        fun show(
            fragmentManager: FragmentManager,
            isCeleb: Boolean,
        ): LiveCallTutorialDialog? {
            // Locking on the companion makes the check and the flag update one step, so two
            // concurrent calls cannot both pass the check.
            synchronized(this) {
                if (!isShown) {
                    val dialog = LiveCallTutorialDialog().apply {
                        arguments = Bundle().apply {
                            putBoolean(ARG_IS_CELEB, isCeleb)
                        }
                    }
                    dialog.show(fragmentManager, getTag(dialog))
                    dialogShown = true
                    return dialog
                }
                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expanded = true
        isHalfExpanded = true
        draggable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, including the one that follows a start click.
        setFragmentResult(EVENT_DISMISS, Bundle())
        dialogShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            // A missing argument reads as false and gives the fan pages; each enum's declaration
            // order sets the page order.
            val pages = if (arguments?.getBoolean(ARG_IS_CELEB) == true) {
                CelebTutorialContent.values().map { it.liveCallTutorialPageContent }
            } else {
                FanTutorialContent.values().map { it.liveCallTutorialPageContent }
            }
            LiveCallTutorialScreen(
                liveCallTutorialPageContents = pages,
                onCloseBtnClicked = {
                    sendLiveCallStartEvent()
                    dismiss()
                },
                onCallStartBtnClicked = {
                    sendLiveCallStartEvent()
                    dismiss()
                },
                onDismiss = {
                    dismiss()
                },
            )
        }
    }

    private fun sendLiveCallStartEvent() {
        setFragmentResult(EVENT_LIVE_CALL_START, Bundle())
    }
}
