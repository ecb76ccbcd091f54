/*
 * Builds the authenticated checkout page request for a web view and publishes it as a one-shot UI
 * event. On creation it launches initialize, which raises the loading flag, fetches an access
 * token, waits for device info and then emits a LoadPage event carrying the path, device headers
 * and token. The UI reads the event from uiEvents and calls clearUiEvent after handling it.
 * Loading state is exposed separately as LiveData.
 */
package to.valreza.android.ui.subscription.checkout

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.api.model.network.DeviceHeader
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.repo.DeviceRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.awaitDeviceInfo
import to.valreza.android.ui.model.subscription.checkout.SubscriptionCheckoutUiEvent
import to.valreza.android.utils.DEFAULT_TIMEOUT_IN_MS
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.valrezaLaunch
import webview.PathRequest

@StabilityInferred(parameters = 0)
internal class SubscriptionCheckoutViewModel(
    app: Application,
    target: SubscriptionCheckoutTarget
) : AndroidViewModel(app) {

    // Injection
    private val repository = ValrezaRepository.getInstance()
    private val deviceRepo by lazy { DeviceRepository.getInstance() }

    // UiState
    private val mutableUiEvents = MutableStateFlow<SubscriptionCheckoutUiEvent?>(null)
    val uiEvents = mutableUiEvents.asStateFlow()

    private val mutableLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableLoading

    // Init
    init {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            initialize()
        }
    }

    private suspend fun initialize() {
        setLoading(true)
        val token = repository.onAuthReady(DEFAULT_TIMEOUT_IN_MS)
        val deviceInfo = deviceRepo.deviceInfoFlow.awaitDeviceInfo()

        val checkoutPath = PathRequest.AuthedRequest(
            path = ValrezaUrl.getInstance().checkoutPath,
            deviceHeader = DeviceHeader.build(deviceInfo),
            accessToken = token.accessToken
        )

        mutableUiEvents.value = SubscriptionCheckoutUiEvent.LoadPage(checkoutPath)
    }

    // UiState
    fun clearUiEvent() {
        mutableUiEvents.value = null
    }

    fun setLoading(isLoading: Boolean) {
        // postValue rather than setValue, so this can be called from the coroutine in initialize
        // or from any other thread.
        mutableLoading.postValue(isLoading)
    }
}
