/*
 * Suspend operations that fetch chat room list ads and turn off user recommendations for a uid.
 */
package to.valreza.android.repo.channel

import retrofit2.http.Path
import to.valreza.android.data.model.chatRoom.ChatRoomAdResponse

interface ChatRoomListAdRepository {

    suspend fun getChatRoomListAd(): List<ChatRoomAdResponse>

    suspend fun postDisableUserRecommendations(@Path("uid") uid: String)
}
