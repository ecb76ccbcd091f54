/*
 * Drives a fan profile screen for the user given by the navigation argument targetUid. Creating
 * the ViewModel starts loading fan-layer data and the profile in parallel into a private
 * MutableStateFlow. uiState combines that flow with the signed-in user and the block record for
 * the target. All one-shot screen requests, such as messages, dialogs and navigation, go through a
 * single nullable events StateFlow that the screen resets with clearEvent. User actions run as
 * coroutines in viewModelScope and report failure through showErrorMessage, passing the API error
 * description when the exception is a ValrezaApiErrorException.
 */
package to.valreza.android.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import memo.analytics.MemoAnalytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.Block
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.model.Profile
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.memo.MemoRepository
import to.valreza.android.ui.model.dialog.MoreButtonAction
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.profile.ProfileFanDescTranslationStatus
import to.valreza.android.ui.model.profile.ProfileFanUiEvent
import to.valreza.android.ui.model.profile.ProfileFanUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class ProfileFanHomeViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val memoRepository: MemoRepository,
    private val bookmarkManagementRepo: BookmarkRepository,
    private val reportRepo: ReportViolationRepository,
) : AndroidViewModel(app) {
    /**
     * Arguments come from the SavedStateHandle, so targetId is fixed for the life of this
     * ViewModel, and every load and action below uses it.
     */
    private val args = ProfileFanHomeFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val targetId: String = args.targetUid
    private val valrezaRepository = ValrezaRepository.getInstance()

    private val profileRepository = valrezaRepository.profileRepository
    private val blockRepository: BlockRepository = valrezaRepository.blockRepository
    private val vipLiveData: LiveData<Boolean> = valrezaRepository.isCeleb
    /**
     * Watches the block record for targetId; its isBlocking value feeds uiState and decides
     * whether showMoreButtonDialog offers Block or Unblock.
     */
    private val blockLiveData: LiveData<Block?> = blockRepository.getLiveBlock(targetId)

    private val mutableUiState = MutableStateFlow(ProfileFanUiState())
    /**
     * combine emits only after all three sources have produced a value, so uiState stays at the
     * initial ProfileFanUiState until both LiveData have a value. From then on, user and
     * isBlocking always come from the LiveData and override those fields in mutableUiState.
     */
    val uiState: StateFlow<ProfileFanUiState> = combine(
        mutableUiState,
        valrezaRepository.authUserLiveData.asFlow(),
        blockLiveData.asFlow(),
    ) { uiState, user, block ->
        uiState.copy(
            user = user,
            isBlocking = block?.isBlocking,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ProfileFanUiState(),
    )

    /**
     * Holds one pending event at a time, so a new event replaces one the screen has not handled
     * yet.
     */
    private val mutableEvents = MutableStateFlow<ProfileFanUiEvent?>(null)
    val events: StateFlow<ProfileFanUiEvent?> = mutableEvents.asStateFlow()

    /** The option lists of the more-button events, which the fragment shows in its option sheet. */
    val optionDialogFlow: Flow<List<MoreButtonAction>> =
        events.filterIsInstance<ProfileFanUiEvent.ShowMoreButtonDialog>().map { it.list }

    /**
     * Holds the latest VIP toggle job; toggleVip checks whether it is active to drop repeated taps.
     */
    @Volatile
    private var toggleJob: Job? = null

    private fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // coroutineScope ties both loads together: if either throws, the other is
                // cancelled and the exception reaches the catches below, so only one error message
                // is posted.
                coroutineScope {
                    awaitAll(
                        async { loadFanLayerData() },
                        async { loadTargetProfile() },
                    )
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loadData failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "loadData failed", e)
                showErrorMessage()
            }
        }
    }

    private suspend fun loadFanLayerData() {
        val data = profileRepository.getFanLayerData(targetId)
        mutableUiState.update { it.copy(fanLayerData = data) }
    }

    private suspend fun loadTargetProfile(): Profile? {
        val profile = profileRepository.getProfileSuspend(targetId)
        // Offer a translation only when the profile's language differs from the app's language.
        val translationStatus = profile?.let {
            // A profile without a locale never offers translation.
            val locale = profile.locale ?: return@let null
            val parsedLocale = LocaleUtil.parseLocale(locale)
            // Example: a profile language of "ko" with an app language of "en" gives
            // BeforeTranslate, while "en" against "en" gives null. A locale that fails to parse
            // gives a null language code, which also differs, so translation is offered.
            if (parsedLocale?.languageCode != LocaleUtil.defaultLocaleInfo.languageCode) {
                ProfileFanDescTranslationStatus.BeforeTranslate
            } else {
                null
            }
        }
        // Profile and translation status are written in one update, so the screen never sees a new
        // profile paired with an old status.
        mutableUiState.update {
            it.copy(
                fanProfile = profile,
                translationStatus = translationStatus,
            )
        }
        return profile
    }

    /**
     * Initializers and init blocks run in declaration order, so this runs after the repositories
     * and mutableUiState above are set. Moving it above them would make loadData read
     * uninitialised properties.
     */
    init {
        loadData()
    }

    fun loadFanMemo() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            val memo = memoRepository.getFanMemo(targetId)
            // A null memo leaves any previously loaded memoContent unchanged.
            if (memo != null) {
                mutableUiState.update {
                    it.copy(memoContent = memo.content)
                }
            }
        }
    }

    fun updateTranslationStatus(translationStatus: ProfileFanDescTranslationStatus?) {
        mutableUiState.update {
            it.copy(translationStatus = translationStatus)
        }
    }

    /**
     * StateFlow skips a value equal to its current one. The screen should therefore call this
     * after handling each event, or an identical later event would not be delivered.
     */
    fun clearEvent() {
        mutableEvents.value = null
    }

    fun showErrorMessage(desc: String? = null) {
        mutableEvents.value = ProfileFanUiEvent.ShowErrorMessage(desc)
    }

    fun showMoreButtonDialog() {
        // No dialog is shown while isBlocking is null, either before the block record has emitted
        // or when there is no record.
        val isBlocking = uiState.value.isBlocking ?: return
        mutableEvents.value = ProfileFanUiEvent.ShowMoreButtonDialog(
            list = listOf(
                if (isBlocking) {
                    MoreButtonAction.Unblock(
                        R.string.unblock,
                        R.drawable.ic_block,
                        R.color.lightRed,
                    )
                } else {
                    MoreButtonAction.Block(
                        R.string.block,
                        R.drawable.ic_block,
                        R.color.lightRed,
                    )
                },
                MoreButtonAction.Report(
                    R.string.report,
                    R.drawable.ic_report,
                    R.color.lightRed,
                )
            )
        )
    }

    fun toggleVip() {
        // Ignore taps while a previous toggle is still running.
        if (toggleJob?.isActive == true) {
            return
        }
        // A null isVip means there is nothing to toggle. Otherwise the value is inverted: a
        // current true gives newVip false, which later picks the unset snackbar text.
        val newVip = !(uiState.value.isVip ?: return)
        // toggleJob is cleared in finally on both success and failure, so the next tap is accepted
        // once this run ends.
        toggleJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val myUid = valrezaRepository.authUserLiveData.value?.uid
                if (myUid == null) {
                    showErrorMessage()
                    return@valrezaLaunch
                }
                bookmarkManagementRepo.setBookmarked(targetId, newVip)
                // This update comes after setBookmarked, so if it throws, both the local state change
                // and the success message are skipped.
                mutableUiState.update { currentState ->
                    currentState.copyAndUpdate(newVip)
                }

                val snackbarText = if (newVip) {
                    app.getString(R.string.profile_fan_set_vip)
                } else {
                    app.getString(R.string.profile_fan_unset_vip)
                }

                mutableEvents.value = ProfileFanUiEvent.ShowSuccessMessage(snackbarText)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "bookmark failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "bookmark failed", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            } finally {
                toggleJob = null
            }
        }
    }

    fun showBlockSuccess() {
        val snackbarText = app.getString(R.string.block_snackbar_text_simple)
        mutableEvents.value = ProfileFanUiEvent.ShowSuccessMessage(snackbarText)
    }

    fun showUnblockSuccess() {
        val snackbarText = app.getString(R.string.unblock_snackbar_text)
        mutableEvents.value = ProfileFanUiEvent.ShowSuccessMessage(snackbarText)
    }

    fun reportViolation(report: ReportViolationTypeListItem) {
        viewModelScope.valrezaLaunch {
            try {
                // The report is sent for targetId with its source fixed to the profile section.
                // Success posts a default message rather than a success message.
                reportRepo.reportViolation(
                    targetId,
                    report.toReportViolationType(),
                    ReportViolationFrom(ReportViolationSection.PROFILE),
                )
                val snackbarText =
                    app.getString(R.string.profile_fan_report_success)
                mutableEvents.value = ProfileFanUiEvent.ShowDefaultMessage(snackbarText)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "reportViolation failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "reportViolation failed", e)
                showErrorMessage()
            }
        }
    }

    fun translateProfileDesc(desc: String) {
        // The status switches to Translating synchronously, before the request coroutine starts,
        // so the screen can react at once.
        updateTranslationStatus(ProfileFanDescTranslationStatus.Translating)
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            val translated = try {
                val targetLangCode = LocaleUtil.defaultLocaleInfo.languageCode
                profileRepository.translateProfileDescription(desc, targetLangCode)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "translateProfileDescription failed, api", e)
                showErrorMessage(e.apiError?.desc)
                null
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "translateProfileDescription failed", e)
                showErrorMessage()
                null
            }
            // Any failure ends in TranslateFailed, after the catch above has already posted an
            // error message.
            if (translated != null) {
                updateTranslationStatus(ProfileFanDescTranslationStatus.TranslateSuccess(translated))
            } else {
                updateTranslationStatus(ProfileFanDescTranslationStatus.TranslateFailed)
            }
        }
    }

    fun goToChatRoom() {
        mutableEvents.value = ProfileFanUiEvent.GoToChatRoomActivity(targetId)
    }

    fun goToFanMemo() {
        mutableEvents.value = ProfileFanUiEvent.GoToFanMemo(targetId)
        // The navigation event is posted before MemoAnalytics.logMemoOpen is called with the same
        // id.
        MemoAnalytics.logMemoOpen(targetId)
    }

    /**
     * Returns valrezaRepository.isCeleb unchanged, as stored in vipLiveData.
     */
    fun getVipLiveData(): LiveData<Boolean> = vipLiveData

    companion object {
        /**
         * Log tag for every failure logged in this ViewModel.
         */
        const val TAG = "ProfileFanHomeVM"
    }
}
