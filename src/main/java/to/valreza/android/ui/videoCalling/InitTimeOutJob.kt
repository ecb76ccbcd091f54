/*
 * After a 60,000 ms delay, finishes the call with CALL_TIMEOUT unless the coroutine is cancelled
 * first.
 */
package to.valreza.android.ui.videoCalling

import kotlinx.coroutines.delay

import to.valreza.android.ui.model.videoCalling.ExitReason

suspend fun initTimeOutJob(viewModel: VideoCallingViewModel) {
    delay(60 * 1000)
    viewModel.postFinishLiveCall(ExitReason.CALL_TIMEOUT)
}
