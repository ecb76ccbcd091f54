/*
 * Holds the developer-tools screen state for choosing a default or preview stage for the API and
 * the web. Any saved choice is loaded from the repository at creation and written back on apply.
 * Stage options and the loading flag live in a private state flow, while the two preview-name
 * inputs are public flows; the combine below merges all three into the uiState the screen reads.
 * Success is signalled through event, which the screen resets with clearEvent, and failures go out
 * as messages on errors.
 */
package to.valreza.android.ui.devTools

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.model.BetaStageConfig
import to.valreza.android.model.StageConfig
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

/**
 * 개발자 도구 화면 ViewModel
 * - API + Web Beta Stage 설정 관리
 */
class DevToolsViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "DevToolsVM"
    }

    private val repository = ValrezaRepository.getInstance()

    // 미리보기 이름 입력 상태
    val apiPreviewName = MutableStateFlow("")
    /**
     * Both name flows are written directly by the screen and merged by the combine below, so each
     * keystroke yields a new uiState without touching mutableUiState.
     */
    val webPreviewName = MutableStateFlow("")

    // 일반 UI 상태
    private val mutableUiState = MutableStateFlow(DevToolsUiState())

    // 입력 상태를 최종 UI 상태에 합치기
    val uiState: StateFlow<DevToolsUiState> = combine(
        mutableUiState,
        apiPreviewName,
        webPreviewName
    ) { baseState, apiName, webName ->
        baseState.copy(
            betaApiStagePreviewNameInput = apiName,
            betaWebStagePreviewNameInput = webName
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DevToolsUiState())

    // =========================================================================
    // 이벤트 비동기 처리
    // =========================================================================
    private val mutableEvent = MutableStateFlow<DevToolsUiAction?>(null)
    /**
     * Set to NoOp after a successful save. A state flow skips a value equal to its current one, so
     * clearEvent must reset it to null before a second success can be seen.
     */
    val event: StateFlow<DevToolsUiAction?> = mutableEvent.asStateFlow()

    // 일회성 오류 메시지 처리
    private val errorChannel = MutableSharedFlow<String?>()
    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped.
     */
    val errors: SharedFlow<String?> = errorChannel.asSharedFlow()

    init {
        // Runs at creation; initialize stays public so the saved config can be reloaded later.
        initialize()
    }

    // =========================================================================
    // 초기화 및 설정 로드
    // =========================================================================

    fun initialize() {
        viewModelScope.valrezaLaunch {
            try {
                loadStageConfig()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", e)
                // A load failure reaches the screen only as its message on errors, and the UI
                // state is left as it was.
                errorChannel.emit(e.message)
            }
        }
    }

    /**
     * 저장소에서 Beta Stage 설정 로드
     */
    private fun loadStageConfig() {
        // 이전에 저장된 설정만 로드 (default로 덮어쓰지 않음)
        repository.betaStageConfig?.let { config ->
            val apiOption = when (config.apiStageConfig) {
                is StageConfig.Default -> DevToolsBetaStageOption.DEFAULT
                is StageConfig.Preview -> DevToolsBetaStageOption.PREVIEW
            }
            // With a saved config, api Preview("foo") and web Default give the options PREVIEW and
            // DEFAULT, and the name inputs below become "foo" and "". If nothing was saved, the
            // state is left untouched.
            val webOption = when (config.webStageConfig) {
                is StageConfig.Default -> DevToolsBetaStageOption.DEFAULT
                is StageConfig.Preview -> DevToolsBetaStageOption.PREVIEW
            }

            mutableUiState.update {
                it.copy(
                    betaApiStageOption = apiOption,
                    betaWebStageOption = webOption
                )
            }

            // 이전 값이 있으면 미리보기 이름 초기값으로 설정
            apiPreviewName.value = (config.apiStageConfig as? StageConfig.Preview)?.previewName ?: ""
            webPreviewName.value = (config.webStageConfig as? StageConfig.Preview)?.previewName ?: ""
        }
    }

    // =========================================================================
    // Beta Stage 옵션 변경
    // =========================================================================

    fun setApiStageOption(option: DevToolsBetaStageOption) {
        // Only the option changes and the typed preview name is kept, so switching to DEFAULT and
        // back to PREVIEW restores it.
        mutableUiState.update {
            it.copy(betaApiStageOption = option)
        }
    }

    fun setWebStageOption(option: DevToolsBetaStageOption) {
        mutableUiState.update {
            it.copy(betaWebStageOption = option)
        }
    }

    // =========================================================================
    // 개발자 도구 설정 적용 (API + Web)
    // =========================================================================

    /**
     * Beta Stage 설정을 저장
     */
    fun applyDevToolsConfig() {
        viewModelScope.valrezaLaunch {
            try {
                // isLoading goes true before any work and back to false in finally, whether the
                // save succeeds, fails or is cancelled.
                mutableUiState.update { it.copy(isLoading = true) }

                coroutineScope {
                    // coroutineScope waits for both jobs, so loading lasts at least the one-second
                    // delay. If the save job throws, the scope cancels the delay and rethrows into
                    // the catch below.
                    listOf(
                        // 더미 작업
                        async { delay(1000) },

                        async {
                            // API Beta Stage 설정 업데이트
                            val apiOption = uiState.value.betaApiStageOption
                            val apiName = uiState.value.betaApiStagePreviewNameInput

                            // 설정 유효성 검사: Preview 모드에서 빈 문자열 방어
                            val apiConfig = when {
                                apiOption == DevToolsBetaStageOption.DEFAULT -> StageConfig.Default
                                // PREVIEW needs a non-blank name, stored trimmed: "  abc " becomes
                                // Preview("abc"), while "   " falls to the else branch and throws.
                                // DEFAULT ignores any typed name.
                                apiOption == DevToolsBetaStageOption.PREVIEW && apiName.isNotBlank() -> {
                                    StageConfig.Preview(apiName.trim())
                                }
                                else -> {
                                    // This message becomes the text on errors. The API stage is
                                    // checked first, so an invalid API setting stops before the
                                    // web check and nothing is saved.
                                    throw IllegalStateException("invalid apiStageConfig")
                                }
                            }

                            // Web Beta Stage 설정 업데이트
                            val webOption = uiState.value.betaWebStageOption
                            val webName = uiState.value.betaWebStagePreviewNameInput

                            // 설정 유효성 검사: Preview 모드에서 빈 문자열 방어
                            val webConfig = when {
                                webOption == DevToolsBetaStageOption.DEFAULT -> StageConfig.Default
                                webOption == DevToolsBetaStageOption.PREVIEW && webName.isNotBlank() -> {
                                    StageConfig.Preview(webName.trim())
                                }
                                else -> {
                                    throw IllegalStateException("invalid webStageConfig")
                                }
                            }

                            // Saved only after both stages pass, as one config holding both.
                            repository.saveBetaStageConfig(
                                BetaStageConfig(
                                    apiStageConfig = apiConfig,
                                    webStageConfig = webConfig
                                )
                            )
                        }
                    ).forEach { it.await() }
                }

                mutableEvent.value = DevToolsUiAction.NoOp

            } catch (ce: CancellationException) {
                // Cancellation is only logged and never emitted as an error message; finally still
                // clears the loading flag.
                Log.info(TAG, "applyDevToolsConfig cancelled")
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "applyDevToolsConfig failed", e)
                // Error channel 통해서 errors 스트림에 최종 에러 배출
                errorChannel.emit(e.message)

            } finally {
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    // =========================================================================
    // 이벤트 처리
    // =========================================================================

    fun clearEvent() {
        // Resetting to null lets the next NoOp reach collectors as a new value.
        mutableEvent.value = null
    }
}
