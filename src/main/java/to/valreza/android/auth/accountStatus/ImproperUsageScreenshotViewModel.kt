/*
 * Backs a screen where a blocked user must type an exact confirmation text before asking the
 * server to lift the block. Each change to inputText recomputes inputEnabled, which in turn drives
 * inputTextColor. releaseAccountBlockState runs at most one request at a time, guarded by job, and
 * reports through loading, releaseResult and, on success, released.
 */
package to.valreza.android.auth.accountStatus

import androidx.lifecycle.map
import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.ReleaseAccountBlockResult
import to.valreza.android.repo.BlockedAccountRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.SnackBarDuration
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import androidx.core.content.ContextCompat

@StabilityInferred(parameters = 0)
class ImproperUsageScreenshotViewModel(
    app: Application,
    block: AccountBlockStateDetailed.Blocked
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "IUScreenshotVM"
    }

    /**
     * Non-null while a release request runs; releaseAccountBlockState returns early while it is
     * set and active, and the finally block clears it.
     */
    private var job: Job? = null

    private val repository = ValrezaRepository.getInstance()
    private val blockedAccountRepository: BlockedAccountRepository by lazy {
        repository.blockedAccountRepository
    }

    private val inputHint = app.getString(R.string.account_status_screenshot_input_hint)

    private val mutableInputEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val inputEnabled: LiveData<Boolean> = mutableInputEnabled
    /**
     * Overriding setValue also covers postValue, because LiveData's postValue ends in setValue on
     * the main thread. The match is exact and case-sensitive: with a hint of "abc", the inputs
     * "ab" and "ABC" give false and "abc" gives true. A null value is stored but leaves
     * inputEnabled unchanged.
     */
    val inputText: MutableLiveData<String> = object : MutableLiveData<String>("") {
        override fun setValue(value: String?) {
            value?.let {
                mutableInputEnabled.postValue(inputHint.length == it.length && inputHint == it)
            }
            super.setValue(value)
        }
    }
    /**
     * The colour is gray100 on a match and errorDark otherwise, which includes the starting empty
     * text because inputEnabled starts as false.
     */
    val inputTextColor = inputEnabled.map { inputEnabled ->
        ContextCompat.getColor(app.applicationContext, if (inputEnabled) R.color.gray100 else R.color.errorDark)
    }

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableReleaseResult = SingleLiveEvent<ReleaseAccountBlockResult>()
    val releaseResult: LiveData<ReleaseAccountBlockResult> = mutableReleaseResult

    private val mutableReleased = SingleLiveEvent<Unit>()
    val released: LiveData<Unit> = mutableReleased

    fun releaseAccountBlockState() {
        if (job?.isActive == true) {
            Log.warn(getTag(), "request in progress")
            return
        }

        mutableLoading.postValue(true)
        job = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // Only a NonBlocked state counts as success; any other returned state becomes
                // Failed with no message.
                val result = blockedAccountRepository.releaseAccountBlockStateForFirstScreenCapture().let {
                    it is AccountBlockStateDetailed.NonBlocked
                }.let {
                    if (it) {
                        ReleaseAccountBlockResult.Succeeded
                    } else {
                        ReleaseAccountBlockResult.Failed()
                    }
                }

                mutableReleaseResult.postValue(result)
                // released fires only on success and comes one snack-bar duration after
                // releaseResult.
                if (result == ReleaseAccountBlockResult.Succeeded) {
                    delay(SnackBarDuration.SNACK_BAR_DURATION.duration)
                    mutableReleased.postValue(Unit)
                }
            } catch (lae: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to release, api", lae)
                // The server description, possibly null, goes into Failed; API errors are only
                // logged, while other exceptions are also sent to ValrezaSentry.
                mutableReleaseResult.postValue(ReleaseAccountBlockResult.Failed(lae.apiError?.desc))
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to release", e)
                ValrezaSentry.capture(e)
                mutableReleaseResult.postValue(ReleaseAccountBlockResult.Failed())
            } finally {
                job = null
                mutableLoading.postValue(false)
            }
        }
    }
}
