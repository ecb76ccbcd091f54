/*
 * Drives a screen for sending a gift in a direct-message channel. On creation it syncs the wallet,
 * loads the gifts on sale, and indexes them by id and by category before flagging the screen as
 * initialized. The other user's uid comes from the channel. Selection and amount live in LiveData,
 * while the send button is rebuilt into uiState whenever the selected gift or the sending flag in
 * uiDataFlow changes. A send intent checks the balance, and either emits a charge-dialog side
 * effect or sends the gift and emits Quit; the UI must call setSideEffectHandled after acting on
 * each one.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendGiftRequestSource
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.Gift
import to.valreza.android.model.GiftCategory
import to.valreza.android.model.SelectedGift
import to.valreza.android.model.Wallet
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.gift.GiftRepositoryV2
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.ui.model.chat.sendGift.SendGiftButtonState
import to.valreza.android.ui.model.chat.sendGift.SendGiftSideEffect
import to.valreza.android.ui.model.chat.sendGift.SendGiftState
import to.valreza.android.ui.model.chat.sendGift.SendGiftUiData
import to.valreza.android.ui.model.chat.sendGift.SendGiftUiIntent
import to.valreza.android.ui.model.chat.sendGift.SendGiftUiState
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.getTag
import to.valreza.android.utils.formatInt

/**
 * Dm send gift view model
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class DmSendGiftViewModel @javax.inject.Inject
internal constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val giftRepoV2: GiftRepositoryV2,
    createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider,
) : AndroidViewModel(app), SendGiftState {

    // cid: channel id
    private val cid = savedStateHandle.get<String>("cid")!!

    private val app: Application = app

    // Resolved on first use of giftRepo, which happens inside the init coroutine.
    private val giftRepoLazy = lazy {
        GiftRepository.getInstance()
    }

    private val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()

    private val giftRepo: GiftRepository
        get() = giftRepoLazy.value

    private val walletLiveData: LiveData<Wallet> = valrezaRepository.walletLive

    // Follows the repository's shared wallet, so any syncWallet call here or elsewhere updates the
    // hearts count and its formatted text.
    val heartsLiveData: LiveData<Int> = walletLiveData.map { it.hearts }

    val heartsTextLiveData: LiveData<String> = heartsLiveData.map { hearts ->
        hearts.formatInt()
    }

    private val categoriesMutable: MutableLiveData<List<GiftCategory>> = MutableLiveData(emptyList())

    val categories: LiveData<List<GiftCategory>> = categoriesMutable

    val selectedGiftMutable: MutableLiveData<Gift?> = MutableLiveData(null)

    val selectedGift: LiveData<Gift?> = selectedGiftMutable

    val selectedAmountMutable: MutableLiveData<Int?> = MutableLiveData(1)

    val selectedAmount: LiveData<Int?> = selectedAmountMutable

    private val initialized: MediatorLiveData<Boolean> = MediatorLiveData()

    val isInitialized: LiveData<Boolean>
        get() = initialized

    private val giftsById: MediatorLiveData<HashMap<String, Gift>> = MediatorLiveData()

    // Maps each category id to its gifts in the category's own key order; filled only by
    // indexGifts.
    private val giftsByCategoryMutable: MediatorLiveData<HashMap<String, List<Gift>>> = MediatorLiveData()

    val giftsByCategory: LiveData<HashMap<String, List<Gift>>>
        get() = giftsByCategoryMutable

    val channel: LiveData<Channel?> = valrezaRepository.getChannel(cid)

    private val otherUidMutable: MediatorLiveData<String> = MediatorLiveData()

    val otherUid: LiveData<String>
        get() = otherUidMutable

    val authUser: LiveData<AuthUser> = valrezaRepository.authUserLive

    // Stays unset until the init coroutine succeeds, so a failed load never reports ready.
    val ready: LiveData<Boolean> = isInitialized

    private val uiDataFlow = MutableStateFlow(SendGiftUiData())

    private val uiStateFlow = MutableStateFlow(SendGiftUiState())

    override val uiState: StateFlow<SendGiftUiState> = uiStateFlow.asStateFlow()

    // Holds the last side effect until setSideEffectHandled clears it, because a StateFlow replays
    // its current value to every new collector.
    private val sideEffectFlow = MutableStateFlow<SendGiftSideEffect?>(null)

    override val sideEffect: StateFlow<SendGiftSideEffect?> = sideEffectFlow.asStateFlow()

    override val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventState.createUiState()

    /**
     * Job of the latest launched send gift request
     */
    private val sendGiftJob = AtomicReference<Job?>(null)

    init {
        // The target is the first entry of the channel's otherUids; null channel values are
        // filtered out before this runs.
        val nonNullChannel = ValrezaTransformations.ignoreNull(channel)
        otherUidMutable.addSource(nonNullChannel) {
            Log.debug(otherUidMutable.getTag(), "channel is $it")
            otherUidMutable.value = it!!.otherUids[0]
            otherUidMutable.removeSource(nonNullChannel)
        }

        viewModelScope.valrezaLaunch {
            try {
                // The wallet is synced before the gift list is fetched. Both calls share one try,
                // so a failure in either leaves categories empty and initialized unset.
                valrezaRepository.syncWallet()

                val selling = giftRepo.getGiftSelling()!!

                // Indexing runs before categories are published, so observers of categories
                // already find giftsByCategory filled.
                indexGifts(selling.categories, selling.gifts)

                categoriesMutable.value = selling.categories

                initialized.value = true
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "init failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "init failed", e)
                ValrezaSentry.capture(e)
            }
        }

        observeSelectedGift()
    }

    fun onChargeDialogDismissed(isCharged: Boolean) {
        // A dismissed charge dialog retries the send only when the user actually charged;
        // otherwise nothing happens.
        if (isCharged) {
            sendSelectedGift()
        }
    }

    /**
     * Send selected gift
     */
    fun sendSelectedGift() {
        try {
            // Fails if the channel has not yet produced an other uid; the catch below turns this
            // into an error message.
            val targetUid = otherUid.value ?: throw IllegalStateException("invalid targetUid")

            val gift = selectedGift.value
            val amount = selectedAmount.value

            if (gift != null && amount != null) {
                sendGift(targetUid, SelectedGift(gift, amount))
            } else {
                throw IllegalStateException("invalid selectedGift, gift: $gift, amount: $amount")
            }
        } catch (e: Exception) {
            // Only ValrezaApiErrorException carries a description, so other failures send an Error
            // event with null text.
            val errorText = (e as? ValrezaApiErrorException)?.apiError?.desc
            uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(errorText))
            e.logThrowable()
        }
    }

    fun selectGift(giftId: String) {
        // An unknown id, or a call before indexing, selects null, which disables the send button.
        selectedGiftMutable.value = giftsById.value?.get(giftId)
    }

    fun resetAmount() {
        selectedAmountMutable.value = 1
    }

    private fun sendGift(targetUid: String, selectedGift: SelectedGift) {
        // The coroutine runs on ioDispatcher; no new send starts while the stored job is active.
        if (sendGiftJob.get()?.isActive == true) return
        sendGiftJob.set(viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // Update ui data flow with new isSendGiftOnProgress value
                val progressData = uiDataFlow.updateAndGet { oldState ->
                    oldState.copy(isSendGiftOnProgress = true)
                }
                // Call update button state with updated value
                updateButtonState(buttonStateFor(progressData))

                // For example, a gift priced 30 sent 3 times costs 90 hearts.
                val total = selectedGift.gift.price * selectedGift.amount

                // The balance is re-read from the server instead of using the cached wallet. A
                // null result aborts through the catch.
                val hearts = valrezaRepository.syncWallet()?.hearts
                    ?: throw IllegalStateException("syncWallet failed")

                // With 50 hearts against a total of 90, a charge item priced 90 is emitted and the
                // coroutine returns. The finally block still clears the sending flag.
                if (hearts < total) {
                    val item = ChargeCartItem(
                        selectedGift.gift.getLocalName(),
                        price = total,
                    )

                    sideEffectFlow.value = SendGiftSideEffect.OpenChargeDialog(item)
                    return@valrezaLaunch
                }

                giftRepoV2.sendGift(
                    targetUid,
                    selectedGift,
                    SendGiftRequestSource.CHAT_ROOM,
                    SendGiftRequestOrigin.Dm(cid = cid),
                )

                // Refreshes the balance after the purchase so the hearts LiveData shows the spent
                // amount.
                valrezaRepository.syncWallet()

                sideEffectFlow.value = SendGiftSideEffect.Quit
            } catch (e: Exception) {
                val errorText = (e as? ValrezaApiErrorException)?.apiError?.desc
                uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(errorText))
                e.logThrowable()
            } finally {
                // Runs on success, early return and failure alike, so the button never stays in
                // its sending state.
                val finalData = uiDataFlow.updateAndGet { oldState ->
                    oldState.copy(isSendGiftOnProgress = false)
                }
                // Call update button state, with final updated data
                updateButtonState(buttonStateFor(finalData))
            }
        })
    }

    private fun indexGifts(categories: List<GiftCategory>, gifts: List<Gift>) {
        // index all gifts
        val giftsById = HashMap<String, Gift>()
        // If two gifts share an id, the later one wins.
        gifts.forEach {
            giftsById[it.id] = it
        }

        val giftsByCategory = HashMap<String, List<Gift>>()
        categories.forEach { category ->
            val giftList = ArrayList<Gift>()
            // Keys with no matching gift are skipped. For example, keys [a, x, b] with only a and
            // b known give [a, b].
            category.giftKeys.forEach { giftKey ->
                if (giftsById[giftKey] != null) {
                    giftList.add(requireNotNull(giftsById[giftKey]))
                }
            }
            giftsByCategory[category.id] = giftList
        }

        this.giftsById.value = giftsById
        giftsByCategoryMutable.value = giftsByCategory
    }

    fun adjustAmount(plus: Boolean) {
        // Keeps the amount in 1..100: plus at 100 or minus at 1 yields null and leaves the value
        // unchanged. requireNotNull throws if the amount was ever set to null.
        val newAmount = when (plus) {
            // Plus button
            true -> if (requireNotNull(selectedAmountMutable.value) < 100) {
                requireNotNull(selectedAmountMutable.value) + 1
            } else {
                null
            }
            // Minus button
            false -> if (requireNotNull(selectedAmountMutable.value) > 1) {
                requireNotNull(selectedAmountMutable.value) - 1
            } else {
                null
            }
        }
        if (newAmount != null) {
            selectedAmountMutable.value = newAmount
        }
    }

    override fun setSideEffectHandled() {
        sideEffectFlow.value = null
    }

    private fun buildButtonState(selectedGift: Gift?, isSendGiftOnProgress: Boolean): SendGiftButtonState {
        // The button is enabled only with a gift selected and no send running.
        val enabled = selectedGift != null && !isSendGiftOnProgress

        // an empty text while sending
        val textRes = if (!isSendGiftOnProgress) {
            app.getString(R.string.dm_send_gift_send)
        } else ""

        return SendGiftButtonState(
            textRes,
            enabled,
            isSendGiftOnProgress,
        )
    }

    // Builds the button from a single SendGiftUiData snapshot, so the gift and the progress flag
    // always come from the same state.
    private fun buttonStateFor(data: SendGiftUiData) = buildButtonState(data.selectedGift, data.isSendGiftOnProgress)

    override fun onIntent(intent: SendGiftUiIntent) {
        Timber.tag(getTag()).d("onIntent, intent: $intent")
        // Both intents reuse the public entry points, so clicks and charge-dialog results follow
        // the same validation path.
        when (intent) {
            is SendGiftUiIntent.OnClickSendGift -> {
                sendSelectedGift()
            }
            is SendGiftUiIntent.OnChargeDialogDismiss -> {
                onChargeDialogDismissed(intent.isCharged)
            }
        }
    }

    private fun updateButtonState(state: SendGiftButtonState) {
        // The copy replaces only buttonState and keeps the other fields of the UI state.
        uiStateFlow.update {
            it.copy(
                sendGiftButtonState = state
            )
        }
    }

    private fun observeSelectedGift() {
        // Mirrors every selectedGift change into uiDataFlow and recomputes the button from the
        // merged snapshot. This keeps the current sending flag, which the send coroutine changes
        // separately.
        selectedGift.asFlow()
            .onEach { gift ->
                uiDataFlow.updateAndGet { oldData ->
                    oldData.copy(
                        selectedGift = gift
                    )
                }.apply {
                    updateButtonState(buttonStateFor(this))
                }
            }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    companion object {
        private const val TAG = "DmSendGiftViewModel"
    }
}
