/*
 * Drives a form for reporting an in-app problem. On creation it fetches the complaint forms, turns
 * the server's report types and every frequency value into spinner lists that each begin with a
 * placeholder item, and seeds the editable report text with the server's template. Selection
 * setters update a private UI state flow, which is combined with the report text into the exposed
 * uiState. Submitting checks the selections, the recent flag, the current user and a non-blank
 * message, builds one text report, records it as a Sentry event and then passes it to
 * ZendeskHelper. Results and errors go out through one nullable event flow that the screen resets
 * with clearError.
 */
package to.valreza.android.ui.setting.complainReport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.InconvenienceFrequencySpinnerItem
import to.valreza.android.model.InconvenienceFrequencyType
import to.valreza.android.model.InconvenienceSpinnerData
import to.valreza.android.model.InconvenienceType
import to.valreza.android.model.InconvenienceTypeSpinnerItem
import to.valreza.android.model.User
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.ui.model.setting.InconvenienceReportUiEvent
import to.valreza.android.ui.model.setting.InconvenienceReportUiState
import to.valreza.android.utils.Log
import to.valreza.android.utils.ZendeskHelper
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class InconvenienceReportViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "InconvenienceReportVM"
    }

    private val app = app
    private val repository = ValrezaRepository.getInstance()
    private val settingRepository: SettingRepository = repository.settingRepository

    /**
     * Read through .value during the type filter, so if this LiveData has no value yet the user is
     * treated as not premium.
     */
    val isPremiumUser: LiveData<Boolean> = repository.needsEmailVerifyLive

    private val mutableSpinnerData = MutableStateFlow<InconvenienceSpinnerData?>(null)
    val spinnerData = mutableSpinnerData.asStateFlow()

    private val mutableUiState = MutableStateFlow(InconvenienceReportUiState())
    /**
     * Public and mutable so the message text can be written directly; it always overrides
     * reportMessage in uiState, and fetchInconvenienceData overwrites it with the server template
     * on each load.
     */
    val mutableReportFormat = MutableStateFlow("")
    /**
     * Emits whenever either source changes. onSubmitButtonClicked reads uiState.value, so it sees
     * current selections only while something collects this flow; with no collector,
     * WhileSubscribed stops the upstream and value keeps the initial or last shared state.
     */
    val uiState = mutableReportFormat
        .combine(mutableUiState) { reportFormat, uiState ->
            uiState.copy(reportMessage = reportFormat)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = InconvenienceReportUiState(),
        )

    /**
     * A StateFlow drops a value equal to the one it holds, so the same event set twice reaches
     * collectors only if clearError ran in between.
     */
    private val mutableEvent = MutableStateFlow<InconvenienceReportUiEvent?>(null)
    val event = mutableEvent.asStateFlow()

    /**
     * Looked up on every access, so submit uses whoever is signed in at that moment.
     */
    val currentUser: User?
        get() = repository.authUserLive.value

    init {
        loadData()
    }

    /**
     * Any failure from getComplaintForms propagates to loadData's catch blocks. Example: three
     * server types, one of them slow_or_fail_total_message, for a non-premium user give a
     * placeholder plus two items.
     */
    private suspend fun fetchInconvenienceData() {
        val response = settingRepository.fetchComplaintForms()

        mutableReportFormat.value = response.reportFormat

        // The total message failure type is only offered when isPremiumUser is true
        val inconvenienceTypeItems = response.reportType
            .filter { type ->
                isPremiumUser.value == true || type.code != "slow_or_fail_total_message"
            }
            .map { InconvenienceTypeSpinnerItem(false, it) }
            .toMutableList()
            .apply { add(0, InconvenienceTypeSpinnerItem(true)) }

        val inconvenienceFrequencyItems = InconvenienceFrequencyType
            .values()
            .map { InconvenienceFrequencySpinnerItem(false, it) }
            .toMutableList()
            .apply { add(0, InconvenienceFrequencySpinnerItem(true)) }

        mutableSpinnerData.value = InconvenienceSpinnerData(
            typeList = inconvenienceTypeItems,
            frequencyList = inconvenienceFrequencyItems,
        )
    }

    /**
     * Builds a fixed header (type and frequency codes, recent flag, user identity, and the
     * frequency label resolved from string resources), then appends the user's message after a
     * single newline.
     */
    private fun buildReport(
        type: InconvenienceType,
        freq: InconvenienceFrequencyType,
        isRecent: Boolean,
        user: User,
        reportMessage: String,
    ): String {
        val typeReport = "${type.code} - ${freq.code} (방금발생: $isRecent)"
        val userReport = "${user.name} (${user.uid}, ${user.username}, ${user.userType})"
        val typeStr = "${type.text} (${type.code})"
        val freqStr = "${app.getString(freq.titleResId)} (${freq.code})"

        val defaultMessage = """
            [Android Report] $typeReport
            
            User: $userReport
            
            케이스: $typeStr
            빈도: $freqStr
            방금발생: $isRecent 
            
            설명:
        """.trimIndent()

        return "$defaultMessage\n$reportMessage"
    }

    /**
     * Loading is switched on before the coroutine starts and switched off in finally, so it ends
     * after success and after both kinds of failure.
     */
    fun loadData() {
        setLoading(true)
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                listOf(
                    async { fetchInconvenienceData() },
                ).awaitAll()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "fetchInconvenienceData failed, api", e)
                // API errors carry a server description for the message. Any other exception shows
                // the default error.
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "fetchInconvenienceData failed", e)
                showError()
            } finally {
                setLoading(false)
            }
        }
    }

    fun onExitClicked() {
        mutableEvent.value = InconvenienceReportUiEvent.Exit
    }

    /**
     * Each check throws IllegalStateException, which falls into the generic catch, so a missing
     * field shows the default error and nothing is sent.
     */
    fun onSubmitButtonClicked() {
        setLoading(true)
        viewModelScope.valrezaLaunchWithStart {
            try {
                val selectedInconvenienceType = uiState.value.selectedInconvenienceType
                check(selectedInconvenienceType != null) { "invalid selectedInconvenienceType" }

                val selectedInconvenienceFrequency = uiState.value.selectedInconvenienceFrequency
                check(selectedInconvenienceFrequency != null) { "invalid selectedInconvenienceFrequency" }

                val inconvenienceRecent = uiState.value.isInconvenienceRecent
                check(inconvenienceRecent != null) { "invalid isInconvenienceRecent" }

                val user = currentUser
                check(user != null) { "invalid user" }

                val inconvenienceReportMessage = uiState.value.reportMessage
                // Whitespace-only text is rejected. Because reportMessage starts as the server
                // template, an unedited template still passes when that template is non-blank.
                check(!inconvenienceReportMessage.isNullOrBlank()) { "invalid inconvenienceReportMessage" }

                val sentryReport = buildReport(
                    selectedInconvenienceType,
                    selectedInconvenienceFrequency,
                    inconvenienceRecent,
                    user,
                    inconvenienceReportMessage,
                )

                val sentryEvent = SentryEvent().apply {
                    level = SentryLevel.INFO
                    message = Message().apply {
                        formatted = sentryReport
                    }
                    // A random fingerprint keeps every report in its own Sentry group instead of
                    // merging similar messages.
                    fingerprints = listOf(UUID.randomUUID().toString())
                    setTag("user_report", selectedInconvenienceType.code)
                }
                // The Sentry capture happens before the Zendesk request, so if createRequest
                // throws, the event is already recorded and the user still sees an error.
                Sentry.captureEvent(sentryEvent)

                ZendeskHelper.getInstance().createRequest(
                    subject = selectedInconvenienceType.text,
                    inconvenienceFrequencyType = selectedInconvenienceFrequency,
                    isInconvenienceRecent = inconvenienceRecent,
                    description = sentryReport + "\n\n[event: ${sentryEvent.eventId}",
                )

                // Set only after both sends return without throwing.
                mutableEvent.value = InconvenienceReportUiEvent.ShowSubmitSuccessMessage
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submit inconvenience report failed, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.debug(TAG, "submit inconvenience report failed")
                showError()
            } finally {
                setLoading(false)
            }
        }
    }

    fun setInconvenienceRecent(flag: Boolean) {
        mutableUiState.update { it.copy(isInconvenienceRecent = flag) }
    }

    private fun setLoading(isLoading: Boolean) {
        mutableUiState.update { it.copy(isLoading = isLoading) }
    }

    fun setSelectedFrequency(frequencyType: InconvenienceFrequencyType?) {
        mutableUiState.update { it.copy(selectedInconvenienceFrequency = frequencyType) }
    }

    fun setSelectedInconvenienceType(inconvenienceType: InconvenienceType?) {
        mutableUiState.update { it.copy(selectedInconvenienceType = inconvenienceType) }
    }

    /**
     * Resets any event, not only errors, so a repeated event can be emitted again.
     */
    fun clearError() {
        mutableEvent.value = null
    }

    /**
     * A null message means no server description is available.
     */
    private fun showError(message: String? = null) {
        mutableEvent.value = InconvenienceReportUiEvent.ShowErrorMessage(message)
    }
}
