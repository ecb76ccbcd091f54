/*
 * Rebinds three realtime channels when the user id changes: the all-users channel, the per-user
 * system channel and the open channel. Each old channel is disposed before its field is replaced,
 * so a stale subscription stops delivering. A null uid leaves all three fields null.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

import to.valreza.android.ably.AblyConnectedUserChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.ably.PublicAllUsersChannel
import to.valreza.android.utils.Log

internal class UidChangedHandler(
    private val uid: String?,
    private val repository: AblyRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        Log.debug("AblyRepo", "onUidChanged, uid: $uid")

        repository.ablyListener?.disposeChannel()
        repository.ablyListener = uid?.let {
            val channel = PublicAllUsersChannel(uid = it)
            channel.apply {
                subscribeAsync(PublicAllUsersMessageHandler(repository))
            }
        }

        repository.ablyClient?.disposeChannel()
        repository.ablyClient = uid?.let {
            val channel = AblyConnectedUserChannel(uid = uid)
            channel.apply {
                subscribeAsync(SystemMessageHandler(repository))
                // Only the per-user channel enters presence, as visible, and only after its
                // subscription has been requested.
                enterAsync("visible")
            }
        }
        repository.ablyConnectionState.value = repository.ablyClient != null

        repository.ablyConnection?.disposeChannel()
        repository.ablyConnection = uid?.let {
            val channel = OpenChannel(myUid = it, targetUid = it)
            channel.apply {
                subscribeAsync(OpenChannelMessageHandler(repository))
            }
        }
    }
}
