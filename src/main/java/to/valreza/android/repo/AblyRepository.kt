/*
 * Keeps a single app-wide object that takes parsed real-time messages (chat room events and system
 * notices) and turns them into local storage writes, wallet syncs and flow emissions. It is built
 * once through getOrCreate and then fetched with getInstance. Its constructor registers a callback
 * that, once ValrezaRepository is ready, watches the uid in the token flow and passes each value to
 * onUidChanged. Incoming messages are routed by type, and each handler is launched in a new scope
 * on a dispatcher picked per case, so the handlers return at once and the work finishes later.
 * Chat inserts drop messages whose type is in skippedTypes, and messages the current user sent
 * with hideOnFromUser set.
 */
package to.valreza.android.repo

import android.app.Application
import chat.message.Message2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import to.valreza.android.ably.AblyConnectedUserChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.ably.PublicAllUsersChannel
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatAblyMessage
import to.valreza.android.model.ChatMessageJson
import to.valreza.android.model.OpenChannelMessage
import to.valreza.android.model.PublicAllUsersAblyMessage
import to.valreza.android.model.SystemMessage
import to.valreza.android.repo.channel.ChannelRepositoryImpl
import to.valreza.android.repo.chat.MessageRepositoryImpl
import to.valreza.android.ui.chatroom.MediaAlbumDataSource
import to.valreza.android.ui.chatroom.deleteCachedItem
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.valrezaLaunchIn
import java.util.concurrent.CancellationException

class AblyRepository private constructor(
  internal val app: Application,
  private val appScope: CoroutineScope,
  internal val valrezaRepo: ValrezaRepository,
) {

  companion object {
    const val TAG = "AblyRepo"

    /**
     * Volatile so that a write made inside the synchronized block is seen by threads that read
     * instance on the unlocked fast path.
     */
    @Volatile
    internal var instance: AblyRepository? = null

    /**
     * Throws IllegalStateException until getOrCreate has run, so creation must come first.
     */
    fun getInstance(): AblyRepository {
      return instance ?: error("Repository Not Initialized")
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing first callers from both constructing it. Arguments passed to
     * later calls are ignored.
     */
    fun getOrCreate(
      app: Application,
      appScope: CoroutineScope,
      valrezaRepo: ValrezaRepository,
    ): AblyRepository {
      return instance ?: synchronized(this) {
        instance ?: AblyRepository(app, appScope, valrezaRepo).also { instance = it }
      }
    }
  }

  internal var ablyListener: PublicAllUsersChannel? = null
  internal var ablyClient: AblyConnectedUserChannel? = null
  internal var ablyConnection: OpenChannel? = null

  /**
   * True while the signed-in user's own channel is set up; onUidChanged sets it from whether a
   * uid came in.
   */
  val ablyConnectionState: MutableStateFlow<Boolean> = MutableStateFlow(false)
  /**
   * Each helper repository is built on first use of its getter below, not when this object is
   * constructed.
   */
  private val messageRepo = lazy { MessageRepository.getInstance() }
  private val messageRepoV2 = lazy { MessageRepositoryImpl(Dispatchers.IO) }
  internal val accountBlockRepo = lazy { BlockedAccountRepository.getInstance() }
  private val channelRepo = lazy { ChannelRepositoryImpl(Dispatchers.IO) }

  private val messageRepository: MessageRepository get() = messageRepo.value
  private val messageRepositoryV2: MessageRepositoryImpl get() = messageRepoV2.value
  private val blockedAccountRepository: BlockedAccountRepository get() = accountBlockRepo.value
  internal val channelRepository: ChannelRepositoryImpl get() = channelRepo.value

  init {
    // Uid tracking starts only after ValrezaRepository runs its init callbacks, and it is launched
    // in appScope so it lasts as long as that scope. Every token emission reaches onUidChanged,
    // including null, which maps to a null uid; map does not drop repeated values.
    ValrezaRepository.whenInitialized {
      valrezaRepo.tokenFlow.map { it?.uid }.onEach { onUidChanged(it) }.valrezaLaunchIn(appScope)
    }
  }

  /**
   * With no replay, late subscribers see only future messages. With one extra buffer slot and
   * DROP_OLDEST, emit never suspends, and a slow collector loses older messages instead.
   */
  val allUsersMessages: MutableSharedFlow<PublicAllUsersAblyMessage> = MutableSharedFlow(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  /**
   * Holds the latest Message2 insertChatMessageV2 stored, or null, and clearMessageState resets it
   * to null; StateFlow collectors only ever get the newest value.
   */
  private val messageState: MutableStateFlow<Message2?> = MutableStateFlow(null)
  val messageFlow: StateFlow<Message2?> = messageState

  /**
   * Stores a message only if its type is not skipped and it is not the current user's own message
   * marked hideOnFromUser; a null extra counts as not hidden. For example, a message whose
   * fromUid equals currentUid and whose hideOnFromUser is true is dropped.
   */
  private suspend fun insertChatMessage(message: Message2) {
    val alreadyHidden = message.extra?.hideOnFromUser == true
      && message.fromUid == valrezaRepo.currentUid
    if (message.type !in skippedTypes && !alreadyHidden) {
      messageRepositoryV2.saveMessage(message)
    }
  }

  /**
   * Converts the JSON, applies the same skip rules as insertChatMessage, then writes through
   * MessageRepository with the source label "ably". isPaid is true when any attachment has a
   * positive price and null when there are no attachments; it is only logged.
   */
  internal suspend fun handleChatNewItem(messageJson: ChatMessageJson) {
    val message = ChatOnlineContent.fromMessageJson(messageJson)
    val uid = ValrezaRepository.getInstance().currentUid
    val isPaid = message.attachments?.any { it.price > 0 }
    if (message.type in skippedTypes || (message.extra.hideOnFromUser == true && message.fromUid == uid)) {
      Log.verbose(
        TAG + ":chatNewItem",
        "skip, id: ${message.id}, cid: ${message.cid}, type: ${message.type}, fromUid: ${message.message.fromCid}, isPaid:$isPaid, text: ${message.text}"
      )
      return
    }
    messageRepository.insertChatContent(message, "ably")
    Log.verbose(
      TAG + ":chatNewItem",
      "insertion, id: ${message.id}, cid: ${message.cid}, type: ${message.type}, fromUid: ${message.message.fromCid}, isPaid:$isPaid, text: ${message.text}"
    )
  }

  internal suspend fun insertChatMessageV2(message: Message2) {
    val alreadyHidden = message.extra?.hideOnFromUser == true
      && message.fromUid == valrezaRepo.currentUid
    if (message.type !in skippedTypes && !alreadyHidden) {
      messageRepositoryV2.saveMessage(message)
      messageState.value = message
    }
  }

  /**
   * Converts the JSON and overwrites the stored content; updates are not checked against the skip
   * rules. A deleted message is also dropped from the open albums' caches.
   */
  internal suspend fun handleChatMessageUpdateItemLegacy(messageJson: ChatMessageJson) {
    val message = ChatOnlineContent.fromMessageJson(messageJson)
    messageRepository.updateChatContent(message)
    // A deleted message leaves the open albums' cached pages
    if (message.isDeleted) MediaAlbumDataSource.liveCachedApis().forEach { deleteCachedItem(it, true, message.id, -1) }
    Log.info(
      "$TAG:chatUpdateItem",
      "update, id: ${messageJson.id}, cid: ${messageJson.cid}",
    )
  }

  /**
   * Returns at once because the work is launched on Dispatchers.Default, and each call launches
   * separately.
   */
  fun handleChatRoomAblyMessage(message: ChatAblyMessage) {
    createScope(Dispatchers.Default).valrezaLaunchWithStart(block = chatRoomAblyMessageBlock(message))
  }


  internal fun handleOpenChannelMessage(message: OpenChannelMessage) {
    if (message is OpenChannelMessage.RingMessage) {
    }
  }


  /**
   * Handles only the listed SystemMessage subtypes and ignores any other. Wallet sync runs on Main
   * and the rest run on IO.
   */
  internal fun handleSystemMessage(message: SystemMessage) {
    if (message is SystemMessage.UpdateChannel) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart(block = systemUpdateChannelBlock(message))
    } else if (message is SystemMessage.UpdateWallet) {
      createScope(Dispatchers.Main).valrezaLaunchWithStart {
        try {
          valrezaRepo.syncWallet()
        } catch (e: Exception) {
          Log.error(TAG, "failed to sync wallet by update-wallet")
        }
      }
    } else if (message is SystemMessage.VideoEncodedChat) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart {
        try {
          messageRepository.syncChatContent(message.cid, message.itemId)
          Log.info(TAG, "handleSystemMessage, VideoEncodedChat, cid: ${message.cid}, id: ${message.itemId}")
        } catch (e: CancellationException) {
          Log.info(TAG, "handleSystemMessage cancelled, VideoEncodedChat")
        } catch (e: Exception) {
          Log.error(TAG, "handleSystemMessage failed, VideoEncodedChat, cid: ${message.cid}, id: ${message.itemId}")
          ValrezaSentry.capture(e)
        }
      }
    } else if (message is SystemMessage.UpdateItem) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart(block = systemUpdateItemBlock(message))
    } else if (message is SystemMessage.PostCreated) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart(block = systemPostCreatedBlock(message))
    } else if (message is SystemMessage.NewAlarmItem) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart(block = systemNewAlarmItemBlock())
    } else if (message is SystemMessage.AccountBlocked) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart(block = systemAccountBlockedBlock(message))
    } else if (message is SystemMessage.UpdateSubscription) {
      createScope(Dispatchers.IO).valrezaLaunchWithStart(block = systemUpdateSubscriptionBlock(message))
    }
  }

  /**
   * Switches to Main before running the uid block, so the collector in appScope waits until that
   * block finishes.
   */
  private suspend fun onUidChanged(uid: String?) {
    withContext(Dispatchers.Main, block = onUidChangedBlock(uid))
  }

  // The launch blocks of the handlers above, one per message kind.
  private fun chatRoomAblyMessageBlock(message: ChatAblyMessage): suspend CoroutineScope.() -> Unit =
    { handleChatRoomAblyMessageBody(message) }
  private fun systemUpdateChannelBlock(message: SystemMessage): suspend CoroutineScope.() -> Unit =
    { handleSystemMessageUpdateChannel(message) }
  private fun systemUpdateItemBlock(message: SystemMessage): suspend CoroutineScope.() -> Unit =
    { handleSystemMessageUpdateItem(message) }
  private fun systemPostCreatedBlock(message: SystemMessage) = PostCreatedHandler(message, this)
  private fun systemNewAlarmItemBlock() = NewAlarmItemHandler()
  private fun systemAccountBlockedBlock(message: SystemMessage) = AccountBlockedHandler(message, this)
  private fun systemUpdateSubscriptionBlock(message: SystemMessage) = UpdateSubscriptionHandler(message)
  private fun onUidChangedBlock(uid: String?) = UidChangedHandler(uid, this)

  /**
   * Binds the signed-in user's channels now when none is bound yet (a chat room opened before the
   * uid watch ran); with channels bound or no user, nothing happens.
   */
  fun connect() {
    if (ablyClient != null) return
    val uid = valrezaRepo.tokenFlow.value?.uid ?: return
    appScope.valrezaLaunch(Dispatchers.Main) { onUidChangedBlock(uid).invoke(this) }
  }

  /**
   * After this call, messageFlow holds null until a new message is set.
   */
  fun clearMessageState() {
    messageState.value = null
  }

  // Message types that are never stored locally
  private val skippedTypes = setOf(
    "renew-subscription",
  )
}
