/*
 * Keeps the watermark on/off setting for a settings screen: it fetches the setting from the
 * setting repository at construction and sends user changes back. The first fetch and each update
 * run on the IO dispatcher, and the shared job field acts as a busy flag. Results reach observers
 * through postValue: loaded and requestProgress feed isLoading, and failures appear once through
 * errorMessage.
 */
package to.valreza.android.ui.setting.watermark

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

class WatermarkConfigViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "WatermarkConfigVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val settingRepository = valrezaRepository.settingRepository

    /**
     * Starts as false so observers see a value before the fetch finishes.
     */
    private val watermarkEnabledData = MutableLiveData(false)
    val isWatermarkEnabled: LiveData<Boolean> = watermarkEnabledData
    private val loaded = MutableLiveData(false)
    private val requestProgress = MutableLiveData(false)

    // Loading until the config has been fetched, and while an update request runs
    val isLoading: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(loaded, requestProgress)
            .map { (isLoaded, isRequestProgress) ->
                if (isLoaded) {
                    // Once loaded is true, the state follows updates: a running update (true)
                    // keeps loading on, and its end (false) turns it off.
                    isRequestProgress
                } else {
                    true
                }
            }

    /**
     * Carries the API error description, or null when there is none or the failure was not an API
     * error.
     */
    private val errorEvent = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = errorEvent

    /**
     * updateWatermarkConfig checks this to refuse new requests, and it is set back to null when
     * each coroutine finishes.
     */
    private var job: Job? = null

    init {
        initialize()
    }

    fun initialize() {
        job = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val watermarkConfig =
                    settingRepository.getMyWatermarkConfig() ?: throw IllegalStateException(
                        "invalid watermark config"
                    )
                watermarkEnabledData.postValue(watermarkConfig.isWatermarkEnabled)
                // Only a successful fetch sets loaded, so after a failure isLoading stays true.
                loaded.postValue(true)
            } catch (e: CancellationException) {
                Log.info(getTag(), "initialize cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to initialize, api", e)
                errorEvent.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to initialize", e)
                errorEvent.postValue(null)
                ValrezaSentry.capture(e)
            }
        }
        job?.invokeOnCompletion { job = null }
    }

    fun updateWatermarkConfig(isEnabled: Boolean) {
        // A toggle that arrives while job is set is dropped with no error event.
        if (job != null) {
            Log.debug(getTag(), "request in progress")
            return
        }
        requestProgress.postValue(true)
        job = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val finalData = settingRepository.updateWatermarkConfig(isEnabled)
                // Shows the value the server returned, not the one requested.
                watermarkEnabledData.postValue(finalData.isWatermarkEnabled)
            } catch (e: CancellationException) {
                Log.info(getTag(), "update cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to updateWatermarkConfig, api", e)
                errorEvent.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to updateWatermarkConfig", e)
                errorEvent.postValue(null)
                ValrezaSentry.capture(e)
            } finally {
                // Runs on success, failure and cancellation, so loading always clears after an
                // update.
                requestProgress.postValue(false)
            }
        }
        job?.invokeOnCompletion { job = null }
    }
}
