/*
 * Keeps the gift list of one live screen. Each gift chat message is turned into a gift list item
 * (sender profile and gift loaded through the repositories), put at the head of the list, and the
 * new list and item are handed to the caller; a message that can't be turned into a gift item
 * reaches the caller as a common error message instead.
 */
package to.valreza.android.ui.delegate.liveCast.gift

import errormessage.CommonErrorMessageDelegate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunch

class AddGiftListDelegate @Inject constructor(
    private val getCommonErrorMessageDelegate: CommonErrorMessageDelegate,
) {
    private val giftList = mutableListOf<LiveChatListItem.Gift>()
    private val mutex = Mutex()

    operator fun invoke(
        message: LiveAblyMessage.Chat,
        liveOwnerUid: String?,
        scope: CoroutineScope,
        onGiftListUpdated: (List<LiveChatListItem.Gift>, LiveChatListItem.Gift) -> Unit,
        onError: (String) -> Unit,
    ) {
        scope.valrezaLaunch {
            val repo = ValrezaRepository.getInstance()
            runCatching {
                message.toLiveChatListItem(repo.profileRepository, repo.giftRepository, liveOwnerUid ?: "")
                    as LiveChatListItem.Gift
            }.onSuccess { item ->
                val list = mutex.withLock {
                    giftList.add(0, item)
                    giftList.toList()
                }
                onGiftListUpdated(list, item)
            }.onFailure {
                onError(getCommonErrorMessageDelegate.getMessage(it))
            }
        }
    }
}
