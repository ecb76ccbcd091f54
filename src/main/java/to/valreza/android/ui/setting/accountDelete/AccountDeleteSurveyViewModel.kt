/*
 * Drives an account-deletion survey screen. Questions are fetched when the view model is created
 * and wrapped as unchecked list items; the user toggles items and may type free text; submitting
 * sends the checked question ids and the trimmed text to the repository. Screen state is exposed
 * as StateFlows, while errors and success are one-shot SharedFlow events. The Next button's
 * enabled state is derived from the item list and the submitting flag together.
 */
package to.valreza.android.ui.setting.accountDelete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SurveyAnswer
import to.valreza.android.model.SurveyQuestionListItem
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class AccountDeleteSurveyViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "AccountDeleteSurveyVM"
    }

    private val settingRepo by lazy { SettingRepository.getInstance() }

    private val _questionItems = MutableStateFlow<List<SurveyQuestionListItem>>(emptyList())
    val questionItems = _questionItems.asStateFlow()

    /**
     * Public and mutable so the view can write to it directly; it is read only at submit time.
     */
    val answerText = MutableStateFlow("")

    private val _isLoaded = MutableStateFlow(false)
    val isLoaded = _isLoaded.asStateFlow()

    private val _isSubmitting = MutableStateFlow(false)
    private val isSubmitting = _isSubmitting.asStateFlow()

    // Enabled when at least one question is checked and no submission is running
    val isNextButtonEnabled = combine(questionItems.map { q -> q.any { it.isChecked } }, isSubmitting) { checked, s ->
        checked && !s
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * A null message means the failure had no API description, so the collector picks its own
     * text. With no replay, an event emitted while nothing is collecting is lost.
     */
    private val _errorMessage = MutableSharedFlow<String?>()
    val errorMessage = _errorMessage.asSharedFlow()

    private val _submitSucceeded = MutableSharedFlow<Unit>()
    val submitSucceeded = _submitSucceeded.asSharedFlow()

    private var submitJob: Job? = null
    private val submitMutex = Mutex()

    init {
        initialize()
    }

    /**
     * Blank text becomes null and other text is trimmed, so "  " gives null and " too slow " gives
     * "too slow". Question ids follow list order, checked items only.
     */
    private fun buildSurveyAnswer(): SurveyAnswer {
        val answer = answerText.value.trim().takeIf { it.isNotBlank() }
        val questions = questionItems.value.filter { it.isChecked }.map { it.question.id }
        return SurveyAnswer(questions, answer)
    }

    /**
     * Each call refetches and replaces the list with every item unchecked, so earlier selections
     * are dropped. After a failure, isLoaded stays false.
     */
    fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                _questionItems.value = settingRepo.getSurveyQuestions().map { SurveyQuestionListItem(it, false) }
                _isLoaded.value = true
            } catch (ex: CancellationException) {
                Log.info(TAG, "initialize cancelled")
            } catch (ex: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "initialize failed, api", ex)
                _errorMessage.emit(ex.apiError?.desc)
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", ex)
                ValrezaSentry.capture(ex)
                _errorMessage.emit(null)
            }
        }
    }

    fun onSelected(item: SurveyQuestionListItem) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            // The lock runs each read-modify-write of the list alone, so two quick taps handled on
            // IO threads cannot overwrite each other's toggle.
            submitMutex.withLock {
                _questionItems.value = _questionItems.value.map {
                    // Matches by question id rather than by object, because the passed item may be
                    // an older copy. The current checked state is flipped, so two taps leave the
                    // item unchecked.
                    if (it.question.id == item.question.id) {
                        it.copy(isChecked = !it.isChecked)
                    } else {
                        it
                    }
                }
            }
        }
    }

    fun submitSurvey() {
        if (submitJob?.isActive == true) {
            return
        }
        // Set before launching so the Next button turns off at once. The finally block clears it
        // whether the request succeeds or fails.
        _isSubmitting.value = true
        submitJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val req = buildSurveyAnswer()
                settingRepo.submitSurveyAnswer(req)
                // Reached only when the repository call returns without throwing.
                _submitSucceeded.emit(Unit)
            } catch (ex: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submitSurvey failed, api", ex)
                _errorMessage.emit(ex.apiError?.desc)
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "submitSurvey failed", ex)
                ValrezaSentry.capture(ex)
                _errorMessage.emit(null)
            } finally {
                submitJob = null
                _isSubmitting.value = false
            }
        }
    }
}
