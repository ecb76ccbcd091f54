/*
 * Sends a trimmed live-cast chat message in the caller's scope, then clears the input on success
 * or passes a readable error message on failure. The sending flag is set before the launch and
 * cleared only after the result is handled, so calls made in between return without sending.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import javax.inject.Inject
import errormessage.CommonErrorMessageDelegate
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult
import java.util.UUID

class SendLiveCastMsgDelegate @Inject constructor(
    private val getCommonErrorMessageDelegate: CommonErrorMessageDelegate,
) {
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val liveRepository = valrezaRepository.liveRepository

    // Prevents a second send while one is still in flight
    private var sending: Boolean = false

    operator fun invoke(
        inputText: String,
        uid: String,
        liveId: String,
        viewModelScope: CoroutineScope,
        onResetText: () -> Unit,
        onErrorMsg: (String) -> Unit,
    ) {
        val text by lazy { inputText.trim() }
        // Text of only spaces, such as "   ", trims to empty and is dropped before the flag is
        // touched.
        if (sending || text.isBlank()) return
        sending = true
        viewModelScope.valrezaLaunch {
            val result = runCatching {
                // Each send creates a new random UUID string, so sending the same text twice uses
                // two different ids.
                liveRepository.sendLiveMessage(
                    uid,
                    liveId,
                    UUID.randomUUID().toString(),
                    text
                )
            }
            result.onSuccess {
                onResetText()
            }
            result.onFailure {
                onErrorMsg(getCommonErrorMessageDelegate.getMessage(it))
            }
            result.logResult()
            // The flag is reset on both success and failure.
            sending = false
        }
    }
}
