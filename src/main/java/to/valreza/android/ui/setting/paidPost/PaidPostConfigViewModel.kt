/*
 * Holds the paid-post visibility setting for a settings screen. It exposes a UI state flow and a
 * one-slot event flow. On creation, loadData fetches the current setting from
 * PaidPostConfigRepository into the state. setPaidPostVisibility writes the switch value to the
 * state at once, then saves it, and undoes the change if the save throws. Both paths raise the
 * loading flag while they run, and failures surface as a ShowErrorMessage event that the UI clears
 * with clearEvent.
 */
package to.valreza.android.ui.setting.paidPost

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SetPaidPostConfigRequest
import to.valreza.android.repo.setting.PaidPostConfigRepository
import to.valreza.android.ui.model.setting.paidPost.PaidPostConfigUiEvent
import to.valreza.android.ui.model.setting.paidPost.PaidPostConfigUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class PaidPostConfigViewModel @Inject constructor(application: Application,
        private val settingRepository: PaidPostConfigRepository): AndroidViewModel(application) {

    companion object {
        const val TAG = "PaidPostConfigVM"
    }

    /**
     * Only this class writes the state; callers read it through uiState, and every change goes
     * through update with copy.
     */
    private val uiStateFlow = MutableStateFlow(
        PaidPostConfigUiState()
    )

    val uiState: StateFlow<PaidPostConfigUiState> = uiStateFlow.asStateFlow()

    /**
     * Holds at most one pending event, not a queue, so a new error replaces an unhandled one until
     * clearEvent resets it to null.
     */
    private val eventFlow = MutableStateFlow<PaidPostConfigUiEvent?>(null)
    val events: StateFlow<PaidPostConfigUiEvent?> = eventFlow.asStateFlow()

    init {
        loadData()
    }

    // API 호출
    private suspend fun getPaidPostVisibility() {
        val config = settingRepository.getPaidPostConfig()
        uiStateFlow.update { it.copy(isPaidPostVisibleOnlyOnApp = config.isPaidPostVisibleOnlyOnApp) }
    }

    // 데이터 로드
    fun loadData() {
        setLoading(true)

        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // awaitAll rethrows the first child failure, and coroutineScope lets that failure
                // reach the catch blocks below, so more calls can be added to the list and run in
                // parallel.
                coroutineScope {
                    val deferredList = listOf(
                        async { getPaidPostVisibility() }
                    )
                    deferredList.awaitAll()
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loadData failed, api", e)
                emitErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "loadData failed", e)
                ValrezaSentry.capture(e)
                emitErrorMessage()
            } finally {
                // Clears loading whether the fetch succeeded or failed.
                setLoading(false)
            }
        }
    }

    // 로딩 설정
    private fun setLoading(isLoading: Boolean) {
        uiStateFlow.update { it.copy(isLoading = isLoading) }
    }

    // 유료 포스트 노출 설정
    fun setPaidPostVisibility(isChecked: Boolean) {
        setLoading(true)

        // UI 상태 먼저 변경
        uiStateFlow.update { it.copy(isPaidPostVisibleOnlyOnApp = isChecked) }

        // 설정
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                settingRepository.setPaidPostConfig(SetPaidPostConfigRequest(showOnMobile = isChecked))
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "setPaidPostConfig failed, api", e)
                emitErrorMessage(e.apiError?.desc)
                // 에러 시 원래 상태로 복원
                uiStateFlow.update { it.copy(isPaidPostVisibleOnlyOnApp = !isChecked) }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "setPaidPostConfig failed", e)
                ValrezaSentry.capture(e)
                emitErrorMessage()
                // 에러 시 원래 상태로 복원
                uiStateFlow.update { it.copy(isPaidPostVisibleOnlyOnApp = !isChecked) }
            } finally {
                setLoading(false)
            }
        }
    }

    // 이벤트 초기화
    fun clearEvent() {
        eventFlow.value = null
    }

    // 에러 메시지 발생
    private fun emitErrorMessage(message: String? = null) {
        // The message is null when there is no server description.
        eventFlow.value = PaidPostConfigUiEvent.ShowErrorMessage(message)
    }
}
