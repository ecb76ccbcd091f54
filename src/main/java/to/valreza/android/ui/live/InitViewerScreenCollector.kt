/*
 * Turns side effects shared by the live screen into actions on the given activity.
 * collectSideEffects suspends on the side-effect flow and, for each value, opens a dialog, starts
 * an activity or shows the keyboard. The viewer state's flow never completes, so the call only
 * ends when its coroutine is cancelled, so it must run in a scope tied to the activity.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.Flow
import to.valreza.android.ui.live.viewerList.LiveViewerListDialogFragment
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaUrl

/**
 * viewModel에서 발행된 사이드 이펙트를 처리
 */
class InitViewerScreenCollector(private val viewerSideEffect: Flow<LiveCastCommonSideEffect>, private val activity: LiveAgoraActivity) {
    
    suspend fun collectSideEffects() {
        viewerSideEffect.collect {
            when (it) {
                is LiveCastCommonSideEffect.GiftAnimationShow -> Unit
                is LiveCastCommonSideEffect.LiveGiftHistoryDialogShow -> LiveAgoraActivity.showGiftHistoryOf(activity)
                is LiveCastCommonSideEffect.HostWallNavigate -> {
                    // The host wall target is the uid the activity holds when the event arrives,
                    // not data carried by the event.
                    val intent = IntentUtils.getInstance().getPostListIntent(activity, activity.targetUid)
                    activity.startActivity(intent)
                }
                is LiveCastCommonSideEffect.ChatInputBarShow -> {
                    // Null and false both count as hidden, so the not-following dialog appears;
                    // only an explicit true opens the keyboard.
                    if (activity.viewModel.chatInputVisible.value != true) {
                        LiveAgoraActivity.showNotFollowingDialogOf(activity, LiveAgoraShowKeyboardAction(activity))
                    } else {
                        LiveAgoraActivity.showKeyboardOf(activity)
                    }
                }
                is LiveCastCommonSideEffect.LiveViewerListDialogShow ->
                    LiveViewerListDialogFragment.show(
                        activity.supportFragmentManager,
                        activity.liveId,
                        activity.viewModel.mainUiState.value.watchers
                    )
                is LiveCastCommonSideEffect.ShareViewNavigate -> {
                    // The share link is built from the activity's current live id.
                    val intent = ActivityIntents.toIntent(ValrezaUrl.getInstance().buildLiveUrl(activity.liveId))
                    activity.startActivity(intent)
                }
                is LiveCastCommonSideEffect.AdultVerificationDialogShow -> {
                    activity.checkCertified(false, activity.targetUid, LiveAgoraAttendAction(activity))
                }
                else -> Unit
            }
        }
    }
}
