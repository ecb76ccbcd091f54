/*
 * Collects the view model's background image flow with collectLatest, so a newer image cancels any
 * unfinished update.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.collectLatest

/** LiveCastActivity.initBackgroundImageLayout 에서 배경 이미지 Flow 를 수집한다(suspend 추출). */
internal suspend fun collectBackgroundImageLayout(activity: LiveCastActivity) {
    activity.viewModel.backgroundImageFlow.collectLatest { LiveCastBackgroundImageUpdater(activity).update(it) }
}
