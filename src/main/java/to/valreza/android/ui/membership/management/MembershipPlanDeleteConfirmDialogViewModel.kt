/*
 * Backs the confirmation dialog for deleting one membership plan. On creation it fetches that
 * plan's subscriber count in the background and sets the agreed flag. The dialog observes the
 * exposed LiveData, and the confirmed flag is written from outside.
 */
package to.valreza.android.ui.membership.management

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

class MembershipPlanDeleteConfirmDialogViewModel(
        private val app: Application,
        private val membershipPlanId: String,
) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()
    private val subscriptionRepository = repository.subscriptionRepository

    private val _subscribersCount = MutableLiveData<Int?>(null)
    val subscribersCount: LiveData<Int?> = _subscribersCount

    private val _agreed = MutableLiveData(false)
    val agreed: LiveData<Boolean> = _agreed
    val confirmed = MutableLiveData<Boolean>()

    /**
     * This is true only when both agreed and confirmed are true. Inside the lambda, the name
     * agreed refers to the first element of the joined pair, not to the field.
     */
    val isConfirmButtonEnabled: LiveData<Boolean> = ValrezaTransformations.joinLiveData(agreed, confirmed)
            .map { (agreed, isAgreed) -> agreed && isAgreed }

    private val _errorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    init {
        initialize()
    }

    /**
     * It requests counts for a one-element id list and picks this plan's entry. If the map lacks
     * that entry, it returns without posting, so subscribersCount stays null.
     */
    private suspend fun getSubscribersCount() {
        val subscribersCount = subscriptionRepository.getMembershipPlansSubscribersCount(
                listOf(membershipPlanId)
        )[membershipPlanId] ?: return

        _subscribersCount.postValue(subscribersCount)
    }

    private fun initialize() {
        // This work runs on the IO dispatcher, so every LiveData update here uses postValue rather
        // than setValue.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // The count request is started and awaited here
                listOf(async { getSubscribersCount() }).awaitAll()
                _agreed.postValue(true)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to initialize, api", e)

                // API errors post their description, which may be null. Any other exception posts
                // null and is also sent to Sentry.
                _errorMessage.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to initialize, api", e)

                _errorMessage.postValue(null)

                ValrezaSentry.capture(e)
            }
        }
    }

    companion object {
        const val TAG = "MemPlanDelConfirmDialog"
    }
}
