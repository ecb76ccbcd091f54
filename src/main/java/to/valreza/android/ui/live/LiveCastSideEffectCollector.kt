/*
 * Turns each common side effect from the live-cast view model into an action on the activity. The
 * actions are focusing the chat input and raising the keyboard, opening the host's wall, the gift
 * history or the viewer list, or starting a share intent for the live URL. Every branch runs with
 * the activity as receiver, so binding, viewModel, auth and stateMachine all come from it. Effects
 * with no branch, or with an empty one, do nothing.
 */
package to.valreza.android.ui.live

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveCastState
import to.valreza.android.ui.live.viewerList.LiveViewerListForHostType
import to.valreza.android.ui.model.liveCast.InitialViewerType
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaUrl

internal class LiveCastSideEffectCollector(
    val activity: LiveCastActivity
) : FlowCollector<LiveCastCommonSideEffect> {
    /**
     * Because the body runs inside with(activity), return@with ends only the current effect, and
     * collection goes on with later effects.
     */
    override suspend fun emit(effect: LiveCastCommonSideEffect) = with(activity) {
        when (effect) {
            LiveCastCommonSideEffect.AdultVerificationDialogShow -> {

            }
            LiveCastCommonSideEffect.ChatInputBarShow -> {
                binding.messageInputEditText.requestFocus()
                // The edit text is focused before the keyboard is requested, because showSoftInput
                // acts on the focused view. The view model is then told that the bar is shown.
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.messageInputEditText, InputMethodManager.SHOW_IMPLICIT)
                viewModel.setChatInputBarShown(true)
            }
            is LiveCastCommonSideEffect.GiftAnimationShow -> {

            }
            LiveCastCommonSideEffect.HostWallNavigate -> {
                // If no user is signed in there is no uid to open, so the effect is dropped.
                val uid = auth.getCurrentUser()?.uid ?: return@with
                startActivity(IntentUtils.getInstance().getProfileIntentForUser(this@with, isCeleb = true, uid = uid))
            }
            LiveCastCommonSideEffect.LiveGiftHistoryDialogShow -> {
                showGiftHistory()
            }
            is LiveCastCommonSideEffect.LiveViewerListDialogShow -> {
                showViewerList(
                    when (effect.initialViewerType) {
                        // All passes null instead of a list type, while Watcher and Observer pick
                        // the matching host list type.
                        InitialViewerType.All -> null
                        InitialViewerType.Watcher -> LiveViewerListForHostType.WATCHER
                        InitialViewerType.Observer -> LiveViewerListForHostType.OBSERVER
                    }
                )
            }
            LiveCastCommonSideEffect.ShareViewNavigate -> {
                isAgoraEngineReady()
                // The cast throws if the state machine holds any type other than LiveCastState.
                // Sharing needs a broadcasting stream that has a liveId; if either is null, no
                // intent is started.
                val stateMachineState = stateMachine.state as LiveCastState
                val broadcastUrl = stateMachineState.broadcastingLiveStreamInfo
                    ?.liveId
                    ?.let(ValrezaUrl.getInstance()::buildLiveUrl)
                    ?: return@with
                startActivity(ActivityIntents.createShareIntent(broadcastUrl))
            }
            else -> Unit
        }
    }
}
