/*
 * Drives a web-based notice dialog. On creation it fetches an auth token and waits for device
 * info, then emits a LoadPage event carrying the notice path, device headers and access token.
 * Every closing action, whether a plain close or opening a URL, first asks the event repository to
 * hide this notice and then emits Dismiss with the chosen result. UI events travel through a
 * StateFlow that the screen clears after handling, and the loading flag is a separate LiveData the
 * screen can toggle.
 */
package to.valreza.android.ui.dialog

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.api.model.network.DeviceHeader
import to.valreza.android.model.CurrentEvent
import to.valreza.android.model.WebViewNoticeDialogResult
import to.valreza.android.repo.DeviceRepository
import to.valreza.android.repo.EventRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.awaitDeviceInfo
import to.valreza.android.ui.model.dialog.webViewNoticeDialog.WebViewNoticeUiEvent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import my.AuthRequest
import webview.PathRequest
import to.valreza.android.utils.DEFAULT_TIMEOUT_IN_MS

@Suppress("OPT_IN_USAGE")
@StabilityInferred(parameters = 0)
class WebViewNoticeDialogViewModel(
    app: Application,
    private val notice: CurrentEvent.Notice
) : AndroidViewModel(app) {
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val eventRepository = EventRepository.getInstance()
    private val deviceRepo: DeviceRepository by lazy { DeviceRepository.getInstance() }

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableUiEvents = MutableStateFlow<WebViewNoticeUiEvent?>(null)
    val uiEvents: StateFlow<WebViewNoticeUiEvent?> = mutableUiEvents.asStateFlow()

    init {
        // Launched from init so the page load starts as soon as the view model is created, without
        // running on the main thread.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            initialize()
        }
    }

    // Loads the notice page once the token and device info are available.
    suspend fun initialize() {
        val token = valrezaRepository.onAuthReady(DEFAULT_TIMEOUT_IN_MS)
        val deviceInfo = deviceRepo.deviceInfoFlow.awaitDeviceInfo()
        // Loading is turned on only after both the token and device info have arrived; turning it
        // off is left to callers of setLoading.
        setLoading(true)
        mutableUiEvents.value = WebViewNoticeUiEvent.LoadPage(
            PathRequest.AuthedRequest(
                AuthRequest(notice.path),
                DeviceHeader.build(deviceInfo),
                token.accessToken
            )
        )
    }

    // Hides the notice permanently; the dialog is dismissed even if that fails.
    fun setHideForeverAndClose(result: WebViewNoticeDialogResult) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                eventRepository.hideEvent(notice.id)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "setEventHideForever failed", e)
                ValrezaSentry.capture(e)
            } finally {
                // In finally so Dismiss is emitted whether hideEvent succeeds or throws; the value
                // is assigned directly from the IO thread because MutableStateFlow accepts updates
                // from any thread.
                mutableUiEvents.value = WebViewNoticeUiEvent.Dismiss(result)
            }
        }
    }

    fun close() {
        setHideForeverAndClose(WebViewNoticeDialogResult.Close)
    }

    fun openUrl(url: String) {
        setHideForeverAndClose(WebViewNoticeDialogResult.OpenUrl(url))
    }

    fun setLoading(isLoading: Boolean) {
        mutableLoading.postValue(isLoading)
    }

    fun clearUiEvent() {
        // A StateFlow hands its current value to every new collector, so resetting to null keeps
        // an already handled LoadPage or Dismiss from being acted on again.
        mutableUiEvents.value = null
    }

    companion object {
        const val TAG = "WebViewNoticeVM"
    }
}
