/*
 * Wraps a chat room data flow and maps every emission to its otherUserProfile.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.Profile

/**
 * 상대방의 프로필 flow 입니다.
 */
class OtherUserProfileFlow(private val source: Flow<ChatRoomData>) : Flow<Profile?> {

    override suspend fun collect(collector: FlowCollector<Profile?>) {
        // Emits once per upstream item, including null or repeated profiles, and ends or fails
        // together with the source.
        source.collect { chatRoomData ->
            collector.emit(chatRoomData.otherUserProfile)
        }
    }
}
