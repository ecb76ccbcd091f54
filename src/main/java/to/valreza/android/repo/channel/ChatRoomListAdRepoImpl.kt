/*
 * Implements the chat room list ad repository by forwarding each call to the shared ValrezaApi
 * instance on the injected IO dispatcher, so callers can suspend from any thread.
 */
package to.valreza.android.repo.channel

import androidx.compose.runtime.internal.StabilityInferred
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.chatRoom.ChatRoomAdResponse

@StabilityInferred(parameters = 0)
class ChatRoomListAdRepoImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ChatRoomListAdRepository {

    override suspend fun getChatRoomListAd(): List<ChatRoomAdResponse> =
        withContext(ioDispatcher) {
            api.getChatRoomListAd().orEmpty()
        }

    override suspend fun postDisableUserRecommendations(uid: String): Unit =
        withContext(ioDispatcher) {
            api.postDisableUserRecommendations(uid)
        }

    /**
     * Not stored: each access calls ValrezaApi.getInstance() again, so every request uses whatever
     * instance it returns at that moment.
     */
    private val api: ValrezaApi
        get() = ValrezaApi.getInstance()
}
