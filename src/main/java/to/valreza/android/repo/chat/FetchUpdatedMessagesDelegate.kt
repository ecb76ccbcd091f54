/*
 * Starts a background refresh of the messages in a chat room that changed since the stored last
 * fetch time, launched in the caller's scope.
 */
package to.valreza.android.repo.chat

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult

@StabilityInferred(parameters = 0)
class FetchUpdatedMessagesDelegate @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository,
    private val keyValueRepository: KeyValueRepository,
) {
    operator fun invoke(viewModelScope: CoroutineScope, cid: String) {
        // The caller gets nothing back. Each call asks for at most 100 items, and runCatching
        // catches any failure so that it is only logged.
        viewModelScope.valrezaLaunchWithStart {
            val lastFetchTime = keyValueRepository.getValue(
                KeyValue.lastFetchTimeOfMessages(cid), String::class.java
            )
            runCatching {
                chatRoomRepository.loadMessages(
                    cid = cid,
                    limit = 100,
                    cursor = lastFetchTime
                )
            }.logResult()
        }
    }
}
