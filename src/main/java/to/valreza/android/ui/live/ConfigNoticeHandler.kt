/*
 * Asks the user for notice text and stores it in the view model, using the hint text when the
 * input is blank.
 */
package to.valreza.android.ui.live

import to.valreza.android.R
import to.valreza.android.ui.dialog.LiveNoticeInputDialogFragment
import to.valreza.android.utils.Log

/**
 * 라이브 채널 컨피그 뷰 핸들러 (공지 입력 수신)
 */
internal suspend fun handleConfigNotice(activity: LiveCastActivity) {
    // The dialog opens prefilled with noticeDefault; when show returns null, result is null with
    // no wait.
    val result = LiveNoticeInputDialogFragment.show(activity.supportFragmentManager, activity.viewModel.noticeDefault)?.awaitResult()
    Log.info("LiveCast", "result: $result")
    // A null result leaves the notice unchanged; an input of only spaces becomes the hint string.
    if (result != null) {
        activity.viewModel.updateNotice(
            result.ifBlank { activity.getString(R.string.live_cast_config_notice_hint) }
        )
    }
}
