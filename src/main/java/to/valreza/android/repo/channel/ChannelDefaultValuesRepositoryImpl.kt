/*
 * Loads the prefilled message input and media price for a chat channel on the IO dispatcher. It
 * calls the API only for notice channels and uses fixed values for DM channels.
 */
package to.valreza.android.repo.channel

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.chat.ChannelDefaultValues
import to.valreza.android.data.model.chat.ChannelDefaultValuesRequestParamFrom
import to.valreza.android.model.Cid

class ChannelDefaultValuesRepositoryImpl
@javax.inject.Inject
constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ChannelDefaultValuesRepository {
    // One API client is built per instance and reused by every call.
    private val api = ValrezaApi.create()

    override suspend fun getChannelDefaultValues(cid: Cid, from: ChannelDefaultValuesRequestParamFrom?): ChannelDefaultValues =
        withContext(ioDispatcher) {
            // from is sent as its id, or as null when absent.
            when (cid) {
                is Cid.NoticeCid -> api.fetchChannelDefaultValues(
                    cid = cid.id,
                    from = from?.id,
                ).run {
                    // Blank input becomes null, and a missing price falls back to
                    // DEFAULT_MEDIA_PRICE, so a null server price yields 50.
                    ChannelDefaultValues(
                        messageInput = chatRoom.messageInput.takeIf { it.isNotBlank() },
                        mediaPriceInHeart = chatRoom.mediaPriceInHeart ?: DEFAULT_MEDIA_PRICE,
                    )
                }
                is Cid.DmCid-> ChannelDefaultValues(
                    messageInput = null,
                    mediaPriceInHeart = DEFAULT_MEDIA_PRICE,
                )
            }
        }

    companion object {
        const val DEFAULT_MEDIA_PRICE = 50
        const val DEFAULT_FLAGS = 0
    }
}
