/*
 * Runs the app's paid flows as one shared repository: paging paid media chats, charging hearts,
 * buying chat media, buying pay posts and sending gifts. Dialogs are shown and awaited on the main
 * dispatcher, while network calls run on IO or on a fixed pool of five threads. getOrCreate must
 * run once before getInstance is used. The processing flow is kept in the companion, so any caller
 * can observe it; it is true only while a confirmed media purchase is in flight.
 */
package to.valreza.android.repo

import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.paging.toLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SendGiftRequest
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendGiftRequestSource
import to.valreza.android.api.model.SendGiftResponse
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.CaptionData
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.KeyValue
import to.valreza.android.model.PaidMediaChatListing
import to.valreza.android.model.SelectedGift
import to.valreza.android.repo.chat.MessageRepositoryImpl
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.chatroom.ChatOnlineListener
import to.valreza.android.ui.chatroom.MediaAlbumDataSource
import to.valreza.android.ui.chatroom.applyPurchasedContent
import to.valreza.android.ui.chatroom.NotEnoughHeartDialogFragment
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.MediaPurchaseConfirmDialog
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.Listing
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch

/**
 * The constructor is private, so the only way to build an instance is getOrCreate, which keeps a
 * single one.
 */
class PurchaseRepository private constructor(
    private val valrezaRepository: ValrezaRepository,
) {
    companion object {
        const val TAG = "PurchaseRepository"

        @Volatile
        internal var instance: PurchaseRepository? = null
        /**
         * Throws IllegalStateException with this message until getOrCreate has stored an instance.
         */
        fun getInstance(): PurchaseRepository = checkNotNull(instance) { "Repository Not Initialized" }
        fun getOrCreate(valrezaRepo: ValrezaRepository): PurchaseRepository {
            // Double-checked locking: the unlocked read is the fast path, and the second read
            // inside synchronized keeps two racing threads from each building an instance.
            // @Volatile makes the stored instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: PurchaseRepository(valrezaRepo).also {
                    instance = it
                }
            }
        }

        /**
         * Set to true once a media purchase is confirmed, and back to false after success and
         * again in onPurchaseMedia's finally block.
         */
        private val mutableProcessing = MutableStateFlow(false)
        private val processing = mutableProcessing.asStateFlow()

        fun getProcessingFlow(): StateFlow<Boolean> = processing
    }

    /**
     * Holds the confirm dialog of the purchase in progress so the finally block can dismiss it;
     * each onPurchaseMedia call overwrites it.
     */
    internal var confirmDialog: MediaPurchaseConfirmDialog? = null

    private val settingRepo: SettingRepository by lazy { SettingRepository.getInstance() }
    private val api = ValrezaApi.getInstance()
    private val messageRepository = MessageRepositoryImpl(Dispatchers.IO)
    /**
     * Parent job for the current paid-media listing's fetches; resetScope cancels the previous
     * listing's work before a new one starts.
     */
    private var scope = SupervisorJob()
    private val networkExecutor = Executors.newFixedThreadPool(5)

    private fun resetScope() {
        scope.cancel()
        scope = SupervisorJob()
    }

    /**
     * Each call cancels the previous listing's jobs and builds a new pageable listing, along with
     * a flag that tells whether the result was empty.
     */
    fun getPaidMediaChatList(): PaidMediaChatListing {
        resetScope()
        // Loads one page for the given cursor and maps it to list items, returning them with the
        // next page cursor.
        val fetch: suspend (String?) -> DataSourceFetchResponse<ChatMediaListItem> = { cursor ->
            val response = api.fetchPaidMediaChat(cursor)

            val chatAttachments = response.paidMediaChats.mapNotNull {
                // Messages without attachments are dropped, and the attachments of all remaining
                // messages are merged into one list in order.
                ChatOnlineContent.fromJson(it).attachments
            }.flatten()
            val uids = chatAttachments.map { it.fromUid }
            val watermarks = settingRepo.getWatermarks(uids)
            val mediaListItems = chatAttachments.mapNotNull { chat ->
                when (chat.mediaType) {
                    "audio",
                    "image",
                    "video" -> {
                        // Caption metadata is parsed from the attachment's data JSON; only audio,
                        // image and video attachments reach this point, and all other types are
                        // dropped.
                        val chatMeta = JsonUtils.fromJson2(chat.data.rawData, CaptionData::class.java)
                        // idx and total from the caption replace the attachment's own values only
                        // when both are present. For example, caption idx 2 and total 5 give
                        // copy(idx = 2, total = 5); if either is missing, the attachment is used
                        // unchanged.
                        val chatAttachMent = chat.convertPaidChatAttachment().let { attachment ->
                            if (chatMeta?.idx != null && chatMeta.total != null) {
                                attachment.copy(idx = chatMeta.idx.toInt(), total = chatMeta.total)
                            } else {
                                attachment
                            }
                        }
                        // The watermark is looked up by sender uid and is null when the settings
                        // fetch returned none for that uid.
                        ChatMediaListItem(chatAttachMent, watermarks[chat.fromUid])
                    }
                    else -> null
                }
            }
            DataSourceFetchResponse(mediaListItems, response.nextPageCursor)
        }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, networkExecutor, scope)
        // Starts as LOADING; the boundary callback later switches it to ZERO_LOADED or
        // NOT_ZERO_LOADED.
        val zeroLdData = MutableLiveData<ListingZeroLoadedStatus>(ListingZeroLoadedStatus.LOADING)

        // Pages of 10 items, loaded on the same network pool.
        val pagedList = sourceFactory.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedBoundaryCallback(zeroLdData),
            fetchExecutor = networkExecutor,
        )
        // switchMap follows whichever data source is current, so after an invalidate the new
        // source's states are observed.
        val refreshState = sourceFactory.sourceLiveData.switchMap {
            it.refreshState
        }
        val networkState = sourceFactory.sourceLiveData.switchMap {
            it.networkState
        }
        // Invalidating the current source makes the factory create a fresh one, so the list
        // reloads from the start.
        val refresh = {
            sourceFactory.sourceLiveData.value?.invalidate()
            Unit
        }
        val retry = {
            sourceFactory.sourceLiveData.value?.retry()
            Unit
        }

        return PaidMediaChatListing(
            Listing(
                pagedList = pagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = refresh,
                retry = retry,
            ),
            zeroLdData,
        )
    }

    /**
     * Returns true only when the charge dialog reports success. Returns false if the user declines
     * the first dialog, if that dialog could not be shown (null), or if charging throws. The
     * wallet is synced after every charge attempt, but not when the user declines before charging.
     */
    suspend fun onNotEnoughHearts(
        activity: FragmentActivity,
        skipConfirmDialog: Boolean = false,
        notEnoughHeartDescription: String? = null,
        cartItem: ChargeCartItem? = null,
    ): Boolean {
        if (!skipConfirmDialog) {
            val shouldGoToCharge = withContext(Dispatchers.Main) {
                val dialog = NotEnoughHeartDialogFragment.show(activity.supportFragmentManager, notEnoughHeartDescription)
                dialog?.awaitResult() == ConfirmDialogResultType.ACCEPT
            }
            if (shouldGoToCharge.not()) return false
        }
        return try {
            // Fragments are shown and awaited on the main dispatcher.
            withContext(Dispatchers.Main) {
                ChargeDialogFragment.newInstance(cartItem).let {
                    it.show(activity.supportFragmentManager, "BillingDialog")
                    it.awaitPaymentGate()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Charge failures are logged, shown to the user and reported, then turned into false
            // instead of being rethrown.
            Log.errorWithThrowable(TAG, "failed to charge", e)
            Toaster.show(activity.resources.getString(R.string.desc_billing_failed))
            ValrezaSentry.capture(e)
            false
        } finally {
            valrezaRepository.syncWallet()
        }
    }

    /**
     * Launches on a new IO scope and returns its Job. The purchase goes ahead only if the confirm
     * dialog returns ACCEPT_KEEP_OPEN. On success, the listener, the open albums' cached items and
     * the chat content are updated. API errors show the server's description, and any other
     * exception shows a generic failure dialog.
     */
    fun onPurchaseMedia(
        activity: FragmentActivity,
        chatMediaItems: List<ChatMediaItem>,
        purchasedInAlbum: Boolean = false,
        purchaseEventListener: ChatOnlineContentRepository? = null,
    ): Job {
        return createScope(Dispatchers.IO).valrezaLaunch {
            withContext(Dispatchers.Main) {
                purchaseEventListener?.reload()
            }
            try {
                // The total is the sum of item prices; for example, items priced 30 and 20 give
                // 50. An empty list makes first() throw, which the generic catch turns into the
                // failure dialog.
                val totalPrice = chatMediaItems.sumOf { it.price }
                val mediaSetData = chatMediaItems.first().mediaSetData
                // Logs a tracking event that identifies the first item as "msgId@idx", then waits
                // for the user's choice in the confirm dialog.
                val keepOpen = withContext(Dispatchers.Main) {
                    InAppEventTracker.trackInAppEvent {
                        mediaPurchaseConfirmPvEvent(
                            ValrezaRepository.getInstance().isCeleb.value == true,
                            chatMediaItems.first().fromUid,
                            chatMediaItems.first().let {
                                "${it.msgId}@${it.idx}"
                            },
                            chatMediaItems.first().mediaType,
                            totalPrice,
                        )
                    }
                    confirmDialog = MediaPurchaseConfirmDialog.show(
                        activity.supportFragmentManager,
                        totalPrice,
                        mediaSetData != null && mediaSetData.isMediaSet,
                    )
                    // Any result other than ACCEPT_KEEP_OPEN, including a dialog that could not be
                    // shown, counts as not accepted.
                    val accepted = confirmDialog?.awaitResult() == ConfirmDialogResultType.ACCEPT_KEEP_OPEN
                    if (accepted) {
                        mutableProcessing.update { true }
                    }
                    accepted
                }
                // Returning here still runs the finally block, which dismisses the dialog and
                // notifies the listener.
                if (!keepOpen) return@valrezaLaunch

                val updatedChatOnlineContent = messageRepository.purchaseMedia(chatMediaItems, purchasedInAlbum)
                val attachmentIndexes = chatMediaItems.map { it.idx }
                // The open albums' cached pages of the message show it bought
                MediaAlbumDataSource.liveCachedApis().forEach { applyPurchasedContent(it, updatedChatOnlineContent) }
                withContext(Dispatchers.Main) {
                    purchaseEventListener?.updateContent(updatedChatOnlineContent, attachmentIndexes)
                    val jsonAdapter = JsonUtils.moshi.adapter(Boolean::class.java)
                    // Stores a key-value flag, with the JSON value true, recording that a media
                    // purchase has happened.
                    valrezaRepository.db.keyValueDao().replaceKeyValue(
                        KeyValue("hasMediaPurchaseHistory", jsonAdapter.toJson(true)),
                    )
                    mutableProcessing.update { false }
                    ChatRepository.getInstance().updateChatOnlineContent(updatedChatOnlineContent)
                }
            } catch (err: ValrezaApiErrorException) {
                withContext(Dispatchers.Main) {
                    AlertDialogFragment.createFromStrings(
                        activity.resources.getString(R.string.text_title_purchase_failed),
                        err.apiError?.desc,
                    ).show(activity.supportFragmentManager, "PurchaseFailedDialog")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    AlertDialogFragment.createFromResIds(
                        activity,
                        R.string.text_title_purchase_failed,
                        R.string.text_failed_to_purchase,
                    ).show(activity.supportFragmentManager, "PurchaseFailedDialog")
                }
            } finally {
                // Runs after success, decline or failure, so processing is reset and the stored
                // dialog reference is cleared for the next purchase.
                withContext(Dispatchers.Main) {
                    mutableProcessing.update { false }
                    confirmDialog?.dismiss()
                    confirmDialog = null
                    purchaseEventListener?.clearAll()
                }
            }
        }
    }

    /**
     * The chat room's purchase of media items: onPurchaseMedia, reporting each content it unlocks
     * to the listener.
     */
    fun purchaseChatMedia(
        activity: FragmentActivity,
        chatMediaItems: List<ChatMediaItem>,
        purchasedInAlbum: Boolean,
        listener: ChatOnlineListener,
    ): Job = onPurchaseMedia(activity, chatMediaItems, purchasedInAlbum, object : ChatOnlineContentRepository {
        override fun clearAll() {}
        override fun updateContent(updatedContent: ChatOnlineContent, indices: List<Int>?) =
            listener.onChatMediaUnlocked(updatedContent)
        override fun reload() {}
    })

    /**
     * Succeeds only when the response carries purchaseData.
     */
    suspend fun purchasePayPost(postId: String): Boolean {
        return withContext(Dispatchers.IO) {
            val response = api.purchasePayPost(postId)
            response.purchaseData != null
        }
    }

    /**
     * A null wallet counts as 0 hearts. For example, a gift priced 10 with amount 3 costs 30; with
     * 20 hearts the charge dialog opens directly, skipping the confirm step, and the loop repeats
     * until hearts reach 30 or the user cancels. Cancelling returns without sending anything.
     */
    suspend fun onPurchaseGiftSuspend(
        activity: FragmentActivity,
        targetUid: String,
        selectedGift: SelectedGift,
        source: SendGiftRequestSource,
        origin: SendGiftRequestOrigin,
    ) {
        val totalPrice = selectedGift.gift.price * selectedGift.amount
        var wallet = valrezaRepository.syncWallet()
        while ((wallet?.hearts ?: 0) < totalPrice) {
            val shouldContinue = onNotEnoughHearts(
                activity = activity,
                skipConfirmDialog = true,
                cartItem = ChargeCartItem(
                    selectedGift.gift.getLocalName(),
                    price = totalPrice,
                ),
            )
            if (shouldContinue.not()) { return }
            // the wallet may have been charged, so sync it before checking again
            wallet = valrezaRepository.syncWallet()
        }
        sendGifts(targetUid, selectedGift, source, origin)
        // Syncs the wallet again so it reflects the hearts just spent.
        valrezaRepository.syncWallet()
    }

    /**
     * originKey is the chat cid for Dm, the liveId for Live, and null for any other origin; source is
     * null when no source is given.
     */
    private suspend fun sendGifts(
        toUid: String,
        selectedGift: SelectedGift,
        source: SendGiftRequestSource?,
        origin: SendGiftRequestOrigin,
    ): SendGiftResponse {
        return withContext(Dispatchers.IO) {
            val request = SendGiftRequest(
                giftKey = selectedGift.gift.id,
                amount = selectedGift.amount,
                source = source?.id,
                originType = origin.type,
                originKey = when (origin) {
                    is SendGiftRequestOrigin.Dm -> origin.cid
                    is SendGiftRequestOrigin.Live -> origin.liveId
                    else -> null
                },
            )
            api.sendGifts(toUid, request)
        }
    }
}
