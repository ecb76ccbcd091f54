/*
 * Drives a gift-sending screen: it loads the wallet and the gifts on sale, groups the gifts by
 * category, and tracks one selected gift with an amount. Selection and amount changes run as
 * coroutines under a shared mutex and set one LiveData. Visibility, amount text, total price
 * and send-button state are all derived from that LiveData. The send button also depends on a busy
 * flag set from outside through setBusy. Loading starts from init, so state begins filling as soon
 * as the model is created.
 */
package to.valreza.android.ui.gift

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.Gift
import to.valreza.android.model.GiftCategory
import to.valreza.android.model.SelectedGift
import to.valreza.android.model.Wallet
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.formatInt

class SendGiftViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "SendGiftVM"
    }

    private val repository = ValrezaRepository.getInstance()

    private val giftRepo: Lazy<GiftRepository> = lazy {
        GiftRepository.getInstance()
    }

    private val wallet: LiveData<Wallet> = repository.walletLive
    val hearts = wallet.map { it.hearts }
    val heartsTextBinding: LiveData<String> = hearts.map { it.formatInt() }

    private val giftsMutable = MutableLiveData<Map<GiftCategory, List<Gift>>>()
    val gifts: LiveData<Map<GiftCategory, List<Gift>>> = giftsMutable

    private val _selectedGift = MutableLiveData<SelectedGift?>(null)
    val selectedGift: LiveData<SelectedGift?> = _selectedGift

    val isControlLayoutVisible = selectedGift.map { it != null }

    val amountTextBinding = selectedGift.map { (it?.amount ?: 0).toString() }

    /**
     * With no selection the total is null; for example, price 50 and amount 3 give 150.
     * totalPriceTextBinding formats that number and shows an empty string for null.
     */
    val totalPriceBinding = selectedGift.map { it?.let { selectedGift -> selectedGift.gift.price * selectedGift.amount } }
    val totalPriceTextBinding = totalPriceBinding.map { it?.let { it.formatInt() } ?: "" }

    private val isBusyMutable = MutableLiveData(false)
    private val isBusy: LiveData<Boolean> = isBusyMutable

    private val isLoadingMutable = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = isLoadingMutable

    /**
     * Enabled only when a gift with a positive amount is selected and nothing is busy; for
     * example, amount 2 while not busy gives true, while amount 0 or busy gives false.
     */
    @Suppress("UNCHECKED_CAST")
    val isSendButtonEnabled: LiveData<Boolean> = run {
        val isGiftSelected = selectedGift.map { it != null && it.amount > 0 }
        // Pairs the selection state with the busy flag
        val joined = ButtonStateJoinedLiveData(listOf(isGiftSelected, isBusy))
        val mediator = MediatorLiveData<Pair<Boolean, Boolean>>()
        mediator.addSource(joined) { mediator.value = it as Pair<Boolean, Boolean> }
        mediator
    }.map { (isGiftSelected, isBusy) ->
        isGiftSelected && !isBusy
    }

    private fun getGiftRepo(): GiftRepository {
        return giftRepo.value
    }

    /**
     * Gifts are indexed by id, then each category lists only the gifts that were found, in its
     * giftKeys order; keys [a, b, c] with gifts a and c give [a, c].
     */
    private fun buildCategoryMap(
        categories: List<GiftCategory>,
        gifts: List<Gift>
    ): Map<GiftCategory, List<Gift>> {
        val giftMap = buildMap {
            for (gift in gifts) {
                this[gift.id] = gift
            }
        }

        return buildMap {
            for (category in categories) {
                this[category] = category.giftKeys.mapNotNull { giftKey ->
                    giftMap[giftKey]
                }
            }
        }
    }

    private suspend fun getGifts() {
        val gifts = getGiftRepo().getGiftSelling() ?: return
        val giftMap = buildCategoryMap(gifts.categories, gifts.gifts)
        giftsMutable.postValue(giftMap)
    }

    fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                isLoadingMutable.postValue(true)
                // The wallet is synced first, so if that fails the gift list is not fetched. API
                // errors are only logged, other exceptions are also sent to ValrezaSentry, and the
                // loading flag is cleared in every case.
                repository.syncWallet()
                getGifts()

            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "initialize failed, api", e)

            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "initialize failed", e)
                ValrezaSentry.capture(e)

            } finally {
                isLoadingMutable.postValue(false)
            }
        }
    }

    private val mutex = Mutex()

    init {
        initialize()
    }

    fun onSelectGift(gift: Gift) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            mutex.withLock {
                val prevGift = _selectedGift.value
                // Choosing a different gift, or any gift when none is selected, starts again at
                // amount 1; choosing the gift that is already selected keeps its amount.
                if (prevGift != null && prevGift.gift.id != gift.id
                    || prevGift == null
                ) {
                    _selectedGift.value = SelectedGift(gift, 1)
                }
            }
        }
    }

    fun onUpdateAmount(isAdded: Boolean) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            mutex.withLock {
                val prevGift = _selectedGift.value
                if (prevGift != null) {
                    val newAmount = if (isAdded) {
                        prevGift.amount + 1
                    } else {
                        prevGift.amount - 1
                    }

                    // The amount stays within 0..100, so a step past either end is ignored; at 0
                    // the controls stay visible but the send button is disabled.
                    if (newAmount <= 100 && newAmount >= 0) {
                        val newGift = prevGift.copy(amount = newAmount)
                        _selectedGift.value = newGift
                    }
                }
            }
        }
    }

    fun setBusy(busy: Boolean) {
        isBusyMutable.postValue(busy)
    }
}
