/*
 * Ties a live-viewing activity to its view model: collect starts one block per view-model flow
 * through scope.valrezaLaunch, and each block reacts to emissions by toggling the remote video view,
 * the blur-image updates, the watching timer or a dialog. All blocks share the activity passed to
 * the constructor.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

class PlayingLayoutCollector(
    private val activity: LiveAgoraActivity
) {
    suspend fun collect(scope: CoroutineScope) {
        scope.valrezaLaunch {
            viewModelOf(activity).streamWatcherFlow.collect(ObservingDialogCollector(activity))
        }

        // 背景ぼかし画像の更新可否を反映する
        scope.valrezaLaunch {
            viewModelOf(activity).isBlurredRemoteVideoImageViewVisible.collect {
                invokeBoundOrDefer(activity, "enableUpdatingBlurImage") { connection ->
                    connection.setVideoEnabled(it)
                }
            }
        }

        // 表示状態に応じてリモートビューを追加・削除する
        scope.valrezaLaunch {
            viewModelOf(activity).isRemoteVideoViewVisible.collect {
                if (it) {
                    invokeAddRemoteView(activity)
                } else {
                    removeRemoteViewOf(activity)
                }
            }
        }

        // フォローしていない場合は視聴タイマーを開始する
        scope.valrezaLaunch {
            viewModelOf(activity).isFollowingCeleb.collect {
                // Null emissions are skipped, so only an explicit false starts the timer, and true
                // never does.
                it?.let {
                    if (it.not()) {
                        viewModelOf(activity).startNotFollowingButWatchingTimer()
                    }
                }
            }
        }

        scope.valrezaLaunch {
            viewModelOf(activity).notFollowingButWatchingTimeout.collect { isFollowingMe ->
                // フォロー状態を改めて確認してからダイアログを表示する
                val isFollowing = viewModelOf(activity).checkIsFollowingCeleb()
                // The dialog appears only when the flow emits true but the fresh check returns
                // false; null from either side shows nothing.
                if (isFollowingMe == true && isFollowing == false) {
                    showNotFollowingWatchingDialog(activity)
                }
            }
        }
    }
}

private fun viewModelOf(activity: LiveAgoraActivity): LiveAgoraViewModel = activity.viewModel

private fun invokeBoundOrDefer(activity: LiveAgoraActivity, tag: String, call: (LiveStreamController) -> Unit) =
    activity.invokeIfBoundElseDifferInterfaceCall(tag, call)

private fun invokeAddRemoteView(activity: LiveAgoraActivity) = LiveAgoraActivity.addRemoteViewOf(activity)

private fun removeRemoteViewOf(activity: LiveAgoraActivity) = LiveAgoraActivity.removeRemoteViewOf(activity)

/**
 * A viewer who watched a minute without following is asked to follow the host.
 */
private fun showNotFollowingWatchingDialog(activity: LiveAgoraActivity) = activity.showNotFollowingDialog()
